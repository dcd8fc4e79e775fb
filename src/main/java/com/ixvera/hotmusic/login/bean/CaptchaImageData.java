/*
 * Serializable holder for a single img string taken from a response.
 */
package com.ixvera.hotmusic.login.bean;

import java.io.Serializable;

public class CaptchaImageData implements Serializable {
    public String img;
}
