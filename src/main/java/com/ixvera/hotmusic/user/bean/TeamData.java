/*
 * Holds one team reply in private fields, each with a getter and a setter: eight summary figures
 * kept as strings, plus the member list wrapped in a ListBean of TeamUserBean. Nothing here parses
 * or totals the figures; callers read them as text.
 */
package com.ixvera.hotmusic.user.bean;

import com.ixvera.network.bean.ListBean;

import java.io.Serializable;

/**
 * The team summary (counts and income, all, this month, today; direct and indirect counts) and
 * the members of the level asked for.
 */
public class TeamData implements Serializable {

    /**
     * Counts and incomes stay strings, so a caller must parse them before any arithmetic. Each one
     * is null until set.
     */
    private String all_num;
    private String month_num;
    private String day_num;
    private String all_income;
    private String month_income;
    private String day_income;
    private String zt_num;
    private String jt_num;
    /**
     * The member list. Java serialization of a TeamData also serializes this ListBean and its
     * TeamUserBean entries.
     */
    private ListBean<TeamUserBean> all_people;

    public String getAll_num() {
        return all_num;
    }

    public void setAll_num(String all_num) {
        this.all_num = all_num;
    }

    public String getMonth_num() {
        return month_num;
    }

    public void setMonth_num(String month_num) {
        this.month_num = month_num;
    }

    public String getDay_num() {
        return day_num;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }

    public String getAll_income() {
        return all_income;
    }

    public void setAll_income(String all_income) {
        this.all_income = all_income;
    }

    public String getMonth_income() {
        return month_income;
    }

    public void setMonth_income(String month_income) {
        this.month_income = month_income;
    }

    public String getDay_income() {
        return day_income;
    }

    public void setDay_income(String day_income) {
        this.day_income = day_income;
    }

    public String getZt_num() {
        return zt_num;
    }

    public void setZt_num(String zt_num) {
        this.zt_num = zt_num;
    }

    public String getJt_num() {
        return jt_num;
    }

    public void setJt_num(String jt_num) {
        this.jt_num = jt_num;
    }

    /**
     * Returns the stored ListBean itself, not a copy.
     */
    public ListBean<TeamUserBean> getAll_people() {
        return all_people;
    }

    public void setAll_people(ListBean<TeamUserBean> all_people) {
        this.all_people = all_people;
    }
}
