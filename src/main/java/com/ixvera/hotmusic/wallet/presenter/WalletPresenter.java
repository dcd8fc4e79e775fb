/*
 * Loads wallet data for one Activity: the balance, a paged and date-filtered money detail list,
 * and a paged virtual-currency record. Each method sends one ProRequest on the stored Activity and
 * reshapes the response into what the caller's CommonBack expects. The two paged methods fix
 * list_rows at 20. When a response carries no usable data, they substitute an empty list or an
 * empty bean instead of passing it through.
 */
package com.ixvera.hotmusic.wallet.presenter;

import android.app.Activity;

import com.ixvera.hotmusic.WalletRequestApi;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.wallet.bean.MoneyDetailBean;
import com.ixvera.hotmusic.wallet.bean.MyMoneyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.bean.ListBean;
import com.ixvera.network.noHttp.bean.BaseResponseBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WalletPresenter {

    private Activity context;

    public WalletPresenter(Activity context) {
        this.context = context;
    }


    /**
     * 获取钱包金额
     */
    public void getmyMoney(CommonBack<MyMoneyBean> commonBack) {
        // No parameters are sent; only the data field of the MyBaseResponse reaches the caller.
        ProRequest.get(context).setUrl(WalletRequestApi.getUrl("/api/m7440/5cc45274d6be9"))
                .build().postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyMoneyBean> bean) {
                if (commonBack!=null){
                    commonBack.getSucc(bean.data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (commonBack!=null){
                    commonBack.getError(code, msg);
                }
            }
        });
    }


    /**
     * 金额明细
     */
    public void getMoneyDetail(int change_type, int page, String start_time, String end_time , CommonBack<List<MoneyDetailBean>> commonBack) {
        // page is the caller's page number, list_rows fixes each page at 20 rows, and start_time
        // and end_time are passed exactly as given.
        ProRequest.get(context).setUrl(WalletRequestApi.getUrl("/api/m7440/636dfee37deef"))
                .addParam("change_type", change_type)
                .addParam("start_time", start_time)
                .addParam("end_time", end_time)
                .addParam("page", page)
                .addParam("list_rows",20).build().postAsync(new ICallback<BaseBean<ListBean<MoneyDetailBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<MoneyDetailBean>> bean) {
                if (commonBack!=null){
                    // A failed isSucc, a missing ListBean or a missing inner list all yield an
                    // empty ArrayList. So a response that arrives but fails looks the same to the
                    // caller as an empty page.
                    if(bean.isSucc() && bean.getData() != null && bean.getData().getData() != null){
                        commonBack.getSucc(bean.data.getData());
                    }else {
                        commonBack.getSucc(new ArrayList<MoneyDetailBean>());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (commonBack!=null){
                    commonBack.getError(code, msg);
                }
            }
        });
    }

    /**
     * 虚拟币流水
     */
    public void getVirtualMoneyList(int change_type, int page,  CommonBack<MoneyDetailBean> commonBack) {
        // Same page size of 20 as getMoneyDetail, but with no date range, and the reply is read as
        // a BaseResponseBean to be parsed by hand.
        ProRequest.get(context).setUrl(WalletRequestApi.getUrl("/api/m7440/5fe6ff5d6d800"))
                .addParam("page", page)
                .addParam("change_type", change_type)
                .addParam("list_rows", 20).build().postAsync(new ICallback<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                // The raw data is parsed with a fresh Gson into a single MoneyDetailBean, not a
                // list as in getMoneyDetail. The parse runs before the null check below.
                MoneyDetailBean moneyDetailBean = new Gson().fromJson(bean.getData(), MoneyDetailBean.class);
                if (commonBack!=null){
                    // When the response has no data, a new empty MoneyDetailBean is sent instead,
                    // so the caller gets an object either way.
                    if(bean.getData() != null){
                        commonBack.getSucc(moneyDetailBean);
                    }else {
                        commonBack.getSucc(new MoneyDetailBean());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (commonBack!=null){
                    commonBack.getError(code, msg);
                }
            }
        });
    }

}
