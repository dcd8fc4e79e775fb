/*
 * Registration callbacks: the sign-up response and the agreement response, delivered separately,
 * with no error callback.
 */
package com.ixvera.hotmusic.login.presenter;

import com.ixvera.hotmusic.login.bean.RegisterResponse;
import com.ixvera.network.noHttp.bean.BaseResponse;

public interface IRegisterView {
    void getRegisterResponse(RegisterResponse registerResponse);
    void getRegisterAgreement(BaseResponse baseResponse);
}
