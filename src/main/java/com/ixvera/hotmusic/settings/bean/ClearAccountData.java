package com.ixvera.hotmusic.settings.bean;

import java.io.Serializable;

/**
 * The account's cancellation request: its status (0 or more means one is pending) and reason.
 */
public class ClearAccountData implements Serializable {
    public int status;
    public String cancellation_reason;
}
