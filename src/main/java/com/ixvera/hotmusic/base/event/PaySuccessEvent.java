/*
 * Event carrying one public int type, assigned in the constructor.
 */
package com.ixvera.hotmusic.base.event;

public class PaySuccessEvent {
    public int type;

    public PaySuccessEvent(int type) {
        this.type = type;
    }
}
