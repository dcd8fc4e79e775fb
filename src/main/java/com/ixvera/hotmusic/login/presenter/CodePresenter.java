/*
 * Sends the verification-code request for a phone number and hands the result back to the screen
 * that created the presenter. The view passed to the constructor is also the Activity the request
 * is bound to, so it must be an Activity or construction fails with a ClassCastException. The
 * response or the failure message returns through that same view.
 */
package com.ixvera.hotmusic.login.presenter;

import android.app.Activity;

import com.ixvera.hotmusic.LoginRequestApi;
import com.ixvera.hotmusic.login.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class CodePresenter implements ICodeImpl {

    private ICodeView mView;
    private Activity mActivity;

    public CodePresenter(ICodeView view) {
        mView = view;
        mActivity = (Activity) view;
    }
    @Override
    public void codeRequest(String phone_number, String type, String account_type, String code) {
        // Each call builds a new POST. The captcha fields are sent as fixed values, while mobile,
        // type, auth_type and code come straight from the caller.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/m7440/5b5bdc44796e8"))
                .addParam("captcha_key", "123")
                .addParam("captcha_data", "123")
                .addParam("mobile", phone_number)
                .addParam("type", type)
                .addParam("is_test", "0")
                .addParam("auth_type", account_type)
                .addParam("code", code)
                .build().postAsync(true,new ICallback<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse codeResponse) {
                // The view is checked before each callback, so a null view drops the result
                // instead of throwing.
                if (mView != null) {
                    mView.getCodeResponse(codeResponse);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (mView != null) {
                    mView.getCodeError(msg);
                }
            }
        });
    }
}
