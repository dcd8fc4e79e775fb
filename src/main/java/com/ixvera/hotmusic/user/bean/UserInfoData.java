/*
 * Wraps a single UserInfo under the userinfo field.
 */
package com.ixvera.hotmusic.user.bean;

import com.ixvera.hotmusic.base.bean.UserInfo;

import java.io.Serializable;

public class UserInfoData implements Serializable {

    public UserInfo userinfo;
}
