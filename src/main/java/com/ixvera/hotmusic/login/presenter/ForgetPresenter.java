/*
 * Submits a password reset for a mobile account, with its verification code and new password, and
 * reports the outcome to the view that created the presenter. The view must also be an Activity,
 * since the constructor casts it and the request is bound to it.
 */
package com.ixvera.hotmusic.login.presenter;

import android.app.Activity;

import com.ixvera.hotmusic.LoginRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class ForgetPresenter implements IForgetImpl {

    private IForgetView mView;
    private Activity mActivity;

    public ForgetPresenter(IForgetView view) {
        mView = view;
        mActivity = (Activity) view;
    }
    @Override
    public void forgetRequest(String account, String code, String password) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/m7440/5caeeba9866aa"))
                .addParam("account_type", "mobile")
                .addParam("account", account)
                .addParam("code", code)
                .addParam("password", password)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The view is used here without a null check, so it must still be set when the
                // callback arrives.
                mView.getForgetResponse(baseResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mView.getForgetError(msg);
            }
        });
    }
}
