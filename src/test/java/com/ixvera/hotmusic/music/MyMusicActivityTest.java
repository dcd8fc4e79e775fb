/*
 * Robolectric tests of MyMusicActivity for user 2, whose "type" extra picks the list: 1 for custom
 * songs, 3 for the collection with a recent-plays tab, 6 for bought videos, each recognised by its
 * title. Every test opens the screen through open, which waits for the first page's row count,
 * then drives it by tapping laid-out rows and the edit bar (right_title, tv_selectAll, tv_delete
 * and a confirm dialog). Results are checked both in the adapter and in the backend store's
 * customizations, collections, recent_plays and orders tables. One test stops and restarts the
 * backend to show that a failed load-more is retried, and one goes through MusicPlayActivity to
 * show that its plays and collects reach these lists.
 */
package com.ixvera.hotmusic.music;

import static com.ixvera.hotmusic.music.MusicTestSupport.click;
import static com.ixvera.hotmusic.music.MusicTestSupport.login;
import static com.ixvera.hotmusic.music.MusicTestSupport.play;
import static com.ixvera.hotmusic.music.MusicTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.backend.TestBackend;
import com.ixvera.hotmusic.base.VideoPlayActivity;
import com.ixvera.hotmusic.music.adapter.MyMusicAdapter;
import com.ixvera.hotmusic.music.bean.PlaySongBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My music of the stand-in's user 2 (12 custom songs, 3 collected, 2 recently played).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyMusicActivityTest {

    /**
     * Returned by MusicTestSupport.start in setUp; its store is seeded and read directly.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = MusicTestSupport.start();
        login(backend, 2);
    }

    /**
     * The first page loads asynchronously, so the expected row count doubles as the signal that
     * the screen is ready.
     */
    private MyMusicActivity open(int type, int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMusicActivity.class).putExtra("type", type);
        MyMusicActivity activity = Robolectric.buildActivity(MyMusicActivity.class, intent).setup().get();
        until("rows", () -> rows(activity) == rows);
        return activity;
    }

    /**
     * Measures and lays out on every call, so holders match the adapter's current data before a
     * lookup; adapter and tapRow both go through it.
     */
    private static RecyclerView list(MyMusicActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /**
     * Reads the count without a layout, so it can be polled cheaply inside until.
     */
    private static int rows(MyMusicActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter().getItemCount();
    }

    private static PlaySongBean song(MyMusicActivity activity, int position) {
        // Reads the adapter's data list rather than views, so it works for any position.
        return adapter(activity).getData().get(position);
    }

    private static MyMusicAdapter adapter(MyMusicActivity activity) {
        return (MyMusicAdapter) list(activity).getAdapter();
    }

    private static void tapRow(MyMusicActivity activity, int position) {
        click(list(activity).findViewHolderForAdapterPosition(position).itemView);
    }

    private static String text(MyMusicActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks confirm on the latest dialog; a dialog must have just been shown, or getLatestDialog
     * gives null and this throws.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm));
    }

    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void customSongsPageNewestFirstAndATapOpensThePlayer() {
        MyMusicActivity activity = open(1, 10);
        assertEquals("我的定制", text(activity, R.id.center_title));
        assertEquals("晚安", song(activity, 0).getSong_name());
        // onLoadMore is called directly with the refresh layout; page 2 adds the last 2 of the 12
        // songs.
        activity.onLoadMore(activity.findViewById(R.id.srl_refresh));
        until("page 2", () -> rows(activity) == 12);

        tapRow(activity, 0);
        Intent next = nextStarted();
        assertEquals(MusicPlayActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is the newest song, aid 112, which is 晚安.
        assertEquals("112", next.getStringExtra("aid"));
    }

    @Test
    public void aLoadMoreThatFailedLoadsTheSamePageAgain() {
        // the app's footer (AppApplication), which loads more when pulled up
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        MyMusicActivity activity = open(1, 10);
        // With the backend stopped the first pull-up fails; after the restart the second one must
        // request page 2 again, giving 12 rows.
        Backend.stop();
        pullUp(activity);
        TestBackend.start();
        pullUp(activity);
        assertEquals(12, rows(activity));
    }

    /** A pull up on the list, waiting until its request has finished. */
    private static void pullUp(MyMusicActivity activity) {
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_refresh);
        // autoLoadMore must report that it started a load.
        assertTrue(refresh.autoLoadMore());
        // Two waits: first for the state to leave None as the load begins, then for it to return
        // to None, with play(50) on each poll so the request can finish.
        until("loading", () -> refresh.getState() != RefreshState.None);
        until("loaded", () -> {
            play(50);
            return refresh.getState() == RefreshState.None;
        });
    }

    @Test
    public void customSongsEditSelectAndDeleteThenReload() {
        MyMusicActivity activity = open(1, 10);
        click(activity, R.id.right_title);
        assertEquals("完成", text(activity, R.id.right_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_edit).getVisibility());
        // Deleting with nothing selected only shows the 请选择要取消收藏的歌曲 toast.
        click(activity, R.id.tv_delete);
        assertEquals("请选择要取消收藏的歌曲", ShadowToast.getTextOfLatestToast());

        // In edit mode a row tap toggles selection instead of opening the player; rows 0 and 1 are
        // songs 112 and 111.
        tapRow(activity, 0);
        tapRow(activity, 1);
        assertEquals(true, song(activity, 1).isSelect());
        click(activity, R.id.tv_delete);
        confirm();
        // 12 customizations minus the two selected leaves 10; the reloaded list then starts with
        // 回声 (110) and again has 10 rows.
        until("deleted", () -> backend.store().rows("customizations", row -> true).size() == 10);
        until("reloaded", () -> "回声".equals(song(activity, 0).getSong_name()));
        assertEquals(10, rows(activity));
        assertNull(backend.store().find("customizations", "music_id", "112"));
        assertNull(backend.store().find("customizations", "music_id", "111"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectionSelectAllUncollectsAndRecentTabDeletesOnItsOwnEndpoint() {
        // User 2's collection has 3 songs, and ll_tab is shown with the 最近播放 tab.
        MyMusicActivity activity = open(3, 3);
        assertEquals("我的收藏", text(activity, R.id.center_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tab).getVisibility());
        assertEquals("最近播放", ((TextView) ((ViewGroup) activity.findViewById(R.id.tab_recent)).getChildAt(0)).getText().toString());
        assertEquals("Morning Road", song(activity, 0).getSong_name());
        click(activity, R.id.right_title);
        click(activity, R.id.tv_selectAll);
        // getSelectIds joins the selected music ids with commas in list order.
        assertEquals("201,105,103", adapter(activity).getSelectIds());
        click(activity, R.id.tv_delete);
        confirm();
        // Un-collecting all three empties the collections table and then the list.
        until("un-collected", () -> backend.store().rows("collections", row -> true).isEmpty());
        until("reloaded", () -> adapter(activity).getData().isEmpty());

        // The recent tab shows user 2's 2 recent plays; rl_edit is hidden there, so right_title is
        // clicked again before selecting.
        click(activity, R.id.tab_recent);
        until("recent", () -> rows(activity) == 2);
        assertEquals("风筝", song(activity, 0).getSong_name());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_edit).getVisibility());
        click(activity, R.id.right_title);
        // Row 1 is music 107; deleting it removes only that recent play, leaving one row.
        tapRow(activity, 1);
        click(activity, R.id.tv_delete);
        confirm();
        until("recent deleted", () -> backend.store().find("recent_plays", "music_id", "107") == null);
        until("reloaded", () -> rows(activity) == 1);
        assertEquals(1, backend.store().rows("recent_plays", row -> true).size());
    }

    @Test
    public void whatThePlayerPlaysAndCollectsShowsUpInTheCollectionTabs() {
        // Row 2 is song 110; playing it records a recent play, and the player's collect button
        // adds a collection row.
        MyMusicActivity custom = open(1, 10);
        tapRow(custom, 2);
        MusicPlayActivity player = Robolectric.buildActivity(MusicPlayActivity.class, nextStarted()).setup().get();
        play(100);
        until("played", () -> backend.store().find("recent_plays", "music_id", "110") != null);
        click(player, R.id.iv_collection);
        until("collected", () -> backend.store().find("collections", "music_id", "110") != null);

        // The collection now has 4 rows with 回声 first, and the recent tab gains a third entry,
        // also 回声 first.
        MyMusicActivity collection = open(3, 4);
        assertEquals("回声", song(collection, 0).getSong_name());
        click(collection, R.id.tab_recent);
        until("recent", () -> rows(collection) == 3 && "回声".equals(song(collection, 0).getSong_name()));
    }

    @Test
    public void boughtVideosListWithoutEditAndOpenInTheVideoPlayer() {
        // A status-1 order for user 2 and video 401, which lets it appear in the type 6 list.
        backend.store().insert("orders", new JSONObject(true).fluentPut("order_sn", "HM401").fluentPut("user_id", 2)
                .fluentPut("order_type", 7).fluentPut("music_id", "401").fluentPut("order_money", "6.00").fluentPut("status", 1));
        MyMusicActivity activity = open(6, 1);
        assertEquals("购买音乐", text(activity, R.id.center_title));
        // The bought-videos list has neither the edit button nor the tabs.
        assertEquals(View.GONE, activity.findViewById(R.id.right_title).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_tab).getVisibility());

        tapRow(activity, 0);
        Intent next = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("现场演奏", next.getStringExtra("videoTitle"));
    }

    @Test
    public void anUnboughtPaidVideoInTheCollectionDoesNotPlay() {
        // Collecting 401 with no order puts it first of 4 rows; tapping it only toasts the price
        // and starts nothing.
        backend.store().insert("collections", new JSONObject(true).fluentPut("user_id", 2).fluentPut("music_id", "401"));
        MyMusicActivity activity = open(3, 4);
        tapRow(activity, 0);
        assertEquals("该视频需要付费6.00元解锁", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
