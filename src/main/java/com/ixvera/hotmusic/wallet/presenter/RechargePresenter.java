/*
 * Fetches the list of recharge amount options and hands the RechargeBean list, taken from the
 * response's data field, or the failure to a CommonBack.
 */
package com.ixvera.hotmusic.wallet.presenter;

import android.app.Activity;

import com.ixvera.hotmusic.WalletRequestApi;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.wallet.bean.RechargeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class RechargePresenter {



    private Activity context;

    public RechargePresenter(Activity context) {
        this.context = context;
    }



    /**
     * 获取充值金额
     */
    public void getRechargeMoney(CommonBack<List<RechargeBean>> commonBack) {
        // The request is tied to ActivityUtils.getTopActivity() rather than the stored Activity,
        // and always sends group 0 and type 1.
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(WalletRequestApi.getUrl("/api/m7440/5cd2b4631e656"))
                .addParam("group", 0)
                .addParam("type", 1)
                .build().getAsync(new ICallback<MyBaseResponse<List<RechargeBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<RechargeBean>> bean) {
                // A null commonBack drops the result. bean.data is forwarded without the null or
                // isSucc checks that the list methods in the wallet and withdraw presenters apply.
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


}
