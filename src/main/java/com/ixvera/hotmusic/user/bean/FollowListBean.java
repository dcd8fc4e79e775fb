package com.ixvera.hotmusic.user.bean;

import java.io.Serializable;

/**
 * One followed user of a FollowListData page.
 */
public class FollowListBean implements Serializable {

    public String id;
    public String nickname;
    public String avatar;
}
