package com.ixvera.hotmusic.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.backend.LoginApi;
import com.ixvera.backend.TestBackend;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in, a logged-in or guest account, and taps that get past BaseActivity's
 * fast-click filter.
 */
final class MainTestSupport {

    private MainTestSupport() {
    }

    static Backend start() {
        Backend backend = TestBackend.start();
        AccountManger.getInstance().logout();
        return backend;
    }

    /** Logs in as the seed user with this id, as a login reply would. */
    static void loginAs(Backend backend, int id) {
        JSONObject info = LoginApi.userinfo(backend.store().find("users", "id", id));
        AccountManger.getInstance().setUserInfo(info.toJavaObject(UserInfo.class));
        CommonConfig.setHeaders();
    }

    /** Runs the main looper, its clock moving on (animations), until cond holds. */
    static void until(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void click(Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
