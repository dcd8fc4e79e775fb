/*
 * Tests the notice list screen for both types the intent can carry: 1 for announcements and 2 for
 * the user's system messages. It checks each type's title and rows, and what a tapped row hands to
 * NoticeDetailActivity: only an id for an announcement, the whole NoticeMessage for a system
 * message. It also checks pull-to-refresh picking up a new row, and ending without change when the
 * server refuses the token. Each test waits for the first load to reach two rows before acting.
 */
package com.ixvera.hotmusic.message;

import static com.ixvera.hotmusic.message.MessageTestSupport.click;
import static com.ixvera.hotmusic.message.MessageTestSupport.column;
import static com.ixvera.hotmusic.message.MessageTestSupport.nextStarted;
import static com.ixvera.hotmusic.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.message.bean.NoticeMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticeListActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = MessageTestSupport.start("1");
    }

    private NoticeListActivity open(int type) {
        // setup() brings the screen to resumed, and its first request is then in flight.
        return Robolectric.buildActivity(NoticeListActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void announcementsAreListedAndMarkedReadAndARowOpensItsDetailById() {
        NoticeListActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        until(() -> list.getAdapter().getItemCount() == 2);
        // The header title follows the type extra.
        assertEquals("平台公告", ((TextView) activity.findViewById(R.id.center_title)).getText().toString());
        assertEquals(Arrays.asList("年度会员限时优惠", "平台公告：新曲上线"), column(list, R.id.tv_notice_title));
        // Listing the announcements marks announcement 2 read on the server.
        assertEquals(1, backend.store().find("message_status", "message_id", 2).getIntValue("is_read"));

        // The first announcement row hands on only its id, with no data extra, so the detail
        // screen fetches the announcement itself.
        click(list.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(NoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("MSG_ID"));
        assertNull(next.getSerializableExtra("data"));
    }

    @Test
    public void systemMessagesAreTheUsersOwnAndARowHandsItsMessageOn() {
        NoticeListActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("系统消息", ((TextView) activity.findViewById(R.id.center_title)).getText().toString());
        // System messages are listed for user 1 only.
        assertEquals(Arrays.asList("您的定制歌曲已上线", "欢迎加入热门音乐"), column(list, R.id.tv_notice_title));

        // A system-message row hands the whole NoticeMessage on, HTML content included, so the
        // detail screen needs no fetch.
        click(list.getChildAt(1));
        NoticeMessage handed = (NoticeMessage) nextStarted().getSerializableExtra("data");
        assertEquals("欢迎加入热门音乐", handed.getTitle());
        assertEquals("<p>注册成功，快去收听今日推荐吧。</p>", handed.getContent());
    }

    @Test
    public void pullToRefreshShowsANewAnnouncement() {
        NoticeListActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        until(() -> list.getAdapter().getItemCount() == 2);
        // A new type-1 announcement is written straight into the store after the first load.
        backend.store().insert("messages", new JSONObject().fluentPut("user_id", 0).fluentPut("msgtype", 1)
                .fluentPut("type", 1).fluentPut("title", "春节放假通知").fluentPut("content", "<p>客服春节期间暂停服务。</p>"));
        MessageTestSupport.pull(activity.findViewById(R.id.srl_refresh), true);
        // The refresh shows the new announcement at the top and grows the list from two rows to
        // three.
        assertEquals("春节放假通知", column(list, R.id.tv_notice_title).get(0));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshEndsOnAnErrorReply() {
        NoticeListActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        until(() -> list.getAdapter().getItemCount() == 2);
        // signed in on another phone: this one's token is refused (code -201, no data)
        backend.store().find("users", "id", "1").put("user_token", "token_of_the_other_phone");
        MessageTestSupport.pull(activity.findViewById(R.id.srl_refresh), true);
        // pull returned, so the layout went back to idle, and the refused reply left the two rows
        // in place.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
