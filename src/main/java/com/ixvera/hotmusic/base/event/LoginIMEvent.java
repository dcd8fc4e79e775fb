/*
 * Empty payload; only the class itself tells receivers what happened.
 */
package com.ixvera.hotmusic.base.event;

//判断是否登录腾讯IM
public class LoginIMEvent {
    public LoginIMEvent() {
    }
}
