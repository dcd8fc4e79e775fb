/*
 * Checks the blacklist screen against the backend: paging, keyword search and removing a user.
 * User 1 is signed in before each test. The list loads through a SmartRefreshLayout whose
 * animations need the main looper's clock to move, so every wait goes through waitUntil, which
 * advances it by 50 ms on each poll. Row counts come from the adapter's data list, not from
 * laid-out views.
 */
package com.ixvera.hotmusic.settings;

import static com.ixvera.hotmusic.settings.SettingsTestSupport.click;
import static com.ixvera.hotmusic.settings.SettingsTestSupport.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.settings.adapter.BlackListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlackListTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = SettingsTestSupport.start();
        SettingsTestSupport.login(backend, 1);
    }

    /**
     * Size of the adapter's data, which includes rows that are not on screen.
     */
    private static int rows(BlackListActivity activity) {
        return ((BlackListAdapter) ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter()).getData().size();
    }

    /** Runs the main looper with its clock moving on (the refresh layout animates). */
    private static void waitUntil(BooleanSupplier done) {
        Idle.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    @Test
    public void blacklistOpensFromSettingsAndLoadsTheNextPage() {
        // Adds 11 blocked users for user 1 on top of the 2 seeded ones: 13 in all, which the
        // screen shows as 10 on the first load and 3 more after one load-more.
        for (int i = 0; i < 11; i++) {
            JSONObject user = backend.store().insert("users", new JSONObject().fluentPut("mobile", "1370000000" + i)
                    .fluentPut("nickname", "骚扰用户" + i).fluentPut("avatar", "/files/avatar/default.png"));
            backend.store().insert("blacklist", new JSONObject().fluentPut("user_id", 1).fluentPut("black_user_id", user.get("id")));
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_black_user);
        BlackListActivity activity = openNext(BlackListActivity.class);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_refresh);
        // Also waits for the refresh state to return to None, so the first load has fully settled
        // before more is requested.
        waitUntil(() -> rows(activity) == 10 && refresh.getState() == RefreshState.None);

        // autoLoadMore returns true when it starts a load; the second page brings the remaining 3
        // rows, for 13.
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> rows(activity) == 13 && refresh.getState() == RefreshState.None);

        // a search after more pages starts again at the first page
        EditText search = activity.findViewById(R.id.ed_black_search);
        search.setText("骚扰用户0");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The match replaces the 13 loaded rows instead of being appended to them.
        waitUntil(() -> rows(activity) == 1);
    }

    @Test
    public void searchKeepsTheMatchingUsers() {
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        // User 1 starts with two blocked users.
        waitUntil(() -> rows(activity) == 2);
        EditText search = activity.findViewById(R.id.ed_black_search);
        // The keyword is user 2's nickname read from the store, so the test does not depend on the
        // seeded text.
        search.setText(backend.store().find("users", "id", 2).getString("nickname"));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(activity) == 1);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // A holder exists only after the list has laid out the new data, so the test waits for it
        // before reading the row's texts.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(backend.store().find("users", "id", 2).getString("nickname"), ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_black_name)).getText().toString());
        // The id field shows the user id with an "ID:" prefix.
        assertEquals("ID:2", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_black_id)).getText().toString());
    }

    @Test
    public void removeTakesTheUserOffTheServerList() {
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        waitUntil(() -> rows(activity) == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // Taps delete on the first row; the list then drops to one row once the server confirms.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_black_delete));

        waitUntil(() -> rows(activity) == 1);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        // One blacklist row is left in the store, and it is the one for user 4.
        assertEquals(1, backend.store().table("blacklist").size());
        assertEquals(4, backend.store().table("blacklist").getJSONObject(0).getIntValue("black_user_id"));
    }
}
