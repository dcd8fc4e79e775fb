package com.ixvera.base.utils;

/**
 * Drops a second click on the same view within a short time.
 */
public class CommonUtil {

    private static final int MIN_DELAY_TIME = 500;
    private static long lastClickTime;
    private static int lastViewId;

    public static boolean isFastClick(int viewId) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && now - lastClickTime < MIN_DELAY_TIME;
        lastClickTime = now;
        lastViewId = viewId;
        return fast;
    }
}
