package com.ixvera.hotmusic.member;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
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

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What AppApplication.onCreate does for these screens (context, network, ARouter), the backend
 * stand-in, a logged-in seed user, and waiting for requests.
 */
final class MemberTestSupport {

    private MemberTestSupport() {
    }

    /** The backend with its seeds, and user 1 (13800000001, pay password 123456) logged in. */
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
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notYet) {
            // first test of this sandbox
        }
        ARouter.init(app);
        JSONObject row = backend.store().find("users", "id", 1);
        AccountManger.getInstance().setUserToken(row.getString("user_token"));
        AccountManger.getInstance().setUserInfo(JSON.parseObject(LoginApi.userinfo(row).toJSONString(), UserInfo.class));
        CommonConfig.setHeaders();
        return backend;
    }

    static JSONObject user(Backend backend) {
        return backend.store().find("users", "id", 1);
    }

    /** An unpaid order of user 1, as URL_ADD_ORDER leaves it. */
    static JSONObject order(Backend backend, String orderSn, int type, String money) {
        JSONObject order = new JSONObject(true).fluentPut("order_sn", orderSn).fluentPut("user_id", 1)
                .fluentPut("order_type", type).fluentPut("order_money", money).fluentPut("status", 0);
        if (type == 1) {
            order.put("userlevel_id", 1);
        } else {
            order.put("music_id", "401");
        }
        return backend.store().insert("orders", order);
    }

    /** Runs the main looper until cond holds (requests finish on other threads). */
    static void until(String what, BooleanSupplier cond) {
        until(what, 10, cond);
    }

    static void until(String what, int seconds, BooleanSupplier cond) {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < end);
            // the clock moves on too (the refresh layout animates before it loads)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no request is on its way (replies the screen shows nothing for). */
    static void requestsDone() {
        Dispatcher dispatcher = NoHttp.getClient().dispatcher();
        until("requests", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
    }

    /** A tap on a view; time moves on first, as BaseActivity drops a second tap within 500 ms. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
