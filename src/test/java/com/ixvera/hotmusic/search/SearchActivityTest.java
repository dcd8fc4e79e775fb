/*
 * Robolectric tests of SearchActivity: suggestions in rv_lenovo as the input changes, search by
 * the editor action, the history list in rv_content and batches of hot searches in rv_discover.
 * Tests that need history save it under HISTORY_KEY through SPObjectUtils before open builds the
 * activity, then read lists and the saved history through the SearchTestSupport helpers. Several
 * taps only take effect after pass lets time go by, which the tests wait for before checking.
 */
package com.ixvera.hotmusic.search;

import static com.ixvera.hotmusic.search.SearchTestSupport.HISTORY_KEY;
import static com.ixvera.hotmusic.search.SearchTestSupport.assertSearched;
import static com.ixvera.hotmusic.search.SearchTestSupport.history;
import static com.ixvera.hotmusic.search.SearchTestSupport.pass;
import static com.ixvera.hotmusic.search.SearchTestSupport.row;
import static com.ixvera.hotmusic.search.SearchTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.hotmusic.Idle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchActivityTest {

    /**
     * Replaced on each open; the clear-all test opens twice to check that the cleared state
     * persists.
     */
    private SearchActivity activity;
    private EditText input;

    @Before
    public void setUp() {
        SearchTestSupport.start();
    }

    private void open() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        input = activity.findViewById(R.id.et_input);
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void typingShowsMatchingTitlesAndTappingOneSearches() {
        open();
        RecyclerView lenovo = list(R.id.rv_lenovo);
        input.setText("风");
        // Suggestions arrive asynchronously; both titles containing 风 are listed.
        Idle.until(() -> lenovo.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("晴天的风", "风筝"), rows(lenovo, R.id.tv_name));

        // back closes the suggestions first
        activity.onBackPressed();
        // The first back only hides the suggestions, and the activity keeps running.
        assertEquals(View.GONE, lenovo.getVisibility());
        assertFalse(activity.isFinishing());

        input.setText("风筝");
        Idle.until(() -> lenovo.getVisibility() == View.VISIBLE && lenovo.getAdapter().getItemCount() == 1);
        // Tapping a suggestion searches for it and makes it the only history entry.
        row(lenovo, 0).performClick();
        assertSearched("风筝");
        assertEquals(Collections.singletonList("风筝"), history());
        // the suggestion request the tap's text started does not bring the list back
        pass(1000);
        // A second later the list is still hidden, although setting the text started another
        // suggestion request.
        assertEquals(View.GONE, lenovo.getVisibility());
    }

    @Test
    public void searchActionPutsTheQueryFirstInThisUsersHistory() {
        SPObjectUtils.getInstance().saveObject(HISTORY_KEY, Arrays.asList("晚安", "风筝"));
        // History saved under "1_searchHistory" must not appear in this screen's list.
        SPObjectUtils.getInstance().saveObject("1_searchHistory", Collections.singletonList("春日"));
        open();
        assertEquals(Arrays.asList("晚安", "风筝"), rows(list(R.id.rv_content), R.id.tv_content));

        // The query is trimmed to 风筝 and moved to the front, appearing once rather than twice.
        input.setText("  风筝 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertSearched("风筝");
        assertEquals(Arrays.asList("风筝", "晚安"), history());
        assertEquals(Arrays.asList("风筝", "晚安"), rows(list(R.id.rv_content), R.id.tv_content));

        // a blank query only shows the hint
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Blank after trimming: only the toast, no activity started and the history unchanged.
        assertEquals("请输入歌曲名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Arrays.asList("风筝", "晚安"), history());
    }

    @Test
    public void historyTapSearchesAgainAndLongPressDeletesOneEntry() {
        SPObjectUtils.getInstance().saveObject(HISTORY_KEY, Arrays.asList("晚安", "风筝", "春日"));
        open();
        RecyclerView rows = list(R.id.rv_content);
        row(rows, 1).performClick();
        // A history tap does not search at once; nothing is started until pass(600).
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        pass(600);
        assertSearched("风筝");
        // The tapped entry moves to the front while the rest keep their order.
        assertEquals(Arrays.asList("风筝", "晚安", "春日"), history());

        View entry = row(rows, 1);
        // The delete icon stays INVISIBLE until a long press; tapping it then removes 晚安 from both
        // the saved history and the list.
        assertEquals(View.INVISIBLE, entry.findViewById(R.id.iv_del).getVisibility());
        entry.performLongClick();
        View del = row(rows, 1).findViewById(R.id.iv_del);
        assertEquals(View.VISIBLE, del.getVisibility());
        del.performClick();
        assertEquals(Arrays.asList("风筝", "春日"), history());
        assertEquals(Arrays.asList("风筝", "春日"), rows(rows, R.id.tv_content));
    }

    @Test
    public void clearAllAsksFirstAndStaysCleared() {
        SPObjectUtils.getInstance().saveObject(HISTORY_KEY, Arrays.asList("晚安", "风筝"));
        open();
        pass(600);
        activity.findViewById(R.id.iv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog deletes nothing; the history keeps 2 entries until confirm.
        assertEquals(2, history().size());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_noData).getVisibility());
        assertTrue(history().isEmpty());

        // A new activity reads the cleared history: no rows and the no-data view.
        open();
        assertEquals(0, list(R.id.rv_content).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_noData).getVisibility());
    }

    @Test
    public void hotSearchesShowABatchRefreshToTheNextAndTapSearches() {
        open();
        RecyclerView hot = list(R.id.rv_discover);
        // The hot list loads asynchronously and shows a batch of six once rl_discover is visible.
        Idle.until(() -> activity.findViewById(R.id.rl_discover).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("晴天", "城市夜色", "远方", "小巷", "旧照片", "海边"), rows(hot, R.id.tv_content));

        pass(600);
        // Refresh replaces the six with the next six; the wait keys on the new first entry.
        activity.findViewById(R.id.tv_refresh).performClick();
        Idle.until(() -> rows(hot, R.id.tv_content).get(0).equals("星光"));
        assertEquals(Arrays.asList("星光", "风筝", "春日", "回声", "落叶", "晚安"), rows(hot, R.id.tv_content));

        // Row 3 of the new batch is 回声; tapping it searches and makes it the only history entry.
        row(hot, 3).performClick();
        assertSearched("回声");
        assertEquals(Collections.singletonList("回声"), history());
    }
}
