package com.ixvera.hotmusic.settings.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the blacklist.
 */
public class BlackUserData implements Serializable {
    public int total;
    public List<BlackListBean> data;
}
