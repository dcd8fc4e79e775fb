/*
 * Wraps a single order_sn string, null until set, and is Serializable so it can be passed between
 * screens.
 */
package com.ixvera.hotmusic.member.bean;

import java.io.Serializable;

/**
 * @Description 创建订单
 */
public class OrderBean implements Serializable {

    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
