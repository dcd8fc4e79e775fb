/*
 * Robolectric tests of the home page inside MainActivity, run against a backend started fresh in
 * setUp with no user logged in. Each test builds the activity, then polls with
 * MainTestSupport.until, because banners, categories and songs arrive from requests that finish
 * off the main thread. The helpers walk three levels of pagers: the home fragment tagged f0, the
 * fragment of the category on show, and the list fragment that holds the song grid. Started
 * screens are read back from Robolectric's record of started intents.
 */
package com.ixvera.hotmusic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.MainActivity;
import com.ixvera.hotmusic.PersonalCustomizedActivity;
import com.ixvera.hotmusic.message.MessageActivity;
import com.ixvera.hotmusic.music.MusicPlayActivity;
import com.ixvera.hotmusic.music.R;
import com.ixvera.hotmusic.music.app.MusicApplication;
import com.ixvera.hotmusic.music.bean.PlaySongBean;
import com.ixvera.hotmusic.music.service.MusicService;
import com.ixvera.hotmusic.search.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Started by each setUp; tests read and edit its store, and the app's later requests see those
     * edits.
     */
    private Backend backend;
    private MainActivity activity;

    @Before
    public void setUp() {
        // This also logs out, so a test runs as a guest unless it calls loginAs before open.
        backend = MainTestSupport.start();
    }

    private void open() {
        // setup() runs create, start and resume, so the pager has attached its fragments by the
        // time home() looks them up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View home() {
        // ViewPager2's FragmentStateAdapter tags each fragment with f plus its item id, so f0 is
        // page 0 of the main pager; requireView throws if that page has no view yet.
        return activity.getSupportFragmentManager().findFragmentByTag("f0").requireView();
    }

    /** The song grid of the category page on show, null while it is not there yet. */
    private RecyclerView songs() {
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("f0");
        ViewPager2 types = home.requireView().findViewById(R.id.vp_pager_ceo_data);
        // This relies on item ids matching positions, the same f-prefixed tag rule as in home().
        Fragment tab = home.getChildFragmentManager().findFragmentByTag("f" + types.getCurrentItem());
        // Just after a category switch, its page may not exist yet; returning null lets until poll
        // again rather than fail.
        if (tab == null || tab.getView() == null) {
            return null;
        }
        ViewPager2 children = tab.getView().findViewById(R.id.vp_music);
        Fragment list = tab.getChildFragmentManager().findFragmentByTag("f" + children.getCurrentItem());
        return list == null || list.getView() == null ? null : list.getView().findViewById(R.id.rv_content);
    }

    private int songCount() {
        // -1 means there is no grid yet and never equals an expected count, so until keeps
        // waiting.
        return songs() == null ? -1 : songs().getAdapter().getItemCount();
    }

    private static String title(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition is null for rows that are not laid out, so this only
        // works for rows on screen, such as position 0.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void homeShowsTheBannersAndOnePagePerCategoryWithItsSongs() {
        open();
        Banner banner = home().findViewById(R.id.banner);
        RecyclerView types = home().findViewById(R.id.rv_type);
        MainTestSupport.until(() -> types.getAdapter().getItemCount() == 3);
        MainTestSupport.until(() -> banner.getRealCount() == 2);
        // the first category 流行 opens on its first child 华语: one page of 10 songs
        MainTestSupport.until(() -> songCount() == 10);
        assertEquals("晴天的风", title(songs(), 0));

        // Tapping the second category row must also move the category pager to item 1.
        MainTestSupport.click(activity, types.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, ((ViewPager2) home().findViewById(R.id.vp_pager_ceo_data)).getCurrentItem());
        MainTestSupport.until(() -> songCount() == 1);
        assertEquals("林间溪水", title(songs(), 0));
    }

    @Test
    public void loadMoreAddsTheNextPageAndPullToRefreshReloadsTheList() {
        open();
        MainTestSupport.until(() -> songCount() == 10);
        // The grid sits directly inside the SmartRefreshLayout that pages it.
        SmartRefreshLayout list = (SmartRefreshLayout) songs().getParent();
        list.autoLoadMore();
        // The next page brings two more rows: 10 + 2 = 12.
        MainTestSupport.until(() -> songCount() == 12);

        // Round-tripping through a JSON string gives a new object, so changing aid, sort and title
        // below leaves row 101 in the store as it was.
        JSONObject song = JSONObject.parseObject(backend.store().find("musics", "aid", "101").toJSONString());
        backend.store().insert("musics", song.fluentPut("aid", "100").fluentPut("sort", 0).fluentPut("title", "新歌上架"));
        ((SmartRefreshLayout) home().findViewById(R.id.mRefreshLayout)).autoRefresh();
        // A refresh of the outer layout reloads from page one: the count drops back from 12 to 10,
        // and the inserted song, with sort 0, comes first.
        MainTestSupport.until(() -> songCount() == 10 && "新歌上架".equals(title(songs(), 0)));
    }

    @Test
    public void customizedEntryOpensTheRequestScreen() {
        open();
        MainTestSupport.click(activity, home().findViewById(R.id.ll_customized));
        // click already idled the looper, so the intent is recorded; getNextStartedActivity also
        // removes it from the record.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PersonalCustomizedActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void searchAndMessageIconsOpenTheirScreens() {
        open();
        Application app = RuntimeEnvironment.getApplication();
        home().findViewById(R.id.iv_search).performClick();
        // performClick skips MainTestSupport.click, so poll with peek, which leaves the intent in
        // place; the get below removes it, so the second wait sees only the message screen.
        MainTestSupport.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home().findViewById(R.id.iv_msg).performClick();
        MainTestSupport.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageBadgeShowsTheUnreadCountOfALoggedInUser() {
        // Logging in before open makes the home page request the unread count.
        MainTestSupport.loginAs(backend, 1);
        open();
        TextView badge = home().findViewById(R.id.tv_msg_num);
        MainTestSupport.until(() -> badge.getVisibility() == View.VISIBLE);
        // The expected count comes from the backend's own unread rule for user 1 and rows with
        // msgtype 1, so the test holds no fixed number.
        int unread = com.ixvera.backend.MessageApi.unread(backend.store(), backend.store().find("users", "id", 1),
                row -> com.ixvera.backend.Store.same(row.get("msgtype"), "1"));
        assertEquals(String.valueOf(unread), badge.getText().toString());
    }

    @Test
    public void miniPlayerShowsTheSongThePlayerAnnouncesAndOpensThePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        // A MusicService built by Robolectric; its binder is what the app should receive.
        MusicService.MusicBinder binder = (MusicService.MusicBinder) Robolectric.setupService(MusicService.class).onBind(new Intent());
        // Makes bindService for this component deliver that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), binder);
        open();
        // the app binds the player service on its first use
        MusicApplication.getApplication().getmMusicBinder();
        // The bind result arrives through the main looper, so poll until the application holds
        // this exact binder.
        MainTestSupport.until(() -> MusicApplication.getApplication().getmMusicBinder() == binder);
        View bar = home().findViewById(R.id.rl_play);
        assertEquals(View.GONE, bar.getVisibility());

        PlaySongBean song = new PlaySongBean();
        song.setAid("101");
        song.setSong_name("晴天的风");
        song.setDuration(215);
        binder.setPlaySongBeanList(new ArrayList<>(Collections.singletonList(song)));
        // Queue one song, then play it by aid; the player's announcement is what reveals the bar.
        binder.playMusic("101");
        MainTestSupport.until(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals("晴天的风", ((TextView) home().findViewById(R.id.tv_title)).getText().toString());

        MainTestSupport.click(activity, bar);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MusicPlayActivity.class.getName(), next.getComponent().getClassName());
        // The player screen learns which song to play from the aid extra.
        assertEquals("101", next.getStringExtra("aid"));
    }
}
