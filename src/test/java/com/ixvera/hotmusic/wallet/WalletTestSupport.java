package com.ixvera.hotmusic.wallet;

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

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.backend.LoginApi;
import com.ixvera.backend.TestBackend;
import com.ixvera.hotmusic.AppApplication;
import com.ixvera.hotmusic.base.app.BaseApplication;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.ixvera.network.noHttp.core.NetSetting;
import com.yanzhenjie.nohttp.NoHttp;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.function.BooleanSupplier;

/**
 * What AppApplication.onCreate does for these screens (network, ARouter), the backend stand-in,
 * user 1 (13800000001, pay password 123456) logged in, and waiting for requests.
 */
final class WalletTestSupport {

    private WalletTestSupport() {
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
        NetSetting.getInstance().init(app);
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notYet) {
            // first test of this sandbox
        }
        ARouter.init(app);
        JSONObject row = user(backend);
        AccountManger.getInstance().setUserToken(row.getString("user_token"));
        AccountManger.getInstance().setUserInfo(JSON.parseObject(LoginApi.userinfo(row).toJSONString(), UserInfo.class));
        AccountManger.getInstance().setPhone(row.getString("mobile"));
        CommonConfig.setHeaders();
        return backend;
    }

    static JSONObject user(Backend backend) {
        return backend.store().find("users", "id", 1);
    }

    /** Puts money on user 1's balance, in the store and in the app's cached user. */
    static void credit(Backend backend, String money) {
        user(backend).put("user_money", money);
        AccountManger.getInstance().getUserInfo().user_money = money;
    }

    /** Runs the main looper (and its clock) until cond holds: requests answer on other threads. */
    static void until(String what, BooleanSupplier cond) {
        until(what, 10, cond);
    }

    static void until(String what, int seconds, BooleanSupplier cond) {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no request is on its way. */
    static void requestsDone() {
        Dispatcher dispatcher = NoHttp.getClient().dispatcher();
        for (int round = 0; round < 2; round++) {
            // a request reaches okhttp from a thread of its own, and its answer posts back
            pause(150);
            until("requests", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap on a view; time moves on first, as the screens drop a second tap within a second. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps a day of the calendar dialog twice: a range of that one day. */
    static void pickDay(Dialog dialog, String day) {
        ArrayList<View> cells = new ArrayList<>();
        dialog.findViewById(R.id.calendarView).findViewsWithText(cells, day, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(cells.get(0));
        click(cells.get(0));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The activity the app started last, of that class, started for real. */
    static <T extends Activity> T openNext(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
