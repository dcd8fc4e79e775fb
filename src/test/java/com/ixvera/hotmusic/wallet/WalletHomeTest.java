/*
 * Runs Robolectric tests of the wallet's entry screens against a backend that
 * `WalletTestSupport.start` restarts in `setUp`, with user 1 logged in. One test credits a
 * balance, opens the wallet by its ARouter path, and checks that each of four buttons starts its
 * own screen. The other test opens the recharge screen and taps the third amount. It then checks
 * both the payment intent the tap starts and the unpaid order row it writes to the backend's
 * store. Waiting is done by driving the main looper, because replies come back from other threads.
 */
package com.ixvera.hotmusic.wallet;

import static com.ixvera.hotmusic.wallet.WalletTestSupport.click;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.credit;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.openNext;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.text;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.wallet.binding.BindingAccActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletHomeTest {

    /**
     * A new backend comes from each `setUp`; tests seed its store before opening a screen and read
     * it back afterwards.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = WalletTestSupport.start();
    }

    @Test
    public void walletShowsTheBalanceAndLeadsToItsScreens() {
        // `credit` writes both the store row and the app's cached user, so the screen shows 66.50
        // whichever of the two it reads.
        credit(backend, "66.50");
        // the distribution screen's way in
        ARouter.getInstance().build("/wallet/activity_user_wallet").navigation();
        // `openNext` takes the intent that the navigation queued, asserts its class, and builds
        // that activity through `setup`.
        UserWalletActivity wallet = openNext(UserWalletActivity.class);
        // Polls until the balance text matches, and fails after 10 seconds.
        until("balance", () -> text(wallet, R.id.tv_money).equals("66.50"));

        // Each tap waits a second before clicking, so that taps close together are not dropped.
        // `openNext` also consumes the started intent, so each check below sees only the screen
        // its own tap started.
        click(wallet, R.id.tv_recharge);
        openNext(RechargeActivity.class);
        click(wallet, R.id.tv_withdraw);
        openNext(WithdrawActivity.class);
        click(wallet, R.id.tv_detail);
        openNext(UserWalletDetailActivity.class);
        click(wallet, R.id.tv_binding_acc);
        openNext(BindingAccActivity.class);
    }

    @Test
    public void pickingAnAmountMakesAnUnpaidRechargeOrderAndOpensPayment() {
        RechargeActivity recharge = openRecharge();
        RecyclerView list = recharge.findViewById(R.id.rv_recharge);
        // Position 2 is the third amount. Its view holder must exist before its label can be read,
        // which is why the wait checks both the count of six and the bound row.
        until("amounts", () -> list.getAdapter().getItemCount() == 6 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("50元", ((android.widget.TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_num)).getText().toString());

        click(list.findViewHolderForAdapterPosition(2).itemView);
        // `peek` leaves the intent in the queue, so `getNextStartedActivity` below still receives
        // it.
        until("payment screen", () -> shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The tapped row shows its selection marker.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.v_select).getVisibility());
        Intent pay = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("50", pay.getStringExtra("price"));
        // A missing extra would read as the default 0 and fail here. Type 3 is also the
        // `order_type` stored in the row below.
        assertEquals(3, pay.getIntExtra("orderType", 0));

        // The tap alone creates the order, so the store holds exactly one row.
        List<Object> orders = backend.store().table("orders");
        assertEquals(1, orders.size());
        JSONObject order = (JSONObject) orders.get(0);
        assertEquals(pay.getStringExtra("orderSn"), order.getString("order_sn"));
        assertEquals(3, order.getIntValue("order_type"));
        // The intent carries "50", while the stored amount has two decimals.
        assertEquals("50.00", order.getString("order_money"));
        assertEquals(0, order.getIntValue("status"));
        // The recharge screen stays open while the payment screen runs.
        assertFalse(recharge.isFinishing());
    }

    /**
     * Opens recharge by its route, and checks that the balance line is filled in before the test
     * uses the screen.
     */
    private static RechargeActivity openRecharge() {
        ARouter.getInstance().build("/wallet/activity_recharge").navigation();
        RechargeActivity recharge = openNext(RechargeActivity.class);
        assertTrue(text(recharge, R.id.tv_money).startsWith("当前余额"));
        return recharge;
    }
}
