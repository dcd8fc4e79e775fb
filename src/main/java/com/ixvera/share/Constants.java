/*
 * String constants for the sharing code: the Umeng key and channel, and id and secret pairs for
 * WeChat, QQ and Sina; UMShareUtils registers the WeChat and QQ pairs, and WXHelper uses the
 * WeChat id.
 */
package com.ixvera.share;

public class Constants {
    /**
     * umeng
     */
    public static final String UM_KEY = "YOUR_UM_KEY";
    public static final String UM_DEFAULT_CHANNEL = "default_channel";

    /*微信*/
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /*qq*/
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";

    /*新浪*/
    public static final String SINA_APP_ID = "YOUR_SINA_APP_ID";
    public static final String SINA_APP_SECRET = "YOUR_SINA_APP_SECRET";


}
