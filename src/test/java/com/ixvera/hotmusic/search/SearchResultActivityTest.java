/*
 * Drives the search results screen end to end under Robolectric. Each test first resets the app
 * through SearchTestSupport.start, then opens the screen by its ARouter route and waits on the
 * list adapter's data. open takes the Intent that routing recorded on the shadow application and
 * builds the activity from it, so the extras arrive exactly as routed. The tap test first builds
 * the player service and registers it as bound and running, because tapping a result row starts
 * MusicPlayActivity with that song's id and play URL.
 */
package com.ixvera.hotmusic.search;

import static com.ixvera.hotmusic.search.SearchTestSupport.count;
import static com.ixvera.hotmusic.search.SearchTestSupport.pass;
import static com.ixvera.hotmusic.search.SearchTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.music.MusicPlayActivity;
import com.ixvera.hotmusic.music.app.MusicApplication;
import com.ixvera.hotmusic.music.service.MusicService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchResultActivityTest {

    /**
     * Set by open, so every test calls open before reading these.
     */
    private SearchResultActivity activity;
    private EditText input;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Runs before every test so the backend, signed-in user and ARouter start over; ARouter is
        // destroyed and re-initialised because each Robolectric test gets a new application.
        SearchTestSupport.start();
    }

    /** Opens the results page through its route, with these extras. */
    private void open(String extra, String value) {
        // Under Robolectric, navigation only records the start on the shadow application; the next
        // line reads the recorded Intent back.
        ARouter.getInstance().build("/search/SearchResultActivity").withString(extra, value).navigation();
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the activity through create, start and resume with the routed Intent, so
        // it reads its extras the way it does in the app.
        activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        input = activity.findViewById(R.id.et_input);
        // Polls until rv_content can be found, then keeps that view for the assertions that
        // follow.
        Idle.until(() -> activity.findViewById(R.id.rv_content) != null);
        list = activity.findViewById(R.id.rv_content);
    }

    private List<String> titles() {
        // Titles of all rows in adapter order; rows lays the list out first so each position has a
        // bound holder to read from.
        return rows(list, R.id.tv_title);
    }

    @Test
    public void songsMatchingTheKeyAndRequeriedAsItIsEdited() {
        open("searchKey", "风");
        // The key arrives as the searchKey extra and results come back later, so the test waits
        // for data before checking the prefilled field and the two matching titles in order.
        Idle.until(() -> count(list) > 0);
        assertEquals("风", input.getText().toString());
        assertEquals(Arrays.asList("晴天的风", "风筝"), titles());

        // Editing the field re-queries with no submit action; the wait ends only when the list
        // holds exactly that one title.
        input.setText("晚");
        Idle.until(() -> titles().equals(Collections.singletonList("晚安")));
        // a key no song matches empties the list
        input.setText("无此歌");
        Idle.until(() -> count(list) == 0);

        // Lets more than 500 ms pass so the clear tap is not dropped as a repeat click.
        pass(600);
        activity.findViewById(R.id.iv_clear).performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_clear).getVisibility());
        // Clearing empties the field, makes the clear icon INVISIBLE rather than GONE, and empties
        // the results.
        assertEquals(0, count(list));
    }

    @Test
    public void withoutAKeyItListsEverySongAndAnEmptySearchClearsIt() {
        // how StartPage opens it: a category, no searchKey
        open("sortId", "3");
        // With sortId and no searchKey the screen lists ten songs, and the first is the same title
        // the keyed search put first.
        Idle.until(() -> count(list) > 0);
        assertEquals(10, count(list));
        assertEquals("晴天的风", titles().get(0));

        // Submitting an empty field from the keyboard shows the prompt toast and leaves the list
        // empty instead of listing everything again.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入歌曲名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(list));
    }

    /** The player service as the system runs it (created, listed as running, bound to the app), started by MusicApplication. */
    private static void startPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created directly, and its binder is handed to the shadow application so a
        // later bindService for this component connects to it.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        ComponentName name = new ComponentName(app, MusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(null));
        // The binding and the running-services entry are both in place before initModuleApp runs;
        // idling the main looper afterwards lets work queued by that call finish.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = name;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        new MusicApplication().initModuleApp(app);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tappingAResultOpensThePlayerWithThatSong() {
        startPlayer();
        open("searchKey", "风");
        // Waits for exactly the two matches so that position 1 is the second result.
        Idle.until(() -> count(list) == 2);
        SearchTestSupport.row(list, 1).performClick();
        // The row click starts the player, passing the song id as aid and a play_url that contains
        // the file path for that id, which is 108 for this row.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MusicPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("108", next.getStringExtra("aid"));
        assertTrue(next.getStringExtra("play_url").contains("/files/music/108."));
    }
}
