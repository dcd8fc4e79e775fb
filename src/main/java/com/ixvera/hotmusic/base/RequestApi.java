/*
 * Holds the registration-agreement request path as a constant alongside BaseRequestApi.
 */
package com.ixvera.hotmusic.base;

import com.ixvera.hotmusic.base.app.BaseRequestApi;

public class RequestApi extends BaseRequestApi {

    /**
     * 注册协议
     */
    public static final String URL_AGREEMENT_REGISTER = "/api/m7440/641568f1b6f87";
}
