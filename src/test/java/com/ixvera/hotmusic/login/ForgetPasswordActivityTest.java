/*
 * Drives the password-reset screen against the in-process backend. A code is requested for a
 * registered phone and submitted with the new password, and the screen closes after a success
 * toast. One test proves the reset by logging in with the new password on a fresh login screen.
 * The other walks through each local check and server refusal, and the screen must stay open after
 * each.
 */
package com.ixvera.hotmusic.login;

import static com.ixvera.hotmusic.login.LoginTestSupport.assertLoggedInAs;
import static com.ixvera.hotmusic.login.LoginTestSupport.click;
import static com.ixvera.hotmusic.login.LoginTestSupport.smsCode;
import static com.ixvera.hotmusic.login.LoginTestSupport.type;
import static com.ixvera.hotmusic.login.LoginTestSupport.typeCaptcha;
import static com.ixvera.hotmusic.login.LoginTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvera.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private Backend backend;
    private ForgetPasswordActivity activity;

    @Before
    public void setUp() {
        backend = LoginTestSupport.start();
        activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
    }

    @Test
    public void newPasswordThenLoginWithIt() {
        type(activity, R.id.edt_forget_password_phone, "13800000001");
        typeCaptcha(backend, activity);
        click(activity, R.id.tv_forget_password_code);
        // Type "2" must match what this screen sends with its code request; the first unused
        // matching row is taken.
        String code = smsCode(backend, "13800000001", "2");
        type(activity, R.id.edt_forget_password_code, code);
        type(activity, R.id.edt_forget_password_password, "tune2025");
        click(activity, R.id.tv_forget_password_submit);
        until("reply", () -> activity.isFinishing());
        assertTrue(ShadowToast.showedToast("密码重置成功，请使用新密码登录"));

        // Built after the reset has finished, so it logs in against the updated row; its first tap
        // switches it from SMS-code mode to password mode.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_type);
        type(login, R.id.edt_phone, "13800000001");
        type(login, R.id.edt_password, "tune2025");
        click(login, R.id.tv_agreement);
        click(login, R.id.tv_login);
        assertLoggedInAs(backend, "13800000001");
    }

    @Test
    public void checksAndRefusalsKeepTheScreen() {
        click(activity, R.id.tv_forget_password_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_forget_password_phone, "13911112222");
        typeCaptcha(backend, activity);
        // 13911112222 has no account, so the server refuses to send a code.
        click(activity, R.id.tv_forget_password_code);
        until("reply", () -> ShadowToast.showedToast("该手机号未注册"));

        // The local checks run in order: empty code, empty password, then a three-character
        // password that fails the 6 to 12 rule.
        click(activity, R.id.tv_forget_password_submit);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_forget_password_code, "123456");
        click(activity, R.id.tv_forget_password_submit);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_forget_password_password, "ab1");
        click(activity, R.id.tv_forget_password_submit);
        assertEquals("请输入新密码(6~12位字母和数字)", ShadowToast.getTextOfLatestToast());
        // Now every local check passes and the request reaches the server, which refuses 123456
        // because it never sent that code.
        type(activity, R.id.edt_forget_password_phone, "13800000001");
        type(activity, R.id.edt_forget_password_password, "tune2025");
        click(activity, R.id.tv_forget_password_submit);
        until("reply", () -> ShadowToast.showedToast("验证码错误或已失效"));
        assertFalse(activity.isFinishing());

        // no server to answer: the failure is told too
        Backend.stop();
        click(activity, R.id.tv_forget_password_submit);
        // The failure's own text is not pinned here, so the wait ends as soon as the latest toast
        // is anything other than the earlier refusal.
        until("failure", () -> !"验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
