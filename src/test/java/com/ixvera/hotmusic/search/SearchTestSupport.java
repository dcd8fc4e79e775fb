package com.ixvera.hotmusic.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.backend.TestBackend;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.hotmusic.base.app.BaseApplication;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.ixvera.network.noHttp.core.NetSetting;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What AppApplication.onCreate does for these screens (context, network, ARouter), the stand-in's user
 * 2 signed in, the backend stand-in, and reading lists and the next started screen.
 */
final class SearchTestSupport {

    static final String HISTORY_KEY = "2_searchHistory";

    private SearchTestSupport() {
    }

    static void start() {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        new BaseApplication().initModuleApp(app);
        // blankj keeps the first application it saw; each test has a new one
        Utils.init(app);
        NetSetting.getInstance().init(app);
        AccountManger.getInstance().logout();
        UserInfo user = new UserInfo();
        user.id = "2";
        user.user_token = "seed_token_user_2";
        AccountManger.getInstance().setUserToken(user.user_token);
        AccountManger.getInstance().setUserInfo(user);
        CommonConfig.setHeaders();
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notYet) {
            // first test of this sandbox
        }
        ARouter.init(app);
    }

    static List<String> history() {
        return SPObjectUtils.getInstance().getDataList(HISTORY_KEY, new TypeToken<List<String>>() {
        }.getType());
    }

    /** Lets time pass (BaseActivity drops a second tap on a view within 500 ms) and the looper run. */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts the list shows, one a row. */
    static List<String> rows(RecyclerView list, int textId) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The rows the list holds (an adapter with an empty view counts that view as an item). */
    static int count(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** The screen started next, with the key it searches for. */
    static void assertSearched(String key) {
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(key, next.getStringExtra("searchKey"));
    }
}
