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
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.base.app.BaseApplication;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.ixvera.network.noHttp.core.NetSetting;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What AppApplication.onCreate does (context, network, ARouter), the backend stand-in, and a seed
 * user logged in (user 1 unless told; null stays logged out).
 */
final class MessageTestSupport {

    private MessageTestSupport() {
    }

    static Backend start(String userId) {
        Backend backend = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        new BaseApplication().initModuleApp(app);
        NetSetting.getInstance().init(app);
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

    /** The next activity started (waits for it: ARouter starts it from the main looper). */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        Idle.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    static boolean showsContent(Activity activity) {
        return activity.findViewById(com.ixvera.hotmusic.base.R.id.view_content).getVisibility() == View.VISIBLE;
    }
}
