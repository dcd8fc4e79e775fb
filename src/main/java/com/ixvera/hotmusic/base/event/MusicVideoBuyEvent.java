/*
 * Event carrying a single public buyId string set in the constructor.
 */
package com.ixvera.hotmusic.base.event;

public class MusicVideoBuyEvent {
    public String buyId;

    public MusicVideoBuyEvent(String buyId){
        this.buyId = buyId;
    }
}
