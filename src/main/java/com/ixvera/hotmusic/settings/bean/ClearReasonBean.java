/*
 * Wraps a single text field; it is Serializable so it can be passed in a Bundle.
 */
package com.ixvera.hotmusic.settings.bean;

import java.io.Serializable;

public class ClearReasonBean implements Serializable {
    public String content;
}
