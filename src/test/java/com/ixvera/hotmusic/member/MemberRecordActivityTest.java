/*
 * Robolectric test of MemberRecordActivity's purchase history for user 1, whom
 * MemberTestSupport.start logs in. The test fills member_records, then drives the screen's
 * SmartRefreshLayout through the first page, a load-more, an empty page and a pull-to-refresh,
 * checking the adapter's rows after each load settles.
 */
package com.ixvera.hotmusic.member;

import static com.ixvera.hotmusic.member.MemberTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.member.adapter.MemberRecordAdapter;
import com.ixvera.hotmusic.member.bean.MemberRecordBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A plain Application is used; MemberTestSupport.start does the module, network and ARouter setup
 * itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemberRecordActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = MemberTestSupport.start();
    }

    /**
     * new JSONObject(true) keeps fields in insertion order.
     */
    private void record(int user, String level, String money, String time) {
        backend.store().insert("member_records", new JSONObject(true).fluentPut("user_id", user)
                .fluentPut("userlevel_name", level).fluentPut("real_money", money).fluentPut("create_time", time));
    }

    /** Waits until the refresh layout has started and finished its load. */
    private static void settle(SmartRefreshLayout refresh) {
        // Waiting for the state to leave None first keeps the second wait from passing before the
        // load has begun.
        until("load starts", () -> refresh.getState() != RefreshState.None);
        until("load ends", () -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void historyComesNewestFirstInPagesOfTen() {
        for (int i = 1; i <= 12; i++) {
            // Days 1 to 12 of one month for user 1: even days are yearly at 198.00, odd days
            // monthly at 18.00; %02d pads day 5 to 05.
            record(1, i % 2 == 0 ? "年度会员" : "月度会员", i % 2 == 0 ? "198.00" : "18.00", String.format("2026-01-%02d 10:00:00", i));
        }
        // A row of user 2, which must never show in user 1's list.
        record(2, "年度会员", "198.00", "2026-02-01 10:00:00");
        MemberRecordActivity activity = Robolectric.buildActivity(MemberRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        List<MemberRecordBean> rows = ((MemberRecordAdapter) list.getAdapter()).getData();
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_refresh);
        // Newest first, so row 0 is day 12, an even day: yearly at 198.00.
        until("first page", () -> rows.size() == 10 && refresh.getState() == RefreshState.None);
        assertEquals("2026-01-12 10:00:00", rows.get(0).getCreate_time());
        assertEquals("年度会员", rows.get(0).getUserlevel_name());
        assertEquals("198.00", rows.get(0).getReal_money());

        assertTrue(refresh.autoLoadMore());
        settle(refresh);
        // The second page holds the two oldest rows, ending with day 1 at index 11.
        assertEquals(12, rows.size());
        assertEquals("2026-01-01 10:00:00", rows.get(11).getCreate_time());

        // a third page is empty: the list says there is no more
        assertTrue(refresh.autoLoadMore());
        settle(refresh);
        assertEquals(12, rows.size());
        // After the empty page, autoLoadMore returns false.
        assertFalse(refresh.autoLoadMore());

        // pulling down starts again from the first page
        record(1, "月度会员", "18.00", "2026-03-01 10:00:00");
        assertTrue(refresh.autoRefresh());
        settle(refresh);
        // User 1 now has 13 rows, but a refresh replaces the list with page one: 10 rows led by
        // the new March row.
        assertEquals(10, rows.size());
        assertEquals("2026-03-01 10:00:00", rows.get(0).getCreate_time());
    }
}
