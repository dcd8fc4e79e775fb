/*
 * Holds the userId the refresh applies to, as a public mutable field.
 */
package com.ixvera.hotmusic.base.event;

//刷新拉黑状态
public class RefreshBlackEvent {
    public String userId;
    public RefreshBlackEvent(String userId) {
        this.userId = userId;
    }
}
