/*
 * Covers the two ways into the notice detail screen. A NoticeMessage passed in the data extra is
 * shown as given. An MSG_ID alone makes the screen fetch that announcement, show its title, time
 * and HTML, and mark it read in the backend store.
 */
package com.ixvera.hotmusic.message;

import static com.ixvera.hotmusic.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.message.bean.NoticeMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticeDetailActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = MessageTestSupport.start("1");
    }

    private static String text(NoticeDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The HTML last passed to loadDataWithBaseURL, or null before any load. Robolectric's WebView
     * shadow records it without rendering.
     */
    private static String page(NoticeDetailActivity activity) {
        WebView web = activity.findViewById(R.id.wv_det);
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aHandedMessageIsShownAsIs() {
        NoticeMessage message = new NoticeMessage();
        message.setAid("3");
        message.setTitle("欢迎加入热门音乐");
        message.setCreate_time("2025-01-02 08:00");
        message.setContent("<p>注册成功，快去收听今日推荐吧。</p>");
        // MSG_ID and data are both given; the shown fields match the handed message.
        NoticeDetailActivity activity = Robolectric.buildActivity(NoticeDetailActivity.class,
                new Intent().putExtra("MSG_ID", "3").putExtra("data", message)).setup().get();
        assertEquals("欢迎加入热门音乐", text(activity, R.id.tv_notice_detail_title));
        assertEquals("2025-01-02 08:00", text(activity, R.id.tv_notice_detail_time));
        // Only containment is checked, not the whole page the screen builds.
        assertTrue(page(activity).contains("注册成功，快去收听今日推荐吧。"));
    }

    @Test
    public void anAnnouncementGivenByIdIsFetchedAndMarkedRead() {
        NoticeDetailActivity activity = Robolectric.buildActivity(NoticeDetailActivity.class,
                new Intent().putExtra("MSG_ID", "2")).setup().get();
        // The fetch answers after setup, so the test waits for the page to be loaded.
        until(() -> page(activity) != null);
        assertEquals("年度会员限时优惠", text(activity, R.id.tv_notice_detail_title));
        assertEquals("2025-01-08 08:00", text(activity, R.id.tv_notice_detail_time));
        assertTrue(page(activity).contains("活动期间开通年度会员立享八折。"));
        // Fetching announcement 2 by id also sets is_read on its status row.
        assertEquals(1, backend.store().find("message_status", "message_id", 2).getIntValue("is_read"));
    }
}
