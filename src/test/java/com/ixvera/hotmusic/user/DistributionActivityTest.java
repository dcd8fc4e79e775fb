/*
 * Drives the distribution screen opened from the Mine tab as user 1, against the backend's store.
 * The test first adds an invited user and a paid order, then checks the header totals, the two tab
 * titles with their counts, the rows shown on each tab, the rule dialog and the link to the wallet
 * screen. The row and tab helpers read text out of list rows and tab titles. Data arrives
 * asynchronously, so every check on loaded content waits through Idle.until first.
 */
package com.ixvera.hotmusic.user;

import static com.ixvera.hotmusic.user.UserTestSupport.click;
import static com.ixvera.hotmusic.user.UserTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.Idle;
import com.ixvera.hotmusic.wallet.UserWalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tall screen gives the list room to lay out its rows, because
 * findViewHolderForAdapterPosition only returns holders for rows that have been laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DistributionActivityTest {

    /**
     * A fresh backend is set up before each test, and the test seeds its rows through this
     * backend's store.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // start logs out any account left by an earlier test, and login then installs user 1's
        // token, user info, phone and request headers.
        backend = UserTestSupport.start();
        UserTestSupport.login(backend, 1);
    }

    /**
     * The adapter can report items before their rows are bound, so this waits for the holder at
     * that position to exist before reading the view id inside it.
     */
    private static String row(RecyclerView list, int position, int id) {
        Idle.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    /** A TabView's title (its first child). */
    private static String tab(DistributionActivity team, int id) {
        // This relies on the tab's title being a TextView as the first child of the view found by
        // id, and it throws ClassCastException if the layout nests it differently.
        return ((TextView) ((ViewGroup) team.findViewById(id)).getChildAt(0)).getText().toString();
    }

    @Test
    public void teamByLevelWithCountsIncomeTheRuleAndTheWallet() {
        // a friend who registered today with user 1's invite code, and a paid order of user 2
        backend.store().insert("users", new JSONObject(true).fluentPut("mobile", "13800000009")
                .fluentPut("nickname", "新朋友").fluentPut("avatar", "/files/avatar/default.png").fluentPut("inviter_id", 1));
        // This order belongs to user 2, whose row later shows the amount as "总消费：198.00元".
        backend.store().insert("orders", new JSONObject(true).fluentPut("order_sn", "HM1").fluentPut("user_id", 2)
                .fluentPut("order_type", 1).fluentPut("order_money", "198.00").fluentPut("status", 1));
        View mine = UserTestSupport.openMine();
        // openFromMine taps the entry and then builds the activity from the intent that the tap
        // started.
        DistributionActivity team = UserTestSupport.openFromMine(mine, R.id.tv_distribution, DistributionActivity.class);
        RecyclerView list = team.findViewById(R.id.rv_team_user);
        // Before any tab is tapped the list holds all 3 members: 2 direct plus 1 indirect,
        // matching tv_all and the two tab counts.
        Idle.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("3", text(team, R.id.tv_all));
        assertEquals("1", text(team, R.id.tv_day));
        assertEquals("49.75", text(team, R.id.tv_allMoney));
        assertEquals("直推人员(2)", tab(team, R.id.tab_stroe));
        assertEquals("间推人员(1)", tab(team, R.id.tab_city));
        assertEquals("小王", row(list, 0, R.id.tv_member_name));
        assertEquals("直推", row(list, 0, R.id.tv_direct_push));
        assertEquals("总消费：198.00元", row(list, 0, R.id.tv_money));
        assertEquals("1人", row(list, 0, R.id.tv_user_count));

        // Each tab tap reloads the list asynchronously, so the count has to be waited for before
        // reading any rows.
        click(team, R.id.tab_city);
        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("小李", row(list, 0, R.id.tv_member_name));
        assertEquals("间推", row(list, 0, R.id.tv_direct_push));
        click(team, R.id.tab_stroe);
        Idle.until(() -> list.getAdapter().getItemCount() == 2);
        // The newly inserted friend comes second on the direct tab, after 小王.
        assertEquals("新朋友", row(list, 1, R.id.tv_member_name));

        click(team, R.id.tv_rule);
        // The dialog may not exist yet when the click returns, so this waits until the latest
        // dialog is present and showing.
        Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog rule = ShadowDialog.getLatestDialog();
        assertEquals("分销规则", text(rule.getWindow().getDecorView(), R.id.tv_title));
        rule.dismiss();

        // openNext fails unless the next started activity is UserWalletActivity.
        click(team, R.id.right_title);
        UserTestSupport.openNext(UserWalletActivity.class);
    }
}
