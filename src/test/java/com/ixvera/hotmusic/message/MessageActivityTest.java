/*
 * Tests the message centre screen for user 1: its two rows with unread count and newest entry,
 * load-more, row deletion, and row taps. The test object subscribes to RefreshSysMsgEvent and
 * counts each event in replies. setUp waits for the first one, and later tests wait for the count
 * to rise after a reload. tearDown unregisters it so no later test's events reach it.
 */
package com.ixvera.hotmusic.message;

import static com.ixvera.hotmusic.message.MessageTestSupport.click;
import static com.ixvera.hotmusic.message.MessageTestSupport.column;
import static com.ixvera.hotmusic.message.MessageTestSupport.nextStarted;
import static com.ixvera.hotmusic.message.MessageTestSupport.showsContent;
import static com.ixvera.hotmusic.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.message.events.RefreshSysMsgEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageActivityTest {

    private Backend backend;
    private ActivityController<MessageActivity> controller;
    private MessageActivity activity;
    private RecyclerView list;
    private SmartRefreshLayout refresh;

    /** Replies the screen has handled: it posts RefreshSysMsgEvent for each one. */
    private int replies;

    @Subscribe
    public void onRefreshSysMsg(RefreshSysMsgEvent event) {
        replies++;
    }

    @Before
    public void setUp() {
        backend = MessageTestSupport.start("1");
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(MessageActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.rv_msg);
        refresh = activity.findViewById(R.id.srl_refresh);
        // Every test starts with the first reply handled and the content view showing.
        until(() -> replies == 1);
        assertTrue(showsContent(activity));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void centreShowsAnnouncementsAndSystemMessagesWithUnreadAndNewest() {
        assertEquals(Arrays.asList("平台公告", "系统消息"), column(list, R.id.tv_title));
        assertEquals(Arrays.asList("年度会员限时优惠", "您的定制歌曲已上线"), column(list, R.id.tv_content));
        assertEquals(Arrays.asList("2025-01-08 08:00", "2025-01-09 08:00"), column(list, R.id.tv_time));
        // The announcements row shows an unread badge of 1. The system-messages row keeps its
        // badge view invisible, which keeps the layout.
        assertEquals("1", column(list, R.id.tv_msgNum).get(0));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_msgNum).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.tv_msgNum).getVisibility());
    }

    @Test
    public void returningFromTheAnnouncementsShowsThemRead() {
        // Opening the announcement list marks them read on the server, as NoticeListActivityTest
        // also checks.
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        RecyclerView rows = notices.findViewById(R.id.rv_content);
        until(() -> rows.getAdapter().getItemCount() == 2);
        // Pausing and resuming makes the centre reload, which the second reply marks.
        controller.pause().resume();
        until(() -> replies == 2);
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.tv_msgNum).getVisibility());
    }

    @Test
    public void loadMoreAddsNoSecondCopyOfTheRowsAndEnds() {
        // Load-more brings a second reply, yet the list still holds the same two rows, so the
        // reload replaced them rather than appending.
        MessageTestSupport.pull(refresh, false);
        assertEquals(2, replies);
        assertEquals(Arrays.asList("平台公告", "系统消息"), column(list, R.id.tv_title));
        // autoLoadMore refuses once the layout has been told there is no more data.
        assertFalse("no more data", refresh.autoLoadMore());
    }

    @Test
    public void deletingARowMakesTheServerForgetIt() {
        // The tapped row leaves the list at once, before the server confirms.
        click(list.getChildAt(1).findViewById(R.id.tv_delete));
        assertEquals(Arrays.asList("平台公告"), column(list, R.id.tv_title));
        // Waits until the store holds two status rows marked deleted.
        until(() -> backend.store().rows("message_status", row -> row.getIntValue("is_delete") == 1).size() == 2);

        // A full refresh from the server still leaves the deleted row out.
        MessageTestSupport.pull(refresh, true);
        assertEquals(2, replies);
        assertEquals(Arrays.asList("平台公告"), column(list, R.id.tv_title));
    }

    @Test
    public void aRowOpensItsNoticeList() {
        // The second row is the system messages, so the list opens with type 2.
        click(list.getChildAt(1).findViewById(R.id.ll_left));
        Intent next = nextStarted();
        assertEquals(NoticeListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
    }
}
