/*
 * Starts the two payment calls for an existing order: goPayWxpay with wxpaytype AppPay, and
 * goZfbpay with order_config_id 2. Results reach only the IWxZfbBalancePayInfoView given to the
 * two-argument constructor. With the one-argument constructor, both calls still send their
 * requests but report nothing.
 */
package com.ixvera.hotmusic.wallet.presenter;

import android.app.Activity;

import com.ixvera.hotmusic.WalletRequestApi;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.wallet.bean.WxPayBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;

public class PayPresenter {


    private Activity context;

    public PayPresenter(Activity context) {
        this.context = context;
    }

    /**
     * Receiver for both payment outcomes. It is null unless the two-argument constructor was used,
     * and every callback checks it before use.
     */
    private IWxZfbBalancePayInfoView iWxpayInfoView;
    public PayPresenter(Activity context,IWxZfbBalancePayInfoView iWxpayInfoView) {
        this.context = context;
        this.iWxpayInfoView = iWxpayInfoView;
    }
    public void goPayWxpay(String  orderSn) {
        // Built on ActivityUtils.getTopActivity() instead of the stored Activity, so the request
        // is tied to whichever Activity is in front when the call is made.
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(WalletRequestApi.getUrl("/api/m7440/644b2c13cdd9c"))
                .addParam("order_sn", orderSn)
                .addParam("wxpaytype", "AppPay")
                .build().postAsync(new ICallback<MyBaseResponse<WxPayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<WxPayBean> bean) {
                if (iWxpayInfoView != null) {
                    // If a response arrives but isSucc is false, it is reported through
                    // goWxpayError with code 0 and an empty message, not the code and message that
                    // onFail would supply.
                    if (bean.isSucc()) {
                        iWxpayInfoView.goWxpaySuccess(bean.data);

                    } else {
                        iWxpayInfoView.goWxpayError(0, "");
                    }
                }
            }
            @Override
            public void onFail(int code, String msg) {
                if (iWxpayInfoView != null) {
                    iWxpayInfoView.goWxpayError(code, msg);
                }
            }
        });
    }


    public void goZfbpay(String orderSn) {

        // Same pattern as goPayWxpay: top Activity, and the same code 0 with an empty message when
        // isSucc is false.
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(WalletRequestApi.getUrl("/api/m7440/644b2c9e344e9"))
                .addParam("order_sn", orderSn)
                .addParam("order_config_id", 2)
                .build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> bean) {
                if (iWxpayInfoView != null) {
                    if (bean.isSucc()) {
                        // Unlike the other payment call, the whole MyBaseResponse<String> is
                        // handed on, not just its data.
                        iWxpayInfoView.goZfbpaySuccess(bean);

                    } else {
                        iWxpayInfoView.goZfbpayError(0, "");
                    }
                }

            }

            @Override
            public void onFail(int code, String msg) {
                if (iWxpayInfoView != null) {
                    iWxpayInfoView.goZfbpayError(code, msg);
                }
            }
        });
    }

    /**
     * Callbacks a screen implements to receive the results of goPayWxpay and goZfbpay. The error
     * methods get either onFail's code and message, or 0 and an empty string for a response that
     * failed isSucc.
     */
    public interface IWxZfbBalancePayInfoView {

        void goWxpaySuccess(WxPayBean wxPayBean);

        void goWxpayError(int code, String message);

        void goZfbpaySuccess(MyBaseResponse<String> data);

        void goZfbpayError(int code, String message);

    }

}
