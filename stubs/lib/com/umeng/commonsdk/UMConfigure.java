/* Stand-in for Umeng common (com.umeng.commonsdk): the served AAR's obfuscated UMConfigure fails bytecode
   verification on the JVM (Robolectric), and its init would report to Umeng's servers. Keeps the app key,
   channel and device type that preInit / init are given. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String appKey;
    private static String channel;
    private static int deviceType;
    private static boolean initialized;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        UMConfigure.deviceType = deviceType;
        initialized = true;
    }
}
