/*
 * Holds two strings, a QR code address and a plain url, each read and written through a simple
 * getter and setter.
 */
package com.ixvera.hotmusic.user.bean;

import java.io.Serializable;

public class QRCodeBean implements Serializable {

    private String qrcode_url;
    private String url;

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
