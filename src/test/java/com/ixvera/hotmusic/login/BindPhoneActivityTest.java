/*
 * Drives the phone-binding screen that a third-party sign-in opens, against the in-process backend
 * from LoginTestSupport. Each test builds the screen with the sign-in's profile map as an intent
 * extra, types into its fields and taps its buttons, then reads the toasts or the backend's rows.
 * A successful bind must log in as that phone's user, copy the profile into the user's row and
 * open the main screen. Every refusal leaves the user logged out.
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

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.base.manager.AccountManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    private Backend backend;
    private BindPhoneActivity activity;

    @Before
    public void setUp() {
        // start() runs before the activity is built, so the screen's first captcha request reaches
        // a fresh backend with nobody logged in.
        backend = LoginTestSupport.start();
        // what the WeChat sign-in hands over (LoginActivity puts it as "qqwxmap")
        HashMap<String, String> wechat = new HashMap<>();
        wechat.put("unionid", "oWxUnion0000000099");
        wechat.put("openid", "oWxOpen0000000099");
        wechat.put("name", "微信用户小李");
        wechat.put("gender", "男");
        wechat.put("province", "广东");
        wechat.put("city", "深圳");
        wechat.put("profile_image_url", "/files/avatar/wx99.png");
        // The map travels as a Serializable extra under "qqwxmap", the key the screen reads back;
        // under any other key the screen has no profile to bind.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("qqwxmap", wechat);
        activity = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
    }

    @Test
    public void bindingANewPhoneBySmsCodeLogsIn() {
        type(activity, R.id.ed_bind_phone, "13966668888");
        typeCaptcha(backend, activity);
        click(activity, R.id.tv_bind_get_code);
        // Waits for an unused code stored for this phone with type "5", which must match the type
        // the bind screen sends, or the wait times out after ten seconds.
        String code = smsCode(backend, "13966668888", "5");
        type(activity, R.id.ed_bind_code, code);
        click(activity, R.id.tv_bind_submit);

        assertLoggedInAs(backend, "13966668888");
        // The phone was not seeded, so the bind created this row from the map: unionid becomes
        // wx_unionid, name becomes nickname, and the gender text is stored as "1".
        JSONObject row = backend.store().find("users", "mobile", "13966668888");
        assertEquals("oWxUnion0000000099", row.getString("wx_unionid"));
        assertEquals("微信用户小李", row.getString("nickname"));
        assertEquals("1", row.getString("gender"));
        assertOpenedMain();
    }

    @Test
    public void submitChecksThePhoneAndCode() {
        // Each check stops the submit with its own toast, in this order: empty phone, a
        // seven-digit phone, empty code. Only the last case reaches the server, which refuses a
        // code it never sent.
        click(activity, R.id.tv_bind_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_bind_phone, "1396666");
        click(activity, R.id.tv_bind_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_bind_phone, "13966668888");
        click(activity, R.id.tv_bind_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_bind_code, "111111");
        click(activity, R.id.tv_bind_submit);
        until("reply", () -> ShadowToast.showedToast("验证码错误或已失效"));
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void anAccountPendingCancellationIsNotLoggedIn() {
        // 13800000003 is seeded as pending cancellation; the bind screen only toasts the reason,
        // stays open and logs nobody in.
        type(activity, R.id.ed_bind_phone, "13800000003");
        typeCaptcha(backend, activity);
        click(activity, R.id.tv_bind_get_code);
        type(activity, R.id.ed_bind_code, smsCode(backend, "13800000003", "5"));
        click(activity, R.id.tv_bind_submit);

        until("reply", () -> ShadowToast.showedToast("该账号正在注销中，取消注销后可继续使用"));
        assertFalse(AccountManger.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }
}
