/*
 * Serializable wrapper around one string, order_sn, read and written through its getter and
 * setter.
 */
package com.ixvera.hotmusic.music.bean;

import java.io.Serializable;

public class VideoOrderBean implements Serializable {
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
