/*
 * Holds a total count and a list of follow entries.
 */
package com.ixvera.hotmusic.user.bean;

import java.io.Serializable;
import java.util.List;

public class FollowListData implements Serializable {

    public int total;
    public List<FollowListBean> data;
}
