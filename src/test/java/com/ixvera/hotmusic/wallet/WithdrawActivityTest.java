/*
 * Runs Robolectric tests of the withdraw screen. Each starts from a fresh backend in which user 1
 * is logged in with a bound WeChat (`wx`) account and no bank card. A test sets the balance with
 * `credit`, opens the screen by its route, types an amount and taps withdraw through `submit`. It
 * then checks the toast, whether the screen finished, and the store's `user_money` and
 * `withdrawals` rows. A refused amount leaves the screen open with no row written, while an
 * accepted one finishes the screen and starts the review screen.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WithdrawActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        // The binding row goes in before any screen opens, so the screen's first load finds the
        // bound account.
        backend = WalletTestSupport.start();
        // a WeChat payout account of user 1
        backend.store().insert("account_bindings", new JSONObject(true).fluentPut("user_id", 1).fluentPut("account_type", "wx")
                .fluentPut("real_name", "张三").fluentPut("account_id", "1").fluentPut("qrcode_url", "/files/uploads/qr.png"));
    }

    /**
     * `requestsDone` lets the screen's startup requests answer before the test reads the fee text
     * and the hint.
     */
    private WithdrawActivity open() {
        ARouter.getInstance().build("/wallet/activity_withdraw").navigation();
        WithdrawActivity withdraw = openNext(WithdrawActivity.class);
        requestsDone();
        return withdraw;
    }

    /**
     * Waits for the submit request, so the toast and store changes are in place before any
     * assertion.
     */
    private static void submit(WithdrawActivity withdraw, String money) {
        ((EditText) withdraw.findViewById(R.id.edt_money)).setText(money);
        click(withdraw, R.id.tv_withdraw);
        requestsDone();
    }

    @Test
    public void withdrawTakesTheAmountWithItsFeeAndWaitsForReview() {
        credit(backend, "100.00");
        WithdrawActivity withdraw = open();
        assertEquals("提现收取 5% 的手续费", text(withdraw, R.id.tv_fee));
        // The hint shows the credited balance of 100.00.
        assertEquals("账户余额100.00", ((EditText) withdraw.findViewById(R.id.edt_money)).getHint().toString());

        click(withdraw, R.id.ll_withdraw_rule);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("提现规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        WebView web = rules.findViewById(R.id.tv_connet);
        // The rules dialog loads its HTML through `loadDataWithBaseURL`, and the shadow keeps the
        // last data it received.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("单笔提现不低于10元"));
        // The dialog is closed first, so the later taps reach the screen.
        click(rules.findViewById(R.id.iv_close));

        submit(withdraw, "20");
        // Finishing is the sign of success; only then is the review screen the next started
        // activity.
        until("submitted", withdraw::isFinishing);
        SubmitReviewActivity review = openNext(SubmitReviewActivity.class);
        assertEquals("提现金额  ¥20.00", text(review, R.id.tv_money));
        assertEquals("提现方式  微信", text(review, R.id.tv_type));
        // 5% of 20 is paid out of the amount
        assertEquals("80.00", user(backend).getString("user_money"));
        JSONObject record = backend.store().find("withdrawals", "user_id", 1);
        assertEquals("20.00", record.getString("change_money"));
        assertEquals("1.00", record.getString("fee"));
        assertEquals("wx", record.getString("account_type"));
        // A new withdrawal is stored with `check_status` 1.
        assertEquals(1, record.getIntValue("check_status"));
    }

    @Test
    public void anAmountUnderTheMinimumIsRefused() {
        credit(backend, "100.00");
        WithdrawActivity withdraw = open();
        submit(withdraw, "5");
        // An amount of 5 is under the minimum, so the toast names the minimum and the screen stays
        // open.
        assertEquals("最低提现10.0", lastToast());
        assertFalse(withdraw.isFinishing());
        assertTrue(backend.store().table("withdrawals").isEmpty());

        // the records are one tap away
        click(withdraw, R.id.right_title);
        // The right title opens the withdraw records.
        openNext(WithdrawDetailActivity.class);
    }

    @Test
    public void theWholeBalanceGoesToABoundAccountAndMoreIsNotTaken() {
        credit(backend, "50.00");
        WithdrawActivity withdraw = open();
        // Asking for 60 against a 50.00 balance empties the field, and the toast shown is the
        // empty-amount prompt.
        submit(withdraw, "60");
        assertEquals("", text(withdraw, R.id.edt_money));
        assertEquals("请输入提现金额", lastToast());
        // The all button fills the field with the whole balance, written with two decimals.
        click(withdraw, R.id.tv_all);
        assertEquals("50.00", text(withdraw, R.id.edt_money));
        // the bank card is not bound
        ((RadioButton) withdraw.findViewById(R.id.rb_bank)).setChecked(true);
        submit(withdraw, "50.00");
        // With the bank option picked and no bank binding, the request is refused before anything
        // is stored.
        assertEquals("请先绑定收款账户", lastToast());
        assertTrue(backend.store().table("withdrawals").isEmpty());
        ((RadioButton) withdraw.findViewById(R.id.rb_wechat)).setChecked(true);
        submit(withdraw, "50.00");
        until("submitted", withdraw::isFinishing);
        // The whole 50.00 leaves 0.00 behind, and the fee is 5% of 50, which is 2.50.
        assertEquals("0.00", user(backend).getString("user_money"));
        assertEquals("2.50", backend.store().find("withdrawals", "user_id", 1).getString("fee"));
    }
}
