package com.ixvera.hotmusic.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Reset callbacks: the parsed response, or the failure message.
 */
public interface IForgetView {
    void getForgetResponse(BaseResponse baseResponse);
    void getForgetError(String msg);
}
