/*
 * Robolectric tests of a music category page. setUp starts the music test environment, builds a
 * MusicTypeBean with two children, and commits a MusicTabListFragment into a bare
 * AppCompatActivity with refresh enabled. The page shows the children as tabs in rv_type and as
 * MusicListFragment pages in a ViewPager2. Helpers find the page on screen, lay out its grid so
 * view holders exist, and read row texts and the play icon's drawable resource. The tests cover
 * paging, refresh, tab switching, and the play icon following the shared player binder.
 */
package com.ixvera.hotmusic.music;

import static com.ixvera.hotmusic.music.MusicTestSupport.binder;
import static com.ixvera.hotmusic.music.MusicTestSupport.click;
import static com.ixvera.hotmusic.music.MusicTestSupport.play;
import static com.ixvera.hotmusic.music.MusicTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.music.bean.MusicTypeBean;
import com.ixvera.hotmusic.music.fragment.MusicListFragment;
import com.ixvera.hotmusic.music.fragment.MusicTabListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A category page (MusicTabListFragment) with its sub-category tabs, each a MusicListFragment grid from the
 * backend stand-in, and the rows' play icons driven by the player service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicListFragmentTest {

    private Backend backend;
    /**
     * The page under test; the tests reach its child lists through its child fragment manager.
     */
    private MusicTabListFragment page;

    @Before
    public void setUp() {
        backend = MusicTestSupport.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MusicTypeBean pop = type("1", "流行");
        pop.setChildren(new ArrayList<>(Arrays.asList(type("11", "华语"), type("12", "欧美"))));
        page = new MusicTabListFragment();
        android.os.Bundle args = new android.os.Bundle();
        // The parent category travels as a Serializable under "musicType". Its two children are
        // what the tab list and the pager show.
        args.putSerializable("musicType", pop);
        args.putBoolean("enableRefresh", true);
        page.setArguments(args);
        // commitNow attaches the fragment synchronously, so requireView works as soon as setUp
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    private static MusicTypeBean type(String aid, String title) {
        MusicTypeBean type = new MusicTypeBean();
        type.setAid(aid);
        type.setTitle(title);
        return type;
    }

    private MusicListFragment shownList() {
        int item = ((ViewPager2) page.requireView().findViewById(R.id.vp_music)).getCurrentItem();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is
        // its position by default. The fragment is added later on the main looper, so the helper
        // waits for it.
        until("page " + item, () -> page.getChildFragmentManager().findFragmentByTag("f" + item) != null);
        return (MusicListFragment) page.getChildFragmentManager().findFragmentByTag("f" + item);
    }

    private static RecyclerView grid(MusicListFragment list) {
        return list.requireView().findViewById(R.id.rv_content);
    }

    private static View row(MusicListFragment list, int position) {
        RecyclerView grid = grid(list);
        // Without a measure and layout pass, findViewHolderForAdapterPosition returns null for
        // rows never laid out. A fixed 1080 by 4000 box gives the grid room to bind the rows the
        // tests read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // The Robolectric drawable shadow records the resource id the drawable was loaded from, so
        // icons are compared by mipmap id.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void subCategoryTabsGridRefreshAndLoadMore() {
        RecyclerView tabs = page.requireView().findViewById(R.id.rv_type);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getAdapter().getItemCount());

        MusicListFragment list = shownList();
        until("first page", () -> grid(list).getAdapter().getItemCount() == 10);
        View first = row(list, 0);
        assertEquals("晴天的风", text(first, R.id.tv_title));
        assertEquals("03:35", text(first, R.id.tv_time));

        // The first sub-category has 12 songs: the first page shows 10, and load-more appends the
        // other 2.
        list.onLoadMore(list.requireView().findViewById(R.id.srl_refresh));
        until("second page", () -> grid(list).getAdapter().getItemCount() == 12);

        // A new song with sort 0 in sub-category 11 goes straight into the backend's musics table,
        // so only a reload can show it.
        backend.store().table("musics").add(new JSONObject(true).fluentPut("aid", "199").fluentPut("musictype_id", 11)
                .fluentPut("sort", 0).fluentPut("title", "新歌").fluentPut("author", "林一").fluentPut("thumb", "/files/music/cover_199.png")
                .fluentPut("file", new JSONObject().fluentPut("path", "/files/music/101.wav").fluentPut("duration", 215))
                .fluentPut("vip", "0").fluentPut("category", "1").fluentPut("is_needmoney", "0").fluentPut("looknum", 1));
        page.onRefresh();
        // Refresh replaces the 12 loaded rows with a fresh first page of 10 instead of appending,
        // and the new song now sorts first.
        until("refreshed", () -> grid(list).getAdapter().getItemCount() == 10 && "新歌".equals(text(row(list, 0), R.id.tv_title)));

        RecyclerView.ViewHolder west = tabs.findViewHolderForAdapterPosition(1);
        // Tapping the second tab must move the pager to item 1. The fragment tagged "f1" then
        // loads the one song of that sub-category.
        click(west.itemView);
        assertEquals(1, ((ViewPager2) page.requireView().findViewById(R.id.vp_music)).getCurrentItem());
        MusicListFragment westList = shownList();
        until("欧美", () -> grid(westList).getAdapter().getItemCount() == 1);
        assertEquals("Morning Road", text(row(westList, 0), R.id.tv_title));
    }

    @Test
    public void playIconPlaysAtTheFirstTapWithoutTheScreenAndFollowsThePlayer() {
        MusicListFragment list = shownList();
        until("first page", () -> grid(list).getAdapter().getItemCount() == 10);
        View second = row(list, 1);
        // Before anything plays, every row shows the plain play icon.
        assertEquals(R.mipmap.ic_music_play, icon(second));

        click(second.findViewById(R.id.iv_play));
        // play advances the simulated clock so the service can prepare and start the song. Tapping
        // the icon of row 1 plays song 102 in place.
        play(100);
        assertEquals("102", binder().getCurrentSong().getAid());
        assertTrue(binder().getPlayState());
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The row is fetched again after 5 seconds because the adapter rebinds it when the player
        // state changes.
        play(5_000);
        View playing = row(list, 1);
        assertEquals(R.mipmap.ic_music_list_playing, icon(playing));
        assertEquals("03:12", text(playing, R.id.tv_time));

        // A second tap on the icon of the song now playing pauses it instead of restarting it, and
        // the icon turns back to play.
        click(playing.findViewById(R.id.iv_play));
        assertFalse(binder().getPlayState());
        assertEquals(R.mipmap.ic_music_play, icon(row(list, 1)));

        // the list went to the player too: the next song is the row below
        binder().next();
        play(100);
        assertEquals("103", binder().getCurrentSong().getAid());
    }
}
