package com.ixvera.hotmusic.user.bean;

import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * The user-info reply: the user as the server keeps it.
 */
public class UserInfoBean extends BaseResponse {

    public UserInfo data;
}
