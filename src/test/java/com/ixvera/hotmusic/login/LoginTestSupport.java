package com.ixvera.hotmusic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.backend.TestBackend;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.network.noHttp.core.NetSetting;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in, a logged-out start, and waiting for a request to come back.
 */
final class LoginTestSupport {

    private LoginTestSupport() {
    }

    static Backend start() {
        Backend backend = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // AccountManger and ARouter keep state in statics: a logged-out user, and ARouter on this
        // test's application
        AccountManger.getInstance().logout();
        // the fast-tap filter remembers the last tap of an earlier test
        CommonUtil.isFastClick(View.NO_ID);
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notYet) {
            // first test of this sandbox
        }
        ARouter.init(app);
        return backend;
    }

    /** Runs the main looper until cond holds (requests finish on other threads). */
    static void until(String what, BooleanSupplier cond) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap on a view; time moves on first, as BaseActivity drops a second tap within 500 ms. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the captcha the screen loaded (waits for it), typed into the captcha view. */
    static String typeCaptcha(Backend backend, Activity activity) {
        until("captcha image", () -> backend.store().find("captchas", "client", "") != null);
        String text = backend.store().find("captchas", "client", "").getString("text");
        View captcha = activity.findViewById(R.id.captcha_view);
        ((EditText) captcha.findViewById(R.id.edt_code)).setText(text);
        return text;
    }

    /** The unused SMS code the server sent to mobile for type (waits for it). */
    static String smsCode(Backend backend, String mobile, String type) {
        until("SMS code to " + mobile, () -> !backend.store().rows("sms_codes", row -> mobile.equals(row.getString("mobile"))
                && type.equals(row.getString("type")) && row.getIntValue("used") == 0).isEmpty());
        return backend.store().rows("sms_codes", row -> mobile.equals(row.getString("mobile"))
                && type.equals(row.getString("type")) && row.getIntValue("used") == 0).get(0).getString("code");
    }

    /** After a login: the stored user is the server's row, with the token the server issued. */
    static void assertLoggedInAs(Backend backend, String mobile) {
        until("login", () -> AccountManger.getInstance().isLogin());
        JSONObject row = backend.store().find("users", "mobile", mobile);
        assertNotNull(row);
        assertEquals(row.getString("id"), AccountManger.getInstance().getUserId());
        assertEquals(row.getString("user_token"), AccountManger.getInstance().getUserToken());
        assertEquals(mobile, AccountManger.getInstance().getPhone());
        assertEquals(row.getString("user_token"), NetSetting.getInstance().getHeaders().get("user-token"));
    }

    /** The main screen was opened through its route "/main/main". */
    static void assertOpenedMain() {
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals("com.ixvera.hotmusic.MainActivity", next.getComponent().getClassName());
    }
}
