/*
 * Carries no fields, so receivers act on the event type alone.
 */
package com.ixvera.hotmusic.base.event;

//退出登录
public class LogOutEvent {
    public LogOutEvent() {
    }
}
