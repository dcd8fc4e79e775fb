/*
 * Drives the registration screen against the in-process backend. The user types a captcha and
 * requests an SMS code, then submits phone, code, password, an optional invitation code and the
 * ticked agreement. A success must create the user row with the password and inviter, log that
 * user in and open the main screen. Other tests show that local checks stop the submit before any
 * request, and that the server's refusals of a wrong code or an already registered phone reach the
 * user. The agreement link must open its text without ticking the box.
 */
package com.ixvera.hotmusic.login;

import static com.ixvera.hotmusic.login.LoginTestSupport.assertLoggedInAs;
import static com.ixvera.hotmusic.login.LoginTestSupport.assertOpenedMain;
import static com.ixvera.hotmusic.login.LoginTestSupport.click;
import static com.ixvera.hotmusic.login.LoginTestSupport.smsCode;
import static com.ixvera.hotmusic.login.LoginTestSupport.type;
import static com.ixvera.hotmusic.login.LoginTestSupport.typeCaptcha;
import static com.ixvera.hotmusic.login.LoginTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.backend.LoginApi;
import com.ixvera.hotmusic.base.manager.AccountManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private Backend backend;
    private RegisterActivity activity;

    @Before
    public void setUp() {
        backend = LoginTestSupport.start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void registerWithSmsCodeLogsTheNewUserIn() {
        type(activity, R.id.edt_phone, "13912345678");
        typeCaptcha(backend, activity);
        click(activity, R.id.tv_login_get_code);
        // Type "1" must match the type this screen sends; otherwise the wait fails after ten
        // seconds.
        String code = smsCode(backend, "13912345678", "1");
        until("reply", () -> ShadowToast.showedToast("验证码已发送"));
        assertFalse(activity.findViewById(R.id.tv_login_get_code).isEnabled());
        // Right after the send, the countdown starts at 60 seconds with the button disabled.
        assertEquals("60s", ((TextView) activity.findViewById(R.id.tv_login_get_code)).getText().toString());

        type(activity, R.id.et_code, code);
        type(activity, R.id.edt_password, "song2024");
        // The backend links HM100001 to user id 1, which the test expects as the new row's
        // inviter_id.
        type(activity, R.id.edt_invitationCode, "HM100001");
        click(activity, R.id.tv_agreement);
        click(activity, R.id.tv_register);

        assertLoggedInAs(backend, "13912345678");
        JSONObject row = backend.store().find("users", "mobile", "13912345678");
        // The stored password is checked through LoginApi.checkPassword, not compared as text with
        // the typed one.
        assertTrue(LoginApi.checkPassword(row.getString("password"), "song2024"));
        assertEquals(1, row.getIntValue("inviter_id"));
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertOpenedMain();
    }

    @Test
    public void registerChecksRunInOrderBeforeAnyRequest() {
        // Each tap is stopped by the first failing check, in this order: agreement, empty phone, a
        // phone starting with 2, a four-character password, letters without a digit, empty code.
        click(activity, R.id.tv_register);
        assertEquals("请阅读并同意《用户服务协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_agreement);
        click(activity, R.id.tv_register);
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_phone, "23912345678");
        click(activity, R.id.tv_register);
        assertEquals("电话号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_phone, "13912345678");
        type(activity, R.id.edt_password, "ab12");
        click(activity, R.id.tv_register);
        assertEquals("请输入密码(6~12位字母和数字)", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_password, "abcdefgh");
        click(activity, R.id.tv_register);
        assertEquals("请输入数字和字母6~12位密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_password, "abc12345");
        click(activity, R.id.tv_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // No row for the phone shows that none of those taps sent a registration.
        assertNull(backend.store().find("users", "mobile", "13912345678"));
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() {
        // No captcha and no code request here: the submit reaches the server with a code it never
        // issued.
        type(activity, R.id.edt_phone, "13912345678");
        type(activity, R.id.edt_password, "abc12345");
        type(activity, R.id.et_code, "000000");
        click(activity, R.id.tv_agreement);
        click(activity, R.id.tv_register);

        until("reply", () -> ShadowToast.showedToast("验证码错误或已失效"));
        assertNull(backend.store().find("users", "mobile", "13912345678"));
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void codeRequestForARegisteredPhoneShowsWhy() {
        // 13800000001 is already seeded, so the server refuses to send a code; the button stays
        // enabled and the SMS table stays empty.
        type(activity, R.id.edt_phone, "13800000001");
        typeCaptcha(backend, activity);
        click(activity, R.id.tv_login_get_code);

        until("reply", () -> ShadowToast.showedToast("该手机号已注册"));
        assertTrue(activity.findViewById(R.id.tv_login_get_code).isEnabled());
        assertTrue(backend.store().table("sms_codes").isEmpty());
    }

    @Test
    public void agreementLinkOpensTheServiceAgreementWithoutTickingTheBox() {
        TextView agreement = activity.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(6, 7, ClickableSpan.class)[0].onClick(agreement);
        // The span covering character 6 is expected to be the service agreement link. Its onClick
        // and this view click together stand for one tap, which must open the text and leave the
        // box unticked.
        agreement.performClick();
        Application app = RuntimeEnvironment.getApplication();
        // peekNextStartedActivity waits without consuming, so the following get takes that same
        // intent.
        until("agreement", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(com.ixvera.hotmusic.base.WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户服务协议", next.getStringExtra("title"));

        click(activity, R.id.tv_register);
        assertEquals("请阅读并同意《用户服务协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());
    }
}
