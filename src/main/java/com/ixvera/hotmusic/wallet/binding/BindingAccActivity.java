/*
 * Shows a menu of three payout account types and opens the binding screen for the one tapped.
 * initViewsAndEvents registers the three text views with setClick, and the base class then passes
 * each tap to onClickEvent, which branches on the view id.
 */
package com.ixvera.hotmusic.wallet.binding;

import android.view.View;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.wallet.R;
import com.ixvera.hotmusic.wallet.databinding.ActivityBindingAccBinding;

/**
 * @desc : 绑定账号
 */
public class BindingAccActivity extends BaseActivity<ActivityBindingAccBinding> {
    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_acc;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("账号绑定");
        setClick(binding.tvAli, binding.tvWx, binding.tvBank);
    }

    @Override
    public void onClickEvent(View view) {
        // The Alipay and WeChat screens are opened by class. The bank screen is reached through
        // the route path declared on BindingBankPayActivity, so the two strings must stay equal.
        if (view.getId() == R.id.tv_ali) {
            //支付宝
            openActivity(BindingAliPayActivity.class);
        } else if (view.getId() == R.id.tv_wx) {
            //微信
            openActivity(BindingWxPayActivity.class);
        } else if (view.getId() == R.id.tv_bank) {
            //银行卡
            routeActivity("/wallet/binding_bank_pay");
        }
    }
}
