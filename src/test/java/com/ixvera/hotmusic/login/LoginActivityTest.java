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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.base.WebViewActivity;
import com.ixvera.hotmusic.base.manager.AccountManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Backend backend;
    private LoginActivity activity;

    @Before
    public void setUp() {
        backend = LoginTestSupport.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensMain() {
        // the screen opens in SMS code mode; the toggle switches to password mode
        assertEquals("密码登录", text(R.id.tv_login_type).getText().toString());
        assertEquals(View.VISIBLE, text(R.id.tv_login_get_code).getVisibility());
        click(activity, R.id.tv_login_type);
        assertEquals("验证码登录", text(R.id.tv_login_type).getText().toString());
        assertEquals(View.GONE, text(R.id.tv_login_get_code).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_show_password).getVisibility());

        type(activity, R.id.edt_phone, "13800000001");
        type(activity, R.id.edt_password, "abc123");
        click(activity, R.id.tv_agreement);
        click(activity, R.id.tv_login);

        assertLoggedInAs(backend, "13800000001");
        assertEquals("音乐爱好者", AccountManger.getInstance().getUserName());
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertOpenedMain();
    }

    @Test
    public void passwordLoginChecksAndRefusals() {
        click(activity, R.id.tv_login_type);
        click(activity, R.id.tv_login);
        assertEquals("请阅读并同意《用户服务协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_agreement);
        click(activity, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_phone, "13800000001");
        click(activity, R.id.tv_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_password, "abc999");
        click(activity, R.id.tv_login);
        until("reply", () -> ShadowToast.showedToast("密码错误"));
        type(activity, R.id.edt_phone, "13900000000");
        click(activity, R.id.tv_login);
        until("reply", () -> ShadowToast.showedToast("账号不存在"));

        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void smsCodeLoginAfterTheCaptchaWithCountdown() {
        backend.store().find("users", "mobile", "13800000002").fluentPut("is_vip", 1);
        type(activity, R.id.edt_phone, "13800000002");
        typeCaptcha(backend, activity);
        click(activity, R.id.tv_login_get_code);
        String code = smsCode(backend, "13800000002", "3");
        until("reply", () -> ShadowToast.showedToast("验证码已发送"));
        assertEquals("60s", text(R.id.tv_login_get_code).getText().toString());
        assertFalse(text(R.id.tv_login_get_code).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(R.id.tv_login_get_code).getText().toString());
        assertTrue(text(R.id.tv_login_get_code).isEnabled());

        type(activity, R.id.edt_password, code);
        click(activity, R.id.tv_agreement);
        click(activity, R.id.tv_login);

        assertLoggedInAs(backend, "13800000002");
        assertTrue(AccountManger.getInstance().isVip());
        assertOpenedMain();
    }

    @Test
    public void smsCodeChecksAndRefusals() {
        click(activity, R.id.tv_login_get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.edt_phone, "13800000001");
        typeCaptcha(backend, activity);
        ((EditText) activity.findViewById(R.id.captcha_view).findViewById(R.id.edt_code)).setText("0000x");
        click(activity, R.id.tv_login_get_code);
        until("reply", () -> ShadowToast.showedToast("图形验证码错误，请刷新后重试"));
        assertTrue(text(R.id.tv_login_get_code).isEnabled());
        assertTrue(backend.store().table("sms_codes").isEmpty());

        click(activity, R.id.tv_agreement);
        click(activity, R.id.tv_login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_password, "123456");
        click(activity, R.id.tv_login);
        until("reply", () -> ShadowToast.showedToast("验证码错误或已失效"));
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void captchaImageLoadsAtStartAndRefreshes() {
        until("captcha", () -> backend.store().find("captchas", "client", "") != null);
        String first = backend.store().find("captchas", "client", "").getString("img");

        activity.findViewById(R.id.captcha_view).findViewById(R.id.tv_code_reset).performClick();

        until("new captcha", () -> !first.equals(backend.store().find("captchas", "client", "").getString("img")));
        assertEquals(1, backend.store().table("captchas").size());
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        click(activity, R.id.tv_login_type);
        EditText password = activity.findViewById(R.id.edt_password);
        click(activity, R.id.iv_show_password);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(activity, R.id.iv_show_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void agreementLinksOpenTheTextsWithoutTickingTheBox() {
        TextView agreement = text(R.id.tv_agreement);
        ClickableSpan[] spans = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(span -> ((Spanned) agreement.getText()).getSpanStart(span)));

        spans[1].onClick(agreement);
        agreement.performClick();
        until("privacy policy", () -> {
            Intent next = nextStarted();
            if (next == null) {
                return false;
            }
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("隐私政策", next.getStringExtra("title"));
            assertTrue(next.getStringExtra("link").endsWith("/files/agreement/2.html"));
            return true;
        });

        click(activity, R.id.tv_login);
        assertEquals("请阅读并同意《用户服务协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pendingCancellationIsUndoneThenLoginWorks() {
        click(activity, R.id.tv_login_type);
        type(activity, R.id.edt_phone, "13800000003");
        type(activity, R.id.edt_password, "abc123");
        click(activity, R.id.tv_agreement);
        click(activity, R.id.tv_login);

        until("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该账号正在注销中，取消注销后可继续使用", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        TextView undo = dialog.findViewById(R.id.tv_cancel);
        assertEquals("取消注销", undo.getText().toString());
        assertFalse(AccountManger.getInstance().isLogin());

        undo.performClick();
        until("undo", () -> ShadowToast.showedToast("已取消注销，请重新登录"));
        assertEquals(0, backend.store().find("users", "mobile", "13800000003").getIntValue("cancel_status"));

        click(activity, R.id.tv_login);
        assertLoggedInAs(backend, "13800000003");
        assertOpenedMain();
    }

    @Test
    public void wechatLoginSaysWechatIsMissing() {
        click(activity, R.id.img_login_by_wchat);
        assertEquals("请阅读并同意《用户服务协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_agreement);
        click(activity, R.id.img_login_by_wchat);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void registerAndForgotPasswordOpenTheirScreens() {
        click(activity, R.id.tv_regist);
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity, R.id.tv_forget_psd);
        assertEquals(ForgetPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backOnTheOnlyScreenOpensMainAsGuest() {
        activity.onBackPressed();

        assertOpenedMain();
        assertTrue(activity.isFinishing());
        assertFalse(AccountManger.getInstance().isLogin());
    }
}
