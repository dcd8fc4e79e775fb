/*
 * Callbacks for a code request: the parsed response or the failure message.
 */
package com.ixvera.hotmusic.login.presenter;

import com.ixvera.hotmusic.login.bean.CodeResponse;

public interface ICodeView {
    void getCodeResponse(CodeResponse codeResponse);
    void getCodeError(String msg);
}
