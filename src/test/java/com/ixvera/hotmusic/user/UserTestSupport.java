package com.ixvera.hotmusic.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.backend.LoginApi;
import com.ixvera.backend.TestBackend;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.MainActivity;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The backend stand-in, a user logged in as the login screen leaves them, the Mine tab of the main
 * screen, and taps that get past BaseActivity's fast-click filter.
 */
final class UserTestSupport {

    private static ActivityController<MainActivity> mainScreen;

    private UserTestSupport() {
    }

    static Backend start() {
        Backend backend = TestBackend.start();
        AccountManger.getInstance().logout();
        return backend;
    }

    static JSONObject login(Backend backend, int id) {
        JSONObject row = backend.store().find("users", "id", id);
        AccountManger.getInstance().setUserToken(row.getString("user_token"));
        AccountManger.getInstance().setUserInfo(LoginApi.userinfo(row).toJavaObject(UserInfo.class));
        AccountManger.getInstance().setPhone(row.getString("mobile"));
        CommonConfig.setHeaders();
        return row;
    }

    /** The main screen on its Mine tab; returns the tab's view. */
    static View openMine() {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        ((ViewPager2) main.findViewById(com.ixvera.hotmusic.R.id.viewPager2)).setCurrentItem(1, false);
        Idle.until(() -> main.getSupportFragmentManager().findFragmentByTag("f1") != null);
        return main.getSupportFragmentManager().findFragmentByTag("f1").requireView();
    }

    /** Back on the main screen from the screen above it. */
    static void backToMain() {
        mainScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A Mine tab entry tapped; the screen it starts is built from the intent and shown. */
    static <T extends Activity> T openFromMine(View mine, int entry, Class<T> cls) {
        click(mine.findViewById(entry));
        return openNext(cls);
    }

    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap on a view of the dialog shown last. */
    static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        click(dialog.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The next started activity must be cls; it is built from that intent and shown. */
    static <T extends Activity> T openNext(Class<T> cls) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        Idle.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }
}
