/*
 * Covers the account and security flows: changing the login password with the old one or by SMS
 * code, changing the pay password or setting it for the first time, and changing the bound phone.
 * Each test runs SettingsTestSupport.start, signs in user 1 and keeps that user's backend record,
 * so a flow's outcome can be checked against the stored hash with LoginApi.checkPassword. Screens
 * are either reached from AccountSafeActivity by clicking a row and building the recorded start
 * with openNext, or built directly with the ModifyType extra that the row would pass. Replies from
 * the server come later, so those results are awaited through toasts, while field checks done on
 * the device show their toast at once.
 */
package com.ixvera.hotmusic.settings;

import static com.ixvera.hotmusic.settings.SettingsTestSupport.click;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.nextStarted;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.openNext;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.smsCode;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.type;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.typeDigits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.backend.LoginApi;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSafeTest {

    /**
     * Kept so smsCode can read back the code the backend issued.
     */
    private Backend backend;
    /**
     * User 1's stored record, read after a flow to see the password hash, pay_password hash or
     * mobile that the server saved.
     */
    private JSONObject user;

    @Before
    public void setUp() {
        backend = SettingsTestSupport.start();
        user = SettingsTestSupport.login(backend, 1);
    }

    /** Account and security, then the row; the screen that row opens. */
    private <T extends android.app.Activity> T fromAccountSafe(int row, Class<T> next) {
        // Clicking the row only records a start; openNext builds that recorded screen as the type
        // given by next.
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        click(safe, row);
        return openNext(next);
    }

    private void waitToast(String text) {
        // Polls until the latest toast has exactly this text, for checks that only the server
        // answers.
        Idle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void assertBackAtLogin() {
        // A successful password change signs the user out locally and starts LoginActivity.
        assertFalse(AccountManger.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginPasswordIsChangedWithTheOldOne() {
        ChangePasswordActivity change = fromAccountSafe(R.id.rl_modify_pwd, ChangePasswordActivity.class);
        // For a user who has a login password, the change screen offers the route that asks for
        // the old one.
        assertEquals(View.VISIBLE, change.findViewById(R.id.tv_old_password).getVisibility());
        click(change, R.id.tv_old_password);
        OldPasswordActivity old = openNext(OldPasswordActivity.class);
        type(old, R.id.edt_modify_old_password, "abc123");
        type(old, R.id.edt_modify_new_password, "song2025");
        type(old, R.id.edt_modify_password, "song2025");
        click(old, R.id.tv_modify_password_submit);

        waitToast("密码修改成功，请重新登录！");
        // The backend stores a hash, so the new password is verified through LoginApi rather than
        // compared as text.
        assertTrue(LoginApi.checkPassword(user.getString("password"), "song2025"));
        assertBackAtLogin();
    }

    @Test
    public void oldPasswordFormChecksItsFieldsAndTheServerTheOldPassword() {
        OldPasswordActivity old = Robolectric.buildActivity(OldPasswordActivity.class).setup().get();
        // Field checks run on the device in order: an empty old field is reported first, and a new
        // and confirm pair that differ is reported before any request, so both toasts appear at
        // once.
        click(old, R.id.tv_modify_password_submit);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(old, R.id.edt_modify_old_password, "abc123");
        type(old, R.id.edt_modify_new_password, "song2025");
        type(old, R.id.edt_modify_password, "song2026");
        click(old, R.id.tv_modify_password_submit);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        // Fixing the confirmation makes the form valid locally, so the server gets to reject the
        // wrong old password; afterwards the hash still matches abc123 and the session remains.
        type(old, R.id.edt_modify_old_password, "wrong1");
        type(old, R.id.edt_modify_password, "song2025");
        click(old, R.id.tv_modify_password_submit);
        waitToast("原密码错误");
        assertTrue(LoginApi.checkPassword(user.getString("password"), "abc123"));
        assertTrue(AccountManger.getInstance().isLogin());
    }

    @Test
    public void loginPasswordIsChangedBySms() {
        ChangePasswordActivity change = fromAccountSafe(R.id.rl_modify_pwd, ChangePasswordActivity.class);
        click(change, R.id.tv_phone);
        ModifyPwdActivity sms = openNext(ModifyPwdActivity.class);
        // The code has to be requested first, so that smsCode has an issued code to read back from
        // the backend.
        click(sms, R.id.tv_change_password_code);
        typeDigits(sms.findViewById(R.id.et_text), smsCode(backend, "13800000001", "2"));
        click(sms, R.id.btn_next);

        ModifyPasswordActivity reset = openNext(ModifyPasswordActivity.class);
        type(reset, R.id.edt_password, "night");
        type(reset, R.id.edt_sure_password, "night");
        // "night" is five characters and fails the 6 to 12 letters-and-digits rule; the next
        // submit fails on a mismatched confirmation; only the third submit reaches the server.
        click(reset, R.id.tv_submit);
        assertEquals("请输入数字和字母6~12位密码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edt_password, "night99");
        type(reset, R.id.edt_sure_password, "night98");
        click(reset, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edt_sure_password, "night99");
        click(reset, R.id.tv_submit);

        waitToast("密码修改成功，请重新登录！");
        assertTrue(LoginApi.checkPassword(user.getString("password"), "night99"));
        assertBackAtLogin();
    }

    @Test
    public void wrongSmsCodeStopsAtTheCodeStep() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class).putExtra("ModifyType", 1);
        ModifyPwdActivity sms = Robolectric.buildActivity(ModifyPwdActivity.class, intent).setup().get();
        click(sms, R.id.tv_change_password_code);
        String code = smsCode(backend, "13800000001", "2");
        // Picks a six-digit code that differs from the issued one, so the check fails whatever
        // code the backend issued.
        typeDigits(sms.findViewById(R.id.et_text), code.equals("000000") ? "111111" : "000000");
        click(sms, R.id.btn_next);

        waitToast("验证码错误或已失效");
        // A rejected code keeps the screen open and starts nothing.
        assertFalse(sms.isFinishing());
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void payPasswordIsChangedWithTheOldOne() {
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        click(safe, R.id.rl_modify_pay);
        ChangePasswordActivity change = openNext(ChangePasswordActivity.class);
        click(change, R.id.tv_old_password);
        ModifyPayPwdActivity pay = openNext(ModifyPayPwdActivity.class);
        type(pay, R.id.edt_old_pay_password, "111111");
        // The server rejects a wrong old pay password, and the form stays on its first step.
        click(pay, R.id.tv_next);
        waitToast("支付密码错误");

        type(pay, R.id.edt_old_pay_password, "123456");
        click(pay, R.id.tv_next);
        // The correct old password reveals the new-password step inside the same screen instead of
        // opening another one.
        Idle.until(() -> pay.findViewById(R.id.ll_step_new).getVisibility() == View.VISIBLE);
        type(pay, R.id.edt_new_pay_password, "654321");
        type(pay, R.id.edt_sure_pay_password, "654321");
        click(pay, R.id.tv_submit);

        waitToast("支付密码修改成功");
        assertTrue(LoginApi.checkPassword(user.getString("pay_password"), "654321"));
        // On success the pay screen finishes itself.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payPasswordCheckWithoutTheServerSaysSo() {
        ModifyPayPwdActivity pay = Robolectric.buildActivity(ModifyPayPwdActivity.class).setup().get();
        type(pay, R.id.edt_old_pay_password, "123456");
        // The backend stops after the field is filled but before submit, so the check request
        // fails; any toast is accepted, and the form must still show the old-password step.
        Backend.stop();
        click(pay, R.id.tv_next);
        Idle.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_step_old).getVisibility());
    }

    @Test
    public void payPasswordIsSetBySms() {
        // as for a user who has not set one yet
        AccountManger.getInstance().getUserInfo().is_set_paypwd = 0;
        // With is_set_paypwd at 0 and ModifyType 2, the code step leads to the pay screen with its
        // old-password step hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class).putExtra("ModifyType", 2);
        ModifyPwdActivity sms = Robolectric.buildActivity(ModifyPwdActivity.class, intent).setup().get();
        click(sms, R.id.tv_change_password_code);
        typeDigits(sms.findViewById(R.id.et_text), smsCode(backend, "13800000001", "6"));
        click(sms, R.id.btn_next);

        ModifyPayPwdActivity pay = openNext(ModifyPayPwdActivity.class);
        assertEquals(View.GONE, pay.findViewById(R.id.ll_step_old).getVisibility());
        // Five digits are refused on the device before the six-digit pair is accepted.
        type(pay, R.id.edt_new_pay_password, "77889");
        click(pay, R.id.tv_submit);
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.edt_new_pay_password, "778899");
        type(pay, R.id.edt_sure_pay_password, "778899");
        click(pay, R.id.tv_submit);

        waitToast("支付密码修改成功");
        assertTrue(LoginApi.checkPassword(user.getString("pay_password"), "778899"));
        // once set, the old pay password is offered without a new login
        Intent change = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtra("ModifyType", 2);
        ChangePasswordActivity changeActivity = Robolectric.buildActivity(ChangePasswordActivity.class, change).setup().get();
        assertEquals(View.VISIBLE, changeActivity.findViewById(R.id.tv_old_password).getVisibility());
    }

    @Test
    public void boundPhoneIsChangedAfterCheckingTheCurrentOne() {
        // The phone row opens the code step for the current number directly.
        ModifyPwdActivity sms = fromAccountSafe(R.id.rl_modify_phone, ModifyPwdActivity.class);
        click(sms, R.id.tv_change_password_code);
        typeDigits(sms.findViewById(R.id.et_text), smsCode(backend, "13800000001", "4"));
        click(sms, R.id.btn_next);

        ModifyPhoneActivity phone = openNext(ModifyPhoneActivity.class);
        type(phone, R.id.edt_phone, "13900000009");
        // The new number needs its own code; after submit, both the server record and
        // AccountManger hold the new number.
        click(phone, R.id.tv_get_code);
        type(phone, R.id.edt_code, smsCode(backend, "13900000009", "4"));
        click(phone, R.id.tv_submit);

        waitToast("手机号修改成功");
        assertEquals("13900000009", user.getString("mobile"));
        assertEquals("13900000009", AccountManger.getInstance().getPhone());
    }
}
