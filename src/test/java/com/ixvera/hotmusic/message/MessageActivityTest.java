package com.ixvera.hotmusic.message;

import static com.ixvera.hotmusic.message.MessageTestSupport.click;
import static com.ixvera.hotmusic.message.MessageTestSupport.column;
import static com.ixvera.hotmusic.message.MessageTestSupport.nextStarted;
import static com.ixvera.hotmusic.message.MessageTestSupport.showsContent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.message.events.RefreshSysMsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageActivityTest {

    private Backend backend;
    private MessageActivity activity;
    private RecyclerView list;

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
        activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_msg);
        Idle.until(() -> replies == 1);
        assertTrue(showsContent(activity));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void centreShowsAnnouncementsAndSystemMessagesWithUnreadAndNewest() {
        assertEquals(Arrays.asList("平台公告", "系统消息"), column(list, R.id.tv_title));
        assertEquals(Arrays.asList("1", "2"), column(list, R.id.tv_msgNum));
        assertEquals(Arrays.asList("年度会员限时优惠", "您的定制歌曲已上线"), column(list, R.id.tv_content));
        assertEquals(Arrays.asList("2025-01-08 08:00", "2025-01-09 08:00"), column(list, R.id.tv_time));
    }

    @Test
    public void loadMoreAddsNoSecondCopyOfTheRows() {
        activity.onLoadMore(activity.findViewById(R.id.srl_refresh));
        Idle.until(() -> replies == 2);
        assertEquals(Arrays.asList("平台公告", "系统消息"), column(list, R.id.tv_title));
    }

    @Test
    public void deletingARowMakesTheServerForgetIt() {
        click(list.getChildAt(1).findViewById(R.id.tv_delete));
        assertEquals(Arrays.asList("平台公告"), column(list, R.id.tv_title));
        Idle.until(() -> backend.store().rows("message_status", row -> row.getIntValue("is_delete") == 1).size() == 2);

        activity.onRefresh(activity.findViewById(R.id.srl_refresh));
        Idle.until(() -> replies == 2);
        assertEquals(Arrays.asList("平台公告"), column(list, R.id.tv_title));
    }

    @Test
    public void aRowOpensItsNoticeList() {
        click(list.getChildAt(1).findViewById(R.id.ll_left));
        Intent next = nextStarted();
        assertEquals(NoticeListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
    }
}
