/*
 * Contract for three login routes: password, verification code, and a social login whose profile
 * fields arrive in a map.
 */
package com.ixvera.hotmusic.login.presenter;

import java.util.Map;

public interface ILoginImpl {
    void loginRequest(String account, String password);
    void codeLoginRequest(String account, String code);
    void socialLoginRequest(String account, String code, String password, String inviteCode, String type, Map<String,String> maps);
}
