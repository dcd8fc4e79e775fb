package com.ixvera.hotmusic.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.ixvera.backend.Backend;
import com.ixvera.backend.LoginApi;
import com.ixvera.backend.TestBackend;
import com.ixvera.hotmusic.AppApplication;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.base.app.BaseApplication;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.ixvera.network.noHttp.core.NetSetting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * What AppApplication.onCreate does (context, network, ARouter), the backend stand-in, a user
 * logged in as the login screen leaves them, and taps.
 */
final class SettingsTestSupport {

    private SettingsTestSupport() {
    }

    static Backend start() {
        Backend backend = TestBackend.start();
        try {
            // its static block gives every SmartRefreshLayout the app's header and footer
            Class.forName(AppApplication.class.getName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        new BaseApplication().initModuleApp(app);
        // on a phone the manifest's UtilsFileProvider does this at start (ActivityUtils' activity list)
        Utils.init(app);
        NetSetting.getInstance().init(app);
        AccountManger.getInstance().logout();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notYet) {
            // first test of this sandbox
        }
        ARouter.init(app);
        return backend;
    }

    /** Logs the user with this id in: the server's user info and token, as after a login. */
    static JSONObject login(Backend backend, int id) {
        JSONObject row = backend.store().find("users", "id", id);
        UserInfo info = LoginApi.userinfo(row).toJavaObject(UserInfo.class);
        AccountManger.getInstance().setUserToken(row.getString("user_token"));
        AccountManger.getInstance().setUserInfo(info);
        AccountManger.getInstance().setPhone(row.getString("mobile"));
        CommonConfig.setHeaders();
        return row;
    }

    /** A tap on a view; time moves on first, as BaseActivity drops a second tap within 500 ms. */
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

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The activity started next (waits for it, requests answer on other threads). */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        Idle.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next started activity must be cls; it is built from that intent and shown. */
    static <T extends Activity> T openNext(Class<T> cls) {
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Digits typed on the keyboard into a PasswordView. */
    static void typeDigits(View passwordView, String digits) {
        for (char digit : digits.toCharArray()) {
            passwordView.onKeyDown(KeyEvent.KEYCODE_0 + digit - '0', new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + digit - '0'));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The delete key pressed until a PasswordView is empty. */
    static void clearDigits(View passwordView) {
        for (int i = 0; i < 6; i++) {
            passwordView.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }

    /** The unused SMS code the server sent to mobile for type (waits for it). */
    static String smsCode(Backend backend, String mobile, String type) {
        Idle.until(() -> !backend.store().rows("sms_codes", row -> mobile.equals(row.getString("mobile"))
                && type.equals(row.getString("type")) && row.getIntValue("used") == 0).isEmpty());
        return backend.store().rows("sms_codes", row -> mobile.equals(row.getString("mobile"))
                && type.equals(row.getString("type")) && row.getIntValue("used") == 0).get(0).getString("code");
    }
}
