/*
 * Holds an order's amount and cancel time as strings with plain accessors; both stay null until
 * set, and being Serializable it can travel in an Intent or Bundle extra.
 */
package com.ixvera.hotmusic.member.bean;

import java.io.Serializable;

/**
 * @Description 订单详情
 */
public class MemberUpPayBean implements Serializable {

    private String order_money;
    private String cancel_time;

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }
}
