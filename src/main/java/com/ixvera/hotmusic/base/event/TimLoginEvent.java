/*
 * Carries one public int, type, assigned once in the constructor.
 */
package com.ixvera.hotmusic.base.event;

public class TimLoginEvent {
    //1登录，2退出
    public int type;
    public TimLoginEvent(int type) {
        this.type = type;
    }
}
