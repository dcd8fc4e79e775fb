/*
 * Drives the member pay screen through Robolectric against the backend from MemberTestSupport, one
 * payment path per test: WeChat and Alipay with neither app present, WeChat results fed back
 * through WXPayEntryActivity, and balance payments behind a pay-password dialog. Each test reads
 * the outcome in up to three places: the screen itself (toast, finishing, next started activity),
 * the order and user rows in the backend store, and, for a video purchase, the MusicVideoBuyEvent
 * on EventBus. Every activity built through open or wechatAnswers goes into opened, so tearDown
 * can destroy it. The balance tests mark the build debuggable before opening the screen.
 */
package com.ixvera.hotmusic.member;

import static com.ixvera.hotmusic.member.MemberTestSupport.click;
import static com.ixvera.hotmusic.Idle.lastToast;
import static com.ixvera.hotmusic.member.MemberTestSupport.order;
import static com.ixvera.hotmusic.member.MemberTestSupport.requestsDone;
import static com.ixvera.hotmusic.member.MemberTestSupport.until;
import static com.ixvera.hotmusic.member.MemberTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.base.event.MusicVideoBuyEvent;
import com.ixvera.hotmusic.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemberUpPayActivityTest {

    /**
     * Each test reads its results from backend.store(): the order's status and the user's money
     * and member fields after a payment.
     */
    private Backend backend;
    private Application app;
    /**
     * Controllers built through open and wechatAnswers, in build order, so tearDown can destroy
     * each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        backend = MemberTestSupport.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // the screens leave EventBus, which outlives a test
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private MemberUpPayActivity open(Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the screen comes back
        // laid out and ready for clicks.
        ActivityController<MemberUpPayActivity> controller = Robolectric.buildActivity(MemberUpPayActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The pay screen as MemberUpActivity opens it. */
    private MemberUpPayActivity open(String orderSn, String price) {
        // Carries order_sn and price but no buyId, so a paid order ends at PaySuccessActivity
        // rather than at a MusicVideoBuyEvent (compare the video test below).
        return open(new Intent(app, MemberUpPayActivity.class).putExtra("order_sn", orderSn).putExtra("price", price));
    }

    /** WeChat's part, played by the test: its pay result as WeChat hands it to WXPayEntryActivity. */
    private void wechatAnswers(int errCode) {
        // The pay result WeChat would send back; errCode is its whole content here.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // MMessageActV2.send builds an intent for the app's WXPayEntryActivity from these args and
        // starts it on the application.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://pay";
        assertTrue(MMessageActV2.send(app, args));
        // Robolectric records that start instead of running it, so the test takes the intent and
        // builds the activity itself.
        Intent intent = shadowOf(app).getNextStartedActivity();
        opened.add(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup());
        // Runs the work WXPayEntryActivity posted, so the pay screen has already reacted (toast,
        // finish) when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A debug build, where the balance is offered (AppUtils.isAppDebug). */
    private void debugBuild() {
        // Changes the package manager's own record in place, so it has to happen before the screen
        // opens and checks the build.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    private static void typePayPassword(String digits) {
        // The latest dialog is the one that submit opened on the balance path.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View password = dialog.findViewById(R.id.et_text);
        // Types through an input connection, as a keyboard would, so the field's own input
        // handling receives the digits.
        password.onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
        assertTrue(dialog.findViewById(R.id.tv_confirm).performClick());
        // Lets the confirm click's posted work and the request's reply run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wechatPayWithoutWechatLeavesTheOrderUnpaid() {
        // The order row starts at status 0, and the test reads it again at the end to show nothing
        // was paid.
        order(backend, "HM1", 1, "18.00");
        MemberUpPayActivity activity = open("HM1", "18.00");
        // WeChat is preselected, so submit goes straight to the WeChat path.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_wx_chat)).isChecked());
        // a release build offers no balance payment
        assertEquals(View.GONE, activity.findViewById(R.id.rb_balance).getVisibility());
        click(activity, R.id.tv_recharge_submit);
        // Robolectric's package manager has no WeChat installed, so the screen stops at this
        // toast.
        assertEquals("请先安装微信", lastToast());
        assertEquals(0, backend.store().find("orders", "order_sn", "HM1").getIntValue("status"));
        // Nothing was started, not even WeChat, and the screen stays open so another method can be
        // picked.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alipayWithoutAlipayShowsItsAnswerAndLeavesTheOrderUnpaid() {
        order(backend, "HM1", 1, "18.00");
        MemberUpPayActivity activity = open("HM1", "18.00");
        ((RadioButton) activity.findViewById(R.id.rb_ali)).setChecked(true);
        // the SDK refuses a payment within 3 s of the last one (SystemClock), as after a start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(activity, R.id.tv_recharge_submit);
        // PayTask.payV2 runs on its own thread and tries Alipay's gateway before it answers
        until("alipay", 60, () -> lastToast() != null);
        // the SDK's memo of a payment that did not go through (no Alipay, no gateway here)
        assertFalse(lastToast().isEmpty());
        // The SDK's failure answer leaves the order at status 0 on the backend.
        assertEquals(0, backend.store().find("orders", "order_sn", "HM1").getIntValue("status"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wechatPaidResultOpensTheSuccessScreen() {
        order(backend, "HM1", 1, "18.00");
        MemberUpPayActivity activity = open("HM1", "18.00");
        // errCode 0 is WeChat's success code.
        wechatAnswers(0);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the pay screen started, so it shows exactly what that intent
        // carries.
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        assertEquals("支付方式  微信支付", ((TextView) success.findViewById(R.id.tv_pay_type)).getText().toString());
        // Only the prefix is checked, so the time of day the test runs at does not matter.
        assertTrue(((TextView) success.findViewById(R.id.tv_pay_time)).getText().toString().startsWith("支付时间  20"));
        click(success, R.id.tv_see_member);
        assertTrue(success.isFinishing());
    }

    @Test
    public void wechatCancelledOrFailedStaysOnThePayScreen() {
        order(backend, "HM1", 1, "18.00");
        MemberUpPayActivity activity = open("HM1", "18.00");
        // -2 and -1 are WeChat's cancel and general-error codes, and each gets its own toast.
        wechatAnswers(-2);
        assertEquals("取消支付", lastToast());
        wechatAnswers(-1);
        assertEquals("支付失败", lastToast());
        // Neither answer finishes the screen or starts another, so the user can still pay from it.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void balancePaymentMakesTheUserAMember() {
        debugBuild();
        user(backend).put("user_money", "50.00");   // the test credits the balance
        order(backend, "HM1", 1, "18.00");
        MemberUpPayActivity activity = open("HM1", "18.00");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rb_balance).getVisibility());
        ((RadioButton) activity.findViewById(R.id.rb_balance)).setChecked(true);

        // The balance path opens the password dialog, and the test waits until it shows.
        click(activity, R.id.tv_recharge_submit);
        until("password dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The seeded pay password is not 654321: the server refuses, the order stays at 0 and the
        // balance at 50.00.
        typePayPassword("654321");
        requestsDone();
        assertEquals(0, backend.store().find("orders", "order_sn", "HM1").getIntValue("status"));
        assertEquals("50.00", user(backend).getString("user_money"));

        click(activity, R.id.tv_recharge_submit);
        // A dialog from the first try already exists, so only isShowing needs waiting for.
        until("password dialog", () -> ShadowDialog.getLatestDialog().isShowing());
        typePayPassword("123456");
        // The screen finishes only once the server has accepted the payment.
        until("paid", () -> activity.isFinishing());
        assertEquals(1, backend.store().find("orders", "order_sn", "HM1").getIntValue("status"));
        JSONObject user = user(backend);
        // 50.00 minus the 18.00 order leaves 32.00.
        assertEquals("32.00", user.getString("user_money"));
        assertEquals(1, user.getIntValue("is_vip"));
        assertEquals(1, user.getIntValue("userlevel_id"));
        assertEquals("月度会员", user.getString("userlevel_name"));
        // Exactly one member record is written for the one paid order.
        assertEquals(1, backend.store().table("member_records").size());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // The balance path hands payType 0 to the success screen.
        assertEquals(0, next.getIntExtra("payType", -1));
    }

    @Test
    public void balanceWithoutPayPasswordAsksToSetOne() {
        debugBuild();
        // A blank pay password sends submit to the password-setting route instead of the dialog.
        user(backend).put("pay_password", "");
        order(backend, "HM1", 1, "18.00");
        MemberUpPayActivity activity = open("HM1", "18.00");
        ((RadioButton) activity.findViewById(R.id.rb_balance)).setChecked(true);
        click(activity, R.id.tv_recharge_submit);
        // The route either starts an activity or, if ARouter has no such route, shows a toast.
        // Either one ends the wait.
        until("route", () -> shadowOf(app).peekNextStartedActivity() != null || lastToast() != null);
        // No password dialog was opened.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            assertEquals("com.ixvera.hotmusic.settings.ModifyPwdActivity", next.getComponent().getClassName());
            assertEquals(2, next.getIntExtra("ModifyType", 0));
        } else {
            // the settings area's routes are not in this build yet: ARouter says it has none
            assertTrue(lastToast().contains("/settings/modifyPwd"));
        }
        // Either way the order stays unpaid.
        assertEquals(0, backend.store().find("orders", "order_sn", "HM1").getIntValue("status"));
    }

    /**
     * Collects the buyId of each MusicVideoBuyEvent posted while it is registered.
     */
    public static class BuyEvents {
        final List<String> bought = new ArrayList<>();

        @Subscribe
        public void onBuy(MusicVideoBuyEvent event) {
            bought.add(event.buyId);
        }
    }

    @Test
    public void paidVideoTellsTheSongListInsteadOfTheSuccessScreen() {
        debugBuild();
        user(backend).put("user_money", "10.00");
        order(backend, "HM7", 7, "6.00");
        Bundle bundle = new Bundle();
        bundle.putString("price", "6.00");
        bundle.putString("order_sn", "HM7");
        bundle.putString("buyId", "401");
        // Goes through ARouter so the bundle arrives as the app's router delivers it. The start is
        // recorded, and the screen is built from that intent.
        ARouter.getInstance().build("/member/MemberUpPayActivity").with(bundle).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MemberUpPayActivity.class.getName(), intent.getComponent().getClassName());
        MemberUpPayActivity activity = open(intent);
        BuyEvents events = new BuyEvents();
        // Registered only after the screen opens, and unregistered in finally even if a wait times
        // out, since EventBus outlives the test.
        EventBus.getDefault().register(events);
        try {
            ((RadioButton) activity.findViewById(R.id.rb_balance)).setChecked(true);
            click(activity, R.id.tv_recharge_submit);
            until("password dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            typePayPassword("123456");
            until("paid", () -> activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // One event, carrying the buyId 401 from the bundle.
        assertEquals(List.of("401"), events.bought);
        assertEquals(1, backend.store().find("orders", "order_sn", "HM7").getIntValue("status"));
        // 10.00 minus the 6.00 video order leaves 4.00.
        assertEquals("4.00", user(backend).getString("user_money"));
        assertEquals(0, user(backend).getIntValue("is_vip"));
        // The earlier start was already taken above, so null means no success screen followed the
        // payment.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
