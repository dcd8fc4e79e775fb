/*
 * Fieldless event object; an instance carries nothing beyond its type.
 */
package com.ixvera.hotmusic.base.event;

//登录成功
public class LoginSuccessEvent {
    public LoginSuccessEvent() {
    }
}
