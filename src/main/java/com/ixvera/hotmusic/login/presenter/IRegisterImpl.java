/*
 * Contract for sign-up and for fetching the registration agreement.
 */
package com.ixvera.hotmusic.login.presenter;

public interface IRegisterImpl {
    void registerRequest(String account, String password, String code, String inviteCode);
    void registerAgreementRequest();
}
