package com.ixvera.hotmusic.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.backend.Backend;
import com.ixvera.backend.TestBackend;
import com.ixvera.hotmusic.base.app.BaseApplication;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.ixvera.network.noHttp.core.NetSetting;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What AppApplication sets up (context, network, refresh header and footer, ARouter), the backend
 * stand-in, and a seed user logged in (null: logged out).
 */
final class MessageTestSupport {

    private MessageTestSupport() {
    }

    static Backend start(String userId) {
        Backend backend = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        new BaseApplication().initModuleApp(app);
        NetSetting.getInstance().init(app);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        AccountManger.getInstance().logout();
        if (userId != null) {
            UserInfo user = new UserInfo();
            user.id = userId;
            user.user_token = backend.store().find("users", "id", userId).getString("user_token");
            AccountManger.getInstance().setUserInfo(user);
            CommonConfig.setHeaders();
        }
        // ARouter keeps its context in statics: init it again on this test's application (debug
        // mode reads the route tables without the package version check)
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notYet) {
            // first test of this sandbox
        }
        ARouter.init(app);
        return backend;
    }

    /** The texts of one TextView in each row the list shows. */
    static List<String> column(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** A tap on a view; time moves on first, as BaseActivity drops a second tap within 500 ms. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock moving on (animations, delayed posts), until cond holds. */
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

    /** A pull on the list (down: refresh, up: load more), waiting until its request has finished. */
    static void pull(SmartRefreshLayout refresh, boolean down) {
        assertTrue(down ? refresh.autoRefresh() : refresh.autoLoadMore());
        until(() -> refresh.getState() != RefreshState.None);
        until(() -> refresh.getState() == RefreshState.None);
    }

    /** The next activity started (waits for it: ARouter starts it from the main looper). */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    static boolean showsContent(Activity activity) {
        return activity.findViewById(com.ixvera.hotmusic.base.R.id.view_content).getVisibility() == View.VISIBLE;
    }
}
