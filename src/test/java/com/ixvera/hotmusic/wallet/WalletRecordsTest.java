/*
 * Runs Robolectric tests of two record screens: balance details split into tabs by change type,
 * and the withdraw records list, which loads in pages. Each test seeds backend rows whose
 * `create_time` is in Unix seconds, some 40 days old and some from now, and opens the activity
 * directly. It waits until the adapters hold the expected rows. Then it picks today in the
 * calendar dialog and checks that only today's rows remain in the filtered list. `until`, `settle`
 * and `requestsDone` cover loads that answer off the main thread.
 */
package com.ixvera.hotmusic.wallet;

import static com.ixvera.hotmusic.wallet.WalletTestSupport.click;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.pickDay;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.requestsDone;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.text;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.today;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.wallet.adapter.UserWalletAdapter;
import com.ixvera.hotmusic.wallet.adapter.WithdrawalDetailAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletRecordsTest {

    /**
     * One day in seconds (86400), matching `now()`, because `create_time` is stored in seconds
     * rather than milliseconds.
     */
    private static final long DAY = 24 * 3600;
    private Backend backend;

    @Before
    public void setUp() {
        backend = WalletTestSupport.start();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Adds a balance change for user 1. `type` is the `change_type` that tabs 3 and 4 filter on,
     * while tab 0 lists every type.
     */
    private void log(int type, String money, String remark, long time) {
        // `JSONObject(true)` keeps the fields in insertion order.
        backend.store().insert("money_logs", new JSONObject(true).fluentPut("user_id", 1).fluentPut("change_type", type)
                .fluentPut("change_money", money).fluentPut("remark", remark).fluentPut("create_time", time));
    }

    /**
     * Finds a tab by its `changeType` argument rather than by page position. The fragment's view
     * must already exist, and an unknown type fails the test with an `AssertionError`.
     */
    private static UserWalletAdapter tab(UserWalletDetailActivity detail, int changeType) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("changeType") == changeType) {
                RecyclerView list = fragment.getView().findViewById(R.id.rv_content);
                return (UserWalletAdapter) list.getAdapter();
            }
        }
        throw new AssertionError("no tab " + changeType);
    }

    @Test
    public void balanceDetailsHaveThreeTabsFilteredByTheDaysPicked() {
        // This 40-day-old log counts in the tabs until a day range is picked, and drops out
        // afterwards.
        log(3, "8.00", "邀请奖励", now() - 40 * DAY);
        log(4, "-3.00", "购买视频", now());
        log(3, "5.00", "分销收益", now());
        UserWalletDetailActivity detail = Robolectric.buildActivity(UserWalletDetailActivity.class).setup().get();
        // Expected counts: tab 0 holds all 3 logs, tab 3 the two type-3 logs, and tab 4 the one
        // type-4 log.
        until("all tabs", () -> tab(detail, 0).getData().size() == 3 && tab(detail, 3).getData().size() == 2
                && tab(detail, 4).getData().size() == 1);
        // The last log inserted heads the all-types tab.
        assertEquals("分销收益", tab(detail, 0).getData().get(0).getRemark());
        // The amount is shown as stored, including its minus sign.
        assertEquals("-3.00", tab(detail, 4).getData().get(0).getChange_money());

        ((ViewPager) detail.findViewById(R.id.vp_content)).setCurrentItem(1);
        // Opens the calendar from the page at index 1. The later checks show that the picked range
        // reaches the type-3 tab and leaves tab 0 untouched.
        click(detail, R.id.iv_right);
        // Returns the most recently shown dialog, which here is the calendar just opened.
        Dialog calendar = ShadowDialog.getLatestDialog();
        // the year arrows: the right one goes forward, the left one back
        int year = Calendar.getInstance().get(Calendar.YEAR);
        click(calendar.findViewById(R.id.iv_later_year));
        click(calendar.findViewById(R.id.iv_later_year));
        // The message argument prints the header text if the check fails.
        assertTrue(text(calendar, R.id.tv_time), text(calendar, R.id.tv_time).startsWith((year + 1) + "年"));
        click(calendar.findViewById(R.id.iv_last_year));
        assertTrue(text(calendar, R.id.tv_time).startsWith(year + "年"));

        // Closes the calendar without a pick, so no filter applies before the day pick below.
        calendar.cancel();

        click(detail, R.id.iv_right);
        calendar = ShadowDialog.getLatestDialog();
        // Tapping today's cell twice gives a one-day range, and completing the range closes the
        // dialog.
        pickDay(calendar, today());
        assertFalse(calendar.isShowing());
        // Tab 3 goes from 2 rows to 1 once the 40-day-old log is filtered out, leaving today's
        // 5.00.
        until("income of today", () -> tab(detail, 3).getData().size() == 1);
        RecyclerView list = (RecyclerView) tab(detail, 3).getRecyclerView();
        until("row", () -> list.findViewHolderForAdapterPosition(0) != null);
        // A positive change is shown with a leading plus sign, although it is stored as "5.00".
        assertEquals("+5.00", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money)).getText().toString());
        // The all-types tab still holds all 3 rows after the pick.
        assertEquals(3, tab(detail, 0).getData().size());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Waits until the refresh layout has started and finished its load. */
    private static void settle(SmartRefreshLayout refresh) {
        // Waits in two phases. Without the first, the second wait would pass at once, before the
        // load had even begun.
        until("load starts", () -> refresh.getState() != RefreshState.None);
        until("load ends", () -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void withdrawRecordsComeInPagesOfTenAndByTheDaysPicked() {
        // Ten old records with `check_status` 2 fill exactly one page of ten.
        for (int i = 0; i < 10; i++) {
            backend.store().insert("withdrawals", new JSONObject(true).fluentPut("user_id", 1).fluentPut("account_type", "wx")
                    .fluentPut("change_money", "20.00").fluentPut("fee", "1.00").fluentPut("check_status", 2).fluentPut("create_time", now() - 40 * DAY));
        }
        // One record from today with `check_status` 1; it is the eleventh row overall.
        backend.store().insert("withdrawals", new JSONObject(true).fluentPut("user_id", 1).fluentPut("account_type", "alipay")
                .fluentPut("change_money", "30.00").fluentPut("fee", "1.50").fluentPut("check_status", 1).fluentPut("create_time", now()));
        WithdrawDetailActivity records = Robolectric.buildActivity(WithdrawDetailActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_content);
        WithdrawalDetailAdapter rows = (WithdrawalDetailAdapter) list.getAdapter();
        SmartRefreshLayout refresh = records.findViewById(R.id.srl_refresh);
        // Only 10 of the 11 rows arrive, which shows the page size is ten. Rows 0 and 1 must be
        // bound before their labels can be read.
        until("first page", () -> rows.getData().size() == 10 && list.findViewHolderForAdapterPosition(1) != null);
        // Row 0 is today's status-1 record and row 1 an old status-2 one, so the label follows
        // `check_status`.
        assertEquals("审核中", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("已到账", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_type)).getText().toString());

        // `autoLoadMore` returns true when it starts a load.
        assertTrue(refresh.autoLoadMore());
        settle(refresh);
        // The second page brings the one remaining row: 10 + 1 = 11.
        assertEquals(11, rows.getData().size());
        // a short page was the last one
        assertFalse(refresh.autoLoadMore());

        click(records, R.id.iv_right);
        pickDay(ShadowDialog.getLatestDialog(), today());
        requestsDone();
        // Today's filter leaves only the 30.00 record.
        until("today's", () -> rows.getData().size() == 1);
        assertEquals("30.00", rows.getData().get(0).getChange_money());
    }
}
