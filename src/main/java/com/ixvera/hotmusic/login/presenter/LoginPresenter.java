/*
 * Runs three login requests and passes each parsed LoginResponse to the view that created the
 * presenter. Password and code logins send the account as given. The social login first turns the
 * profile map into a gender number, an id and a JSON extend_info block, then posts these with the
 * account details. The view must also be an Activity because the constructor casts it. The view is
 * called only on success, since each onFail body is empty.
 */
package com.ixvera.hotmusic.login.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixvera.hotmusic.LoginRequestApi;
import com.ixvera.hotmusic.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter implements ILoginImpl {
    private ILoginView mView;
    private Activity mActivity;

    public LoginPresenter(ILoginView view) {
        mView = view;
        mActivity = (Activity) view;
    }
    @Override
    public void loginRequest(String phone_number, String password) {
        // Password login always tags the account as a mobile account.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/m7440/5c78dbfd977cf"))
                .addParam("account", phone_number)
                .addParam("password", password)
                .addParam("account_type", "mobile")
                .build().postAsync(true,new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                mView.getLoginResponse(loginResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void codeLoginRequest(String account, String code) {
        // Code login sends the number under the key mobile rather than account.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/m7440/5c78dca45ebc1"))
                .addParam("mobile", account)
                .addParam("code", code)
                .build().postAsync(true,new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                mView.getLoginResponse(loginResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void socialLoginRequest(String mobile, String code, String password, String invite_code, String type, Map<String,String> maps) {
        // maps must be non-null; any key it lacks reads as null and is sent as such.
        int gender;
        // Only a gender of exactly 男 gives 1; any other value, including null, gives 2.
        if ("男".equals(maps.get("gender"))) {
            gender = 1;
        } else {
            gender = 2;
        }


        // Falls back to openid when unionid is null or empty, so unionId is still sent when only
        // openid exists; for example, unionid "" with openid "o1" gives "o1".
        String unionid = TextUtils.isEmpty(maps.get("unionid"))?maps.get("openid"):maps.get("unionid");
        // extend_info keeps the raw unionid, even when it is empty, next to openid, the numeric
        // gender, nickname and avatar, and is posted as one JSON string.
        Map<String,Object> extend_info = new HashMap<>();
        extend_info.put("unionid", maps.get("unionid"));
        extend_info.put("openid", maps.get("openid"));
        extend_info.put("gender", gender);
        extend_info.put("nickname", maps.get("name"));
        extend_info.put("avatar", maps.get("profile_image_url"));


        // Profile fields appear both inside extend_info and as top-level params such as nickName,
        // gender and avatarUrl. Province and city come only from the map, code_type is fixed at 5
        // and register_id is sent empty.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/m7440/5d7757d28d076"))
                .addParam("third_type", "wx_app")
                .addParam("account_type", "mobile")
                .addParam("account", mobile)
                .addParam("code", code)
                .addParam("code_type", 5)
                .addParam("extend_info", JSON.toJSONString(extend_info))
                .addParam("unionId", unionid)
                .addParam("nickName", maps.get("name"))
                .addParam("gender", gender)
                .addParam("province", maps.get("province"))
                .addParam("avatarUrl", maps.get("profile_image_url"))
                .addParam("city", maps.get("city"))
                .addParam("type", type)
                .addParam("openId", maps.get("openid"))
                .addParam("password", password)
                .addParam("invite_code", invite_code)
                .addParam("register_id", "")
                .build().postAsync(true,new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                // The same profile map is handed back with the response, so the view gets the
                // profile fields together with the login result.
                mView.getWXLoginResponse(loginResponse, maps);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }
}
