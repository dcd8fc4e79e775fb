/*
 * Tests the payment screen, built directly from an intent carrying orderSn and price plus either
 * orderType or a timeout, against unpaid orders seeded for user 1. It covers the 15-minute
 * countdown when no timeout is given and the back-press dialog that asks before leaving. It also
 * covers an expired order that cannot be paid, balance payment with the pay password leading to
 * the result screen, and WeChat or Alipay choices leaving the order unpaid. Every controller built
 * through open is recorded so tearDown can drive it through pause, stop and destroy.
 */
package com.ixvera.hotmusic.wallet;

import static com.ixvera.hotmusic.wallet.WalletTestSupport.click;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.credit;
import static com.ixvera.hotmusic.Idle.lastToast;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.openNext;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.requestsDone;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.text;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.until;
import static com.ixvera.hotmusic.wallet.WalletTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The plain framework Application is used in place of the app's own Application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayTypeActivityTest {

    private Backend backend;
    /**
     * This holds each controller built by open so that tearDown can end its lifecycle.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        backend = WalletTestSupport.start();
    }

    @After
    public void tearDown() {
        // the screen leaves EventBus, which outlives a test
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** An unpaid order of user 1. */
    private void order(String orderSn, int type, String money) {
        // Status 0 marks the order unpaid; the balance test later expects it to become 1.
        backend.store().insert("orders", new JSONObject(true).fluentPut("order_sn", orderSn).fluentPut("user_id", 1)
                .fluentPut("order_type", type).fluentPut("order_money", money).fluentPut("userlevel_id", 1).fluentPut("status", 0));
    }

    private PayTypeActivity open(Intent intent) {
        // setup creates, starts and resumes the screen, and requestsDone then waits for its
        // startup requests before any checks.
        ActivityController<PayTypeActivity> controller = Robolectric.buildActivity(PayTypeActivity.class, intent).setup();
        opened.add(controller);
        requestsDone();
        return controller.get();
    }

    private PayTypeActivity open(String orderSn, String price, int orderType) {
        return open(new Intent(RuntimeEnvironment.getApplication(), PayTypeActivity.class)
                .putExtra("orderSn", orderSn).putExtra("price", price).putExtra("orderType", orderType));
    }

    @Test
    public void withoutATimeTheOrderGetsFifteenMinutesAndLeavingAsksFirst() {
        // The intent's price of "50" is shown as "50.00".
        order("HM3", 3, "50.00");
        PayTypeActivity pay = open("HM3", "50", 3);
        assertEquals("50.00", text(pay, R.id.tv_price));
        // With no timeout extra the countdown starts at 15 minutes, so by the time of the check it
        // reads 15:xx or 14:xx.
        assertTrue(text(pay, R.id.tv_pay_time), text(pay, R.id.tv_pay_time).matches("1[45]:\\d\\d"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_pay).getVisibility());
        RecyclerView types = pay.findViewById(R.id.rv_pay_type);
        // Three payment rows are expected. Later tests tap row 1 for WeChat and row 2 for Alipay,
        // while the balance test pays without tapping any row.
        assertEquals(3, types.getAdapter().getItemCount());

        // Back does not leave at once. It shows a dialog with the remaining time, cancelling keeps
        // the screen open, and confirming finishes it.
        pay.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tips = ShadowDialog.getLatestDialog();
        String content = ((android.widget.TextView) tips.findViewById(R.id.content)).getText().toString();
        assertTrue(content, content.matches("您的订单在1[45]分\\d\\d秒内未支付将被取消请尽快完成支付"));
        click(tips.findViewById(R.id.tv_cancel));
        assertFalse(pay.isFinishing());
        pay.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anExpiredOrderCannotBePaidAndBackLeavesAtOnce() {
        order("HM3", 3, "50.00");
        // The timeout is in epoch seconds, set 60 seconds in the past, so the order counts as
        // already expired.
        PayTypeActivity pay = open(new Intent(RuntimeEnvironment.getApplication(), PayTypeActivity.class).putExtra("orderSn", "HM3")
                .putExtra("price", "50").putExtra("timeout", (int) (System.currentTimeMillis() / 1000) - 60));
        assertEquals("订单超时", text(pay, R.id.tv_pay_time));
        // The pay button is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, pay.findViewById(R.id.tv_pay).getVisibility());
        pay.onBackPressed();
        assertTrue(pay.isFinishing());
        // Back finishes the screen without showing any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void balancePaymentWithThePayPasswordOpensThePayResult() {
        // The balance of 50.00 minus the 18.00 order leaves the 32.00 checked below.
        credit(backend, "50.00");
        order("HM1", 1, "18.00");
        PayTypeActivity pay = open("HM1", "18.00", 1);
        click(pay, R.id.tv_pay);
        until("password dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The password is typed through the view's input connection, the way a keyboard would send
        // it.
        dialog.findViewById(R.id.et_text).onCreateInputConnection(new EditorInfo()).commitText("123456", 1);
        click(dialog.findViewById(R.id.tv_confirm));
        until("paid", pay::isFinishing);

        // Status 1 means the order is paid.
        assertEquals(1, backend.store().find("orders", "order_sn", "HM1").getIntValue("status"));
        assertEquals("32.00", user(backend).getString("user_money"));
        PayResultActivity result = openNext(PayResultActivity.class);
        assertEquals("支付成功", text(result, R.id.tv_pay_status));
        assertEquals("支付方式  余额支付", text(result, R.id.tv_pay_type));
        // Only the prefix up to the year's "20" is checked, since the time itself varies.
        assertTrue(text(result, R.id.tv_pay_time).startsWith("支付时间  20"));
        // Tapping tv_see_order finishes the result screen.
        click(result, R.id.tv_see_order);
        assertTrue(result.isFinishing());
    }

    @Test
    public void wechatWithoutWechatLeavesTheRechargeUnpaid() {
        order("HM3", 3, "50.00");
        PayTypeActivity pay = open("HM3", "50", 3);
        RecyclerView types = pay.findViewById(R.id.rv_pay_type);
        // The row's holder must exist before it can be tapped to select WeChat.
        until("rows", () -> types.findViewHolderForAdapterPosition(1) != null);
        click(types.findViewHolderForAdapterPosition(1).itemView);
        click(pay, R.id.tv_pay);
        // Without WeChat installed only a toast appears: the order stays at status 0 and no
        // activity is started.
        assertEquals("请先安装微信", lastToast());
        assertEquals(0, backend.store().find("orders", "order_sn", "HM3").getIntValue("status"));
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void alipayWithoutAlipayLeavesTheRechargeUnpaid() {
        order("HM3", 3, "50.00");
        PayTypeActivity pay = open("HM3", "50", 3);
        RecyclerView types = pay.findViewById(R.id.rv_pay_type);
        until("rows", () -> types.findViewHolderForAdapterPosition(2) != null);
        click(types.findViewHolderForAdapterPosition(2).itemView);
        // the SDK refuses a payment within 3 s of the last one (SystemClock), as after a start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(pay, R.id.tv_pay);
        // PayTask.payV2 runs on its own thread and tries Alipay's gateway before it answers
        until("alipay", 60, () -> lastToast() != null);
        // The failure reaches the screen as the toast "支付失败", and the order stays unpaid.
        assertEquals("支付失败", lastToast());
        assertEquals(0, backend.store().find("orders", "order_sn", "HM3").getIntValue("status"));
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }
}
