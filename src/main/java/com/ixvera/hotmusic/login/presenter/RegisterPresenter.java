/*
 * Posts sign-up details and fetches the registration agreement, handing each parsed response to
 * the view that built the presenter. The view must also be an Activity since the constructor casts
 * it. On failure neither callback reaches the view.
 */
package com.ixvera.hotmusic.login.presenter;

import android.app.Activity;

import com.ixvera.hotmusic.LoginRequestApi;
import com.ixvera.hotmusic.login.bean.RegisterResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class RegisterPresenter implements IRegisterImpl {
    private IRegisterView mView;
    private Activity mActivity;

    public RegisterPresenter(IRegisterView view) {
        mView = view;
        mActivity = (Activity) view;
    }

    @Override
    public void registerRequest(String phone_number, String password, String code, String invite_code) {
        // type is fixed at "0" and user_source is a fixed label, so only the number, code,
        // password and invite code change from call to call.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/m7440/5cad9f63e4f94"))
                .addParam("mobile", phone_number)
                .addParam("code", code)
                .addParam("password", password)
                .addParam("invite_code", invite_code)
                .addParam("type", "0")
                .addParam("user_source", "安卓APP")
                .build().postAsync(true,new ICallback<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse registerResponse) {
                mView.getRegisterResponse(registerResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void registerAgreementRequest() {
        // The agreement is fetched by a fixed category_id of 15 and needs no input. Its body
        // arrives as a plain BaseResponse.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/m7440/641568f1b6f87"))
                .addParam("category_id", 15)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.getRegisterAgreement(baseResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }
}
