/*
 * Builds a header map holding the current user token. It either returns the map or installs it as
 * the shared network headers through NetSetting. A logged-out user gets an empty token rather than
 * no header, so the user-token key is present in both cases.
 */
package com.ixvera.hotmusic.base.utils;

import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.network.noHttp.core.NetSetting;

import java.util.HashMap;

public class CommonConfig {

    public static HashMap getHeaders() {

        HashMap  map = new HashMap();
        map.clear();
        String token ;
        if (AccountManger.getInstance().isLogin()) {
            token = AccountManger.getInstance().getUserToken();
        } else {
            token = "";
        }
        map.put("user-token", token);
        return map;
    }

    public static void setHeaders() {
        String token;
        HashMap<String, Object> map = new HashMap();
        map.clear();
        // The token is read again on each call, so after login or logout this method must be
        // called again for NetSetting to send the new value.
        if (AccountManger.getInstance().isLogin()) {
            token = AccountManger.getInstance().getUserToken();
        } else {
            token = "";
        }
        map.put("user-token", token);
        NetSetting.getInstance().setHeaders(map);
    }


}
