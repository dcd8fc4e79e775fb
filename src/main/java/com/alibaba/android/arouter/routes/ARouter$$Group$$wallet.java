/*
 * Registers twelve activity routes under the "wallet" group by putting each path key and its
 * RouteMeta into the router's map. Every entry uses the same group name and the same trailing
 * arguments as the other route groups. All keys are distinct, so no put in this call overwrites
 * another.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.hotmusic.wallet.PayResultActivity;
import com.ixvera.hotmusic.wallet.PayTypeActivity;
import com.ixvera.hotmusic.wallet.RechargeActivity;
import com.ixvera.hotmusic.wallet.SubmitReviewActivity;
import com.ixvera.hotmusic.wallet.UserWalletActivity;
import com.ixvera.hotmusic.wallet.UserWalletDetailActivity;
import com.ixvera.hotmusic.wallet.WithdrawActivity;
import com.ixvera.hotmusic.wallet.WithdrawDetailActivity;
import com.ixvera.hotmusic.wallet.binding.BindingAccActivity;
import com.ixvera.hotmusic.wallet.binding.BindingAliPayActivity;
import com.ixvera.hotmusic.wallet.binding.BindingBankPayActivity;
import com.ixvera.hotmusic.wallet.binding.BindingWxPayActivity;

import java.util.Map;

public class ARouter$$Group$$wallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first two keys use class-style casing and differ from their lower-cased stored paths.
    // The remaining ten keys are snake_case and identical to the paths stored inside their
    // RouteMeta.
    atlas.put("/wallet/PayResultActivity", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/wallet/payresultactivity", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/PayTypeActivity", RouteMeta.build(RouteType.ACTIVITY, PayTypeActivity.class, "/wallet/paytypeactivity", "wallet", null, -1, -2147483648));
    // Keys prefixed with activity_ map to classes in the wallet package itself, for example
    // "/wallet/activity_withdraw" to WithdrawActivity and "/wallet/activity_withdraw_detail" to
    // WithdrawDetailActivity.
    atlas.put("/wallet/activity_recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/wallet/activity_recharge", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/activity_submit_review", RouteMeta.build(RouteType.ACTIVITY, SubmitReviewActivity.class, "/wallet/activity_submit_review", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/activity_user_wallet", RouteMeta.build(RouteType.ACTIVITY, UserWalletActivity.class, "/wallet/activity_user_wallet", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/activity_user_wallet_detail", RouteMeta.build(RouteType.ACTIVITY, UserWalletDetailActivity.class, "/wallet/activity_user_wallet_detail", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/activity_withdraw", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/wallet/activity_withdraw", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/activity_withdraw_detail", RouteMeta.build(RouteType.ACTIVITY, WithdrawDetailActivity.class, "/wallet/activity_withdraw_detail", "wallet", null, -1, -2147483648));
    // The four binding_ routes point to classes in the wallet binding subpackage but are still
    // registered under group "wallet", so they load together with the rest of this group.
    atlas.put("/wallet/binding_acc_ac", RouteMeta.build(RouteType.ACTIVITY, BindingAccActivity.class, "/wallet/binding_acc_ac", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/binding_ali_pay", RouteMeta.build(RouteType.ACTIVITY, BindingAliPayActivity.class, "/wallet/binding_ali_pay", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/binding_bank_pay", RouteMeta.build(RouteType.ACTIVITY, BindingBankPayActivity.class, "/wallet/binding_bank_pay", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/binding_wx_pay", RouteMeta.build(RouteType.ACTIVITY, BindingWxPayActivity.class, "/wallet/binding_wx_pay", "wallet", null, -1, -2147483648));
  }
}
