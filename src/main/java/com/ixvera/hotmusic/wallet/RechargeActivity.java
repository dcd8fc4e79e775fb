/*
 * A recharge screen. It shows the cached balance and a three-column grid of preset amounts loaded
 * by RechargePresenter. Tapping an amount makes it the only selected item and at once posts a
 * create-order request with order_type 3. On success it routes to the pay-type screen, passing
 * orderSn, price and orderType 3 in a bundle; otherwise it shows a toast.
 */
package com.ixvera.hotmusic.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.hotmusic.WalletRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.RoutePathCommon;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.wallet.adapter.RechargeAdapter;
import com.ixvera.hotmusic.wallet.bean.RechargeBean;
import com.ixvera.hotmusic.wallet.bean.WalletPayOrderBean;
import com.ixvera.hotmusic.wallet.databinding.ActivityRechargeBinding;
import com.ixvera.hotmusic.wallet.presenter.RechargePresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity<ActivityRechargeBinding> {

    private RechargeAdapter mAdapter;
    private RechargePresenter mPresenter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("充值");
        // The balance comes from the user info AccountManger already holds and is not fetched
        // again on this screen.
        binding.tvMoney.setText("当前余额：" + AccountManger.getInstance().getUserInfo().getUser_money());
        binding.rvRecharge.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.rvRecharge.setAdapter(mAdapter = new RechargeAdapter());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every other flag so that exactly one amount stays selected.
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                mAdapter.getItem(i).setSelect(i == position);
            }
            // A full refresh, because both the old and the new selected item change.
            mAdapter.notifyDataSetChanged();
            // Each tap creates a new order, even a second tap on the same amount.
            createOrder(mAdapter.getItem(position).getMoney());
        });
        mPresenter = new RechargePresenter(mActivity);
        mPresenter.getRechargeMoney(new CommonBack<List<RechargeBean>>() {
            @Override
            public void getSucc(List<RechargeBean> data) {
                // A null list leaves the grid empty and shows no message.
                if (data != null) {
                    mAdapter.addNewData(data);
                }
            }

            @Override
            public void getError(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 创建充值订单，去支付
     */
    private void createOrder(String money) {
        // The amount string from the tapped RechargeBean is posted unchanged as order_money.
        ProRequest.get(this).setUrl(WalletRequestApi.getUrl("/api/m7440/66bf14e13a15f"))
                .addParam("order_money", money)
                .addParam("order_type", 3)
                .build().postAsync(new ICallback<MyBaseResponse<WalletPayOrderBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<WalletPayOrderBean> data) {
                if (data != null && data.isSucc() && data.data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", data.data.getOrder_sn());
                    // The price passed on is the tapped amount string, not a figure returned by
                    // the server.
                    bundle.putString("price", money);
                    bundle.putInt("orderType", 3);
                    routeActivity(RoutePathCommon.ACTIVITY_PAY_TYPE, bundle);
                } else if (data != null) {
                    toast(data.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }
}
