/*
 * Contract for the password-reset request that ForgetPresenter implements.
 */
package com.ixvera.hotmusic.login.presenter;

public interface IForgetImpl {
    void forgetRequest(String account, String code, String password);
}
