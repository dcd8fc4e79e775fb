/*
 * Sends verification-code requests and code checks for a phone number, posting each asynchronously
 * and passing successful responses to an ICodeView. The view also serves as the Activity that
 * every request is built from. A code is requested first with codeRequest, and the code the user
 * receives is then sent back through checkCode with the same phone and type.
 */
package com.ixvera.hotmusic.settings.presenter;

import android.app.Activity;

import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.settings.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class CodePresenter implements ICodeImpl {

    private ICodeView mView;
    private Activity mActivity;

    public CodePresenter(ICodeView mView) {
        this.mView = mView;
        // The view must itself be an Activity; any other ICodeView implementation makes this cast
        // throw ClassCastException.
        mActivity = (Activity) mView;

    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param type
     */
    @Override
    public void codeRequest(String phone, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", type);
        // is_test follows the app's debug flag: a debug build sends "1" and a release build sends
        // "0".
        if (AppUtils.isAppDebug()) {
            map.put("is_test", "1");
        } else {
            map.put("is_test", "0");
        }
        //type 为 4 时需要加userid
        if ("4".equals(type)) {
            // When no user is logged in (null UserInfo), a type 4 request still goes out, just
            // without user_id.
            UserInfo userInfo = AccountManger.getInstance().getUserInfo();
            if (userInfo != null) {
                map.put("user_id", userInfo.id);
            }
        }
        // addParams adds every map entry, and the two captcha fields are then appended to the same
        // request.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/5b5bdc44796e8"))
                .addParams(map)
                .addParam("captcha_key", "123")
                .addParam("captcha_data", "123")
                .build()
                .postAsync(true, new ICallback<CodeResponse>() {
                    @Override
                    public void onSuccess(CodeResponse response) {
                        mView.getCodeResponse(response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 校验验证码
     *
     * @param phone
     */
    @Override
    public void checkCode(String phone, String code, String type) {
        // Sends phone, code and type as three separate params; the response reaches
        // checkCodeResponse only while mView is non-null.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/5f6db4db8abcf"))
                .addParam("mobile", phone)
                .addParam("code", code)
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            mView.checkCodeResponse(response);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

}
