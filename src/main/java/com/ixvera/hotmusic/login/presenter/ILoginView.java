/*
 * Login callbacks; the social route also gets back the profile map it was called with.
 */
package com.ixvera.hotmusic.login.presenter;

import com.ixvera.hotmusic.login.bean.LoginResponse;

import java.util.Map;

public interface ILoginView {
    void getLoginResponse(LoginResponse loginResponse);

    void getWXLoginResponse(LoginResponse loginResponse, Map<String, String> map);
}
