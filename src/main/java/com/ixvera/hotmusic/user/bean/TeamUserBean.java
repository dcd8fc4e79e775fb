/*
 * Carries one team member's profile and totals as private string fields, each with a plain getter
 * and setter, and none of them validated.
 */
package com.ixvera.hotmusic.user.bean;

import java.io.Serializable;

/**
 * One member of the team. level "1" is a direct referral.
 */
public class TeamUserBean implements Serializable {

    private String nickname;
    private String mobile;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    private String create_time;
    /**
     * This is a string, so a check against "1" must compare text, for example with equals, not ==.
     */
    private String level;
    private String next_num;
    /**
     * Also a raw string, so it must be parsed before summing.
     */
    private String all_spend;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNext_num() {
        return next_num;
    }

    public void setNext_num(String next_num) {
        this.next_num = next_num;
    }

    public String getAll_spend() {
        return all_spend;
    }

    public void setAll_spend(String all_spend) {
        this.all_spend = all_spend;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
