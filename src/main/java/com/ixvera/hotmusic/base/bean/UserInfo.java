/*
 * Holds the logged-in user's profile in public fields filled from the server data, with getters
 * for some of them. The class is Serializable, so the whole object can be written with Java
 * serialization.
 */
package com.ixvera.hotmusic.base.bean;

import java.io.Serializable;

/**
 * The logged-in user as the server sends it (login's data.userinfo).
 */
public class UserInfo implements Serializable {
    public String id;
    public String nickname;
    public String avatar;
    public String mobile;
    /**
     * _mobile is a separate field from mobile and has no getter; each keeps whatever value the
     * server sent.
     */
    public String _mobile;
    public String user_token;
    /**
     * is_vip, is_set_paypwd and have_password are kept as the int values sent, not as booleans.
     */
    public int is_vip;
    public int userlevel_id;
    public String userlevel_name;
    public String vip_last_time;
    public String invite_code;
    public int is_set_paypwd;
    public int have_password;
    public String gender;
    public String user_code;
    public String birthday;
    public String address_province;
    public String address_city;
    public String address_district;
    public String personalizedsignature;
    public String improve;
    /**
     * Money amounts are kept as strings and must be parsed before any arithmetic.
     */
    public String total_money;
    public String user_money;

    public String getId() {
        return id;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress_province() {
        return address_province;
    }

    public String getAddress_city() {
        return address_city;
    }

    public String getAddress_district() {
        return address_district;
    }

    public String getPersonalizedsignature() {
        return personalizedsignature;
    }

    public String getImprove() {
        return improve;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getUser_money() {
        return user_money;
    }
}
