package com.ixvera.hotmusic.settings.bean;

import java.io.Serializable;

/**
 * A switch of the account's settings; onoff 1 is on.
 */
public class SettingConfigBean implements Serializable {
    public int onoff;
}
