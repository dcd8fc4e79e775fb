/*
 * Holds one blocked user's id, nickname, user code and head image, as read from the server.
 */
package com.ixvera.hotmusic.settings.bean;

import java.io.Serializable;

/**
 * A blocked user.
 */
public class BlackListBean implements Serializable {
    public String id;
    public String user_nickname;
    public String user_code;
    public String head_img;
}
