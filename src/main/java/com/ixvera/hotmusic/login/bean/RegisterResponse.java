/*
 * Registration response; RegisterActivity reads data.userinfo to store the new account and treats
 * a null data as no login.
 */
package com.ixvera.hotmusic.login.bean;

import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class RegisterResponse extends BaseResponse {

    public LoginData data;

    public class LoginData implements Serializable {
        public UserInfo userinfo;
    }
}
