/* Stand-in for Umeng share (com.umeng.socialize), not served: keeps the WeChat / QQ app keys and file provider authorities. */
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId, weixinSecret, weixinFileProvider;
    private static String qqId, qqSecret, qqFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }

    public static void setQQZone(String id, String secret) {
        qqId = id;
        qqSecret = secret;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
