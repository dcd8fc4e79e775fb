/*
 * Login response extending BaseResponse; its nested data object holds the user's UserInfo, the
 * same shape as RegisterResponse.
 */
package com.ixvera.hotmusic.login.bean;

import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class LoginResponse extends BaseResponse {

    public LoginData data;

    public class LoginData implements Serializable {
        public UserInfo userinfo;
    }
}
