/*
 * Covers withdrawal for one Activity: loading the rules, checking the payment password, submitting
 * a withdrawal and paging through past withdrawals. Each method sends one independent ProRequest
 * on the stored Activity and reports through a CommonBack. getPasswordCheck and getWithdraw hand
 * back the whole response, so the caller judges the outcome. getWithdrawRule and getMoneyList
 * unwrap the data instead.
 */
package com.ixvera.hotmusic.wallet.presenter;

import android.app.Activity;

import com.ixvera.hotmusic.WalletRequestApi;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.wallet.bean.CheckPassBean;
import com.ixvera.hotmusic.wallet.bean.MoneyListBean;
import com.ixvera.hotmusic.wallet.bean.WithdrawConnetBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.bean.ListBean;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPresenter {

    private Activity mActivity;

    public WithdrawPresenter(Activity activity) {
        this.mActivity = activity;
    }


    /**
     * 获取提现规则
     */
    public void getWithdrawRule(CommonBack<WithdrawConnetBean> commonBack) {
        // column_id is always sent as 6 to select the rule content.
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("/api/m7440/641568f1b6f87"))
                .addParam("column_id", 6)
                .build().getAsync(new ICallback<MyBaseResponse<WithdrawConnetBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<WithdrawConnetBean> bean) {
                // If the response or its data is null, getSucc is not called, so the caller hears
                // neither success nor error in that case.
                if (commonBack!=null && bean!=null && bean.data!=null) {
                    commonBack.getSucc(bean.data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                commonBack.getError(code, msg);
            }
        });
    }

    /**
     * 支付密码验证
     */
    public void getPasswordCheck(String password, CommonBack<BaseBean<CheckPassBean>> commonBack) {
        // The password is sent as given. The full BaseBean<CheckPassBean> goes back so the caller
        // reads the check result from it.
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl("/api/m7440/5f64a4d364b44"))
                .addParam("password", password)
                .build().postAsync(new ICallback<BaseBean<CheckPassBean>>() {
            @Override
            public void onSuccess(BaseBean<CheckPassBean> bean) {
                if (commonBack!=null) {
                    commonBack.getSucc(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (commonBack!=null) {
                    commonBack.getError(code, msg);
                }
            }
        });
    }

    /**
     * 立即提现
     */
    public void getWithdraw(String cash_fee, String type, String payPass, CommonBack<BaseResponse> commonBack) {
        // type is sent under the same account_type key that BindingAccPresenter uses, and the
        // payment password travels with the withdrawal request itself.
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl("/api/m7440/636e4ff0626ef"))
                .addParam("cash_fee", cash_fee)
                .addParam("account_type", type)
                .addParam("pay_password", payPass)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                if (commonBack != null) {
                    commonBack.getSucc(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                commonBack.getError(code, msg);
            }
        });
    }

    /**
     * 提现列表
     */
    public void getMoneyList(String revenue_start_data, String revenue_end_data, int page, int pageSize, CommonBack<List<MoneyListBean>> commonBack) {
        // Unlike getMoneyDetail, the page size comes from the caller, and the date keys are
        // start_data and end_data.
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl("/api/m7440/636f481b67084"))
                .addParam("start_data", revenue_start_data)
                .addParam("end_data", revenue_end_data)
                .addParam("page", page)
                .addParam("list_rows", pageSize)
                .build().postAsync(true, new ICallback<BaseBean<ListBean<MoneyListBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<MoneyListBean>> bean) {
                if (commonBack != null ) {
                    // A missing ListBean or inner list becomes an empty ArrayList, so callers
                    // treat an absent list the same as an empty page. Unlike getMoneyDetail,
                    // isSucc is not consulted here.
                    if (bean.data!=null && bean.data.getData()!=null) {
                        commonBack.getSucc(bean.data.getData());
                    } else {
                        commonBack.getSucc(new ArrayList<MoneyListBean>());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                commonBack.getError(code, msg);
            }
        });
    }

}
