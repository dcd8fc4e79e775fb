/*
 * Carries the version-check response fields; AppUpdateCheckUtil reads url, is_force, readme,
 * version and version_name from it.
 */
package com.ixvera.hotmusic.settings.util.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    public String url;
    public int is_force;
    public String readme;
    public String version;
    public String app_ios_download;
    public String version_name;
    public String app_name;
    public String app_size;
    public String app_type;

}
