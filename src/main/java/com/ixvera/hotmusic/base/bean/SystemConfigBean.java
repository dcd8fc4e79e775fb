package com.ixvera.hotmusic.base.bean;

import java.io.Serializable;

/**
 * System settings the server hands out: customer service QR code and phone.
 */
public class SystemConfigBean implements Serializable {
    public String web_site_qrcode;
    public String tel;
}
