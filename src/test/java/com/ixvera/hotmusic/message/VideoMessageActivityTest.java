/*
 * Robolectric tests of the per-type message screen. It is opened with an int "type" extra (6, 7
 * and 8 here) that picks its title and which messages it lists. Each test starts the test backend
 * through MessageTestSupport, may add comment rows, opens the activity, and waits with until for
 * the asynchronous load. The tests then check rows, paging through the SmartRefreshLayout, a
 * failed load-more, and the empty and no-user cases.
 */
package com.ixvera.hotmusic.message;

import static com.ixvera.hotmusic.message.MessageTestSupport.column;
import static com.ixvera.hotmusic.message.MessageTestSupport.showsContent;
import static com.ixvera.hotmusic.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.backend.TestBackend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoMessageActivityTest {

    /**
     * setup drives the activity through create, start and resume with the type extra. The first
     * page load starts there but finishes later, so callers wait with until.
     */
    private static VideoMessageActivity open(int type) {
        return Robolectric.buildActivity(VideoMessageActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    /** Eleven comments to user 1 on top of the seed's two. */
    private static void comments(Backend backend) {
        // create_time grows with i, so comment 11 is the newest. The first-row assertion expecting
        // "第11条评论" relies on newest-first order.
        for (int i = 1; i <= 11; i++) {
            backend.store().insert("messages", new JSONObject().fluentPut("user_id", 1).fluentPut("msgtype", 6)
                    .fluentPut("from_user_id", 2).fluentPut("order_sn", "401").fluentPut("title", "评论了你的视频")
                    .fluentPut("content", "第" + i + "条评论").fluentPut("create_time", 1736500000 + i));
        }
    }

    @Test
    public void commentsComePagedAndAnEmptyPageEndsTheList() {
        comments(MessageTestSupport.start("1"));
        VideoMessageActivity activity = open(6);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_refresh);
        until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("评论消息", ((TextView) activity.findViewById(R.id.center_title)).getText().toString());
        assertEquals("第11条评论", column(list, R.id.tv_content).get(0));
        assertEquals("小王", column(list, R.id.tv_name).get(0));

        // Eleven added plus the two seeded make 13 comments, and the first page stopped at 10.
        // This pull brings the last 3. The next pull gets an empty page, which must leave the
        // count at 13 and turn autoLoadMore off.
        MessageTestSupport.pull(refresh, false);
        assertEquals(13, list.getAdapter().getItemCount());
        MessageTestSupport.pull(refresh, false);
        assertEquals(13, list.getAdapter().getItemCount());
        assertFalse("no more data", refresh.autoLoadMore());
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() {
        comments(MessageTestSupport.start("1"));
        VideoMessageActivity activity = open(6);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_refresh);
        until(() -> list.getAdapter().getItemCount() == 10);
        // Stopping the backend makes the next load-more fail. A new backend with the same comments
        // is then started. The retry must end at 13, so it asked for page two again rather than
        // moving on to page three.
        Backend.stop();
        MessageTestSupport.pull(refresh, false);
        comments(TestBackend.start());
        MessageTestSupport.pull(refresh, false);
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void aTypeWithoutMessagesShowsAnEmptyList() {
        MessageTestSupport.start("2");
        VideoMessageActivity activity = open(7);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        until(() -> showsContent(activity));
        assertEquals("点赞消息", ((TextView) activity.findViewById(R.id.center_title)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void likesShowWithoutTheContentLine() {
        MessageTestSupport.start("1");
        VideoMessageActivity activity = open(7);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("赞了你的视频"), column(list, R.id.tv_type));
        // For likes (type 7) the row hides its tv_content line entirely with GONE instead of
        // leaving it empty.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_content).getVisibility());
    }

    @Test
    public void aLoggedOutVisitorGetsTheListInsteadOfAnEndlessSpinner() {
        // With start(null) the screen must still leave its loading state, so showsContent holds
        // straight after setup without any waiting.
        MessageTestSupport.start(null);
        VideoMessageActivity activity = open(8);
        assertTrue(showsContent(activity));
    }
}
