package com.ixvera.hotmusic.member;

import static com.ixvera.hotmusic.member.MemberTestSupport.click;
import static com.ixvera.hotmusic.member.MemberTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemberUpActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = MemberTestSupport.start();
    }

    /** The screen as the Mine tab opens it (route /member/select), once the levels have come. */
    private MemberUpActivity open() {
        ARouter.getInstance().build("/member/select").navigation();
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberUpActivity.class.getName(), intent.getComponent().getClassName());
        MemberUpActivity activity = Robolectric.buildActivity(MemberUpActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_member);
        until("levels", () -> pager.getAdapter().getCount() == 2);
        return activity;
    }

    private static String text(MemberUpActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLevelsAsCardsAndTheUserState() {
        MemberUpActivity activity = open();
        until("user info", () -> text(activity, R.id.tv_user_name).equals("音乐爱好者"));
        assertEquals("普通用户", text(activity, R.id.tv_user_level));
        assertEquals("终身专属身份标识，购高等级会员可另享折扣特权", text(activity, R.id.tv_member_tips));
        assertEquals("立即购买", text(activity, R.id.tv_recharge_submit));
        // the first card: the level, its discounted price and the list price struck through
        assertEquals("月度会员", text(activity, R.id.tv_member_card_level));
        assertEquals("18.00", text(activity, R.id.tv_member_card_price));
        assertEquals("价值¥30.00", text(activity, R.id.tv_member_card_price_old));
        assertTrue(text(activity, R.id.tv_member_rule).contains("有效期30天"));
    }

    @Test
    public void rulesAndRenewalAgreementOpenInDialogs() {
        MemberUpActivity activity = open();
        click(activity, R.id.right_title);
        until("rules", () -> ShadowDialog.getLatestDialog() != null);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("会员规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("会员有效期内可免费收听会员曲目。", ((TextView) rules.findViewById(R.id.tv_content)).getText().toString().trim());
        rules.dismiss();
        click(activity, R.id.tv_renewal);
        until("agreement", () -> ShadowDialog.getLatestDialog() != rules);
        assertEquals("自动续费协议", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void buyingNeedsTheTickThenOrdersTheCardOnScreen() {
        MemberUpActivity activity = open();
        click(activity, R.id.tv_recharge_submit);
        assertEquals("请阅读并同意《续费协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store().table("orders").isEmpty());

        click(activity, R.id.iv_check);
        ((ViewPager) activity.findViewById(R.id.vp_member)).setCurrentItem(1);
        click(activity, R.id.tv_recharge_submit);
        Application app = RuntimeEnvironment.getApplication();
        until("pay screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(MemberUpPayActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject order = backend.store().find("orders", "order_sn", pay.getStringExtra("order_sn"));
        assertNotNull(order);
        assertEquals(1, order.getIntValue("order_type"));
        assertEquals(2, order.getIntValue("userlevel_id"));
        assertEquals("198.00", order.getString("order_money"));
        assertEquals(0, order.getIntValue("status"));
        assertEquals("198.00", pay.getStringExtra("price"));
    }

    @Test
    public void aMemberRenewsOrGoesUpButNotDown() {
        // the test's own setup: user 1 holds a yearly membership
        MemberTestSupport.user(backend).fluentPut("is_vip", 1).fluentPut("userlevel_id", 2)
                .fluentPut("userlevel_name", "年度会员").fluentPut("vip_last_time", "2027-06-30 12:00:00");
        MemberUpActivity activity = open();
        until("user info", () -> text(activity, R.id.tv_user_level).equals("年度会员"));
        assertEquals("有效期至2027-06-30 12:00:00，续费则有效期顺延", text(activity, R.id.tv_member_tips));
        click(activity, R.id.iv_check);

        click(activity, R.id.tv_recharge_submit);
        assertEquals("请购买比自己等级高的会员", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store().table("orders").isEmpty());

        ((ViewPager) activity.findViewById(R.id.vp_member)).setCurrentItem(1);
        assertEquals("立即续费", text(activity, R.id.tv_recharge_submit));
        click(activity, R.id.tv_recharge_submit);
        until("renewal order", () -> backend.store().table("orders").size() == 1);
        assertEquals(2, backend.store().table("orders").getJSONObject(0).getIntValue("userlevel_id"));
    }
}
