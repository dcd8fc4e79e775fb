package com.ixvera.hotmusic.settings.presenter;

import com.ixvera.hotmusic.settings.bean.CodeResponse;
import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Receives CodePresenter results; implementers must also be Activities.
 */
public interface ICodeView {
    void getCodeResponse(CodeResponse data);

    void checkCodeResponse(BaseResponse baseResponse);
}
