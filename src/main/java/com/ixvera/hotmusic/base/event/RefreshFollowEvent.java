/*
 * Carries one public boolean, isFollow, assigned by the constructor.
 */
package com.ixvera.hotmusic.base.event;

//刷新关注列表
public class RefreshFollowEvent {
    public boolean isFollow;

    public RefreshFollowEvent(boolean isFollow) {
        this.isFollow = isFollow;
    }
}
