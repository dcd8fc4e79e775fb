/*
 * Sends the two receiving-account requests for one Activity. getBindingAcc submits the account
 * details and the verification code, and bindingAcc fetches what is bound for a given account
 * type. Both build a ProRequest on the stored Activity, attach form parameters, and report the
 * asynchronous outcome only through the caller's CommonBack, as getSucc or getError.
 */
package com.ixvera.hotmusic.wallet.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.WalletRequestApi;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.wallet.bean.BindingAccBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class BindingAccPresenter {

    /**
     * Activity handed to ProRequest.get for every request this presenter sends.
     */
    private Activity mActivity;

    public BindingAccPresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * 绑定收款账户
     *
     * @param account_type 账户类型
     * @param real_name    姓名
     * @param qrcode_url   收款二维码图片地址
     * @param code         验证码
     */
    public void getBindingAcc(String account_type, String real_name, String qrcode_url, String code, String accountId, String bankName, String bankNamea, CommonBack<BaseResponse> commonBack) {
        // The four optional fields below are attached only when StringUtils.isEmpty says they hold
        // text, so empty ones are left out of the request entirely.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl("/api/m7440/636cc0cc8d6cc"));
        if (!StringUtils.isEmpty(accountId)) {
            builder.addParam("account_id", accountId);
        }
        if (!StringUtils.isEmpty(bankName)) {
            builder.addParam("bank_name", bankName);
        }
        if (!StringUtils.isEmpty(bankNamea)) {
            builder.addParam("bank_namea", bankNamea);
        }
        if (!StringUtils.isEmpty(code)) {
            builder.addParam("code", code);
        }
        // The three required fields are always attached as given, and is_default is always sent as
        // 0 whatever the caller passes.
        builder.addParam("account_type", account_type)
                .addParam("real_name", real_name).addParam("qrcode_url", qrcode_url).addParam("is_default", 0)
                .build().postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        // The whole BaseResponse goes to the caller unchanged, leaving any check
                        // of its contents to the caller; a null commonBack drops the result.
                        if (commonBack != null) {
                            commonBack.getSucc(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (commonBack != null) {
                            commonBack.getError(code, msg);
                        }
                    }
                });
    }

    /**
     * 进来刷新绑定账号
     */
    public void bindingAcc(String account_type, CommonBack<BindingAccBean> view) {
        // Sends only account_type and unwraps the MyBaseResponse, so the callback receives its
        // data field rather than the wrapper.
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl("/api/m7440/636cbb376d5d8")).addParam("account_type", account_type).build().getAsync(true, new ICallback<MyBaseResponse<BindingAccBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<BindingAccBean> bean) {
                view.getSucc(bean.data);
            }

            @Override
            public void onFail(int code, String msg) {
                if (view != null) {
                    view.getError(code, msg);
                }
            }
        });
    }


}
