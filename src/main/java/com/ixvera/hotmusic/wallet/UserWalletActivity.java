/*
 * The wallet home screen. It shows the balance from WalletPresenter.getmyMoney and routes to the
 * recharge, withdraw, detail and account-binding screens on clicks. The balance is fetched again
 * on every resume, so it updates after the user returns from those screens.
 */
package com.ixvera.hotmusic.wallet;

import android.view.View;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.RoutePathCommon;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.wallet.bean.MyMoneyBean;
import com.ixvera.hotmusic.wallet.databinding.ActivityUserWalletBinding;
import com.ixvera.hotmusic.wallet.presenter.WalletPresenter;

/**
 * 我的钱包
 */
public class UserWalletActivity extends BaseActivity<ActivityUserWalletBinding> {

    private WalletPresenter mPresenter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的钱包");
        mPresenter = new WalletPresenter(mActivity);
        // These four views are the ones whose clicks reach onClickEvent.
        setClick(binding.tvRecharge, binding.tvWithdraw, binding.tvDetail, binding.tvBindingAcc);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once at setup lets a recharge or withdrawal done on another
        // screen show up when the user comes back.
        getMyMoney();
    }

    private void getMyMoney() {
        mPresenter.getmyMoney(new CommonBack<MyMoneyBean>() {
            @Override
            public void getSucc(MyMoneyBean data) {
                // A null result leaves the balance text as it was.
                if (data != null) {
                    binding.tvMoney.setText(data.getUser_money());
                }
            }

            @Override
            public void getError(int code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onClickEvent(View view) {
        // Ids not listed below are ignored.
        int id = view.getId();
        if (id == R.id.tv_recharge) {
            routeActivity(RoutePathCommon.ACTIVITY_RECHARGE);
        } else if (id == R.id.tv_withdraw) {
            routeActivity(RoutePathCommon.ACTIVITY_WITHDRAW);
        } else if (id == R.id.tv_detail) {
            routeActivity(RoutePathCommon.ACTIVITY_USER_WALLET_DETAIL);
        } else if (id == R.id.tv_binding_acc) {
            routeActivity(RoutePathCommon.ACTIVITY_BINDING_ACC);
        }
    }
}
