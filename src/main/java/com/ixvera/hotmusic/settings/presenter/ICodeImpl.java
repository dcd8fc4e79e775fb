package com.ixvera.hotmusic.settings.presenter;

/**
 * Verification-code actions; CodePresenter implements both.
 */
public interface ICodeImpl {
    void codeRequest(String phone, String type);

    void checkCode(String phone, String code, String type);
}
