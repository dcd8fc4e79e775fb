package com.ixvera.base.baseapp;

import android.app.ActivityManager;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Application-wide activity bookkeeping: quitting the app finishes every activity.
 */
public class AppManager {

    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void AppExit(Context context, boolean isBackground) {
        ActivityUtils.finishAllActivities();
        if (!isBackground) {
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityMgr != null) {
                activityMgr.killBackgroundProcesses(context.getPackageName());
            }
        }
    }
}
