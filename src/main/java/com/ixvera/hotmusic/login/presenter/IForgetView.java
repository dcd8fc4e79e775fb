package com.ixvera.hotmusic.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Receives the reset response when the request succeeds.
 */
public interface IForgetView {
    void getForgetResponse(BaseResponse baseResponse);
}
