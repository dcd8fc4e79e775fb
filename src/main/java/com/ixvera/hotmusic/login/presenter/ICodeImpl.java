/*
 * Contract for the verification-code request that CodePresenter implements.
 */
package com.ixvera.hotmusic.login.presenter;

public interface ICodeImpl {
    void codeRequest(String phone_number, String type, String account_type, String code);
}
