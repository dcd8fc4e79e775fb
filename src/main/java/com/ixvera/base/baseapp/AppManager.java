/*
 * Keeps a process-wide stack of live activities behind a lazily created singleton, so they can all
 * be finished at once. Screens call addActivity when created and removeActivity when destroyed.
 * AppExit finishes every tracked activity and, unless the app is going to the background, asks
 * ActivityManager to kill the package's background processes.
 */
package com.ixvera.base.baseapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

/**
 * Application-wide activity stack: every screen joins it when created and leaves it when destroyed;
 * quitting the app finishes them all.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than removed inside it, so the stack is never modified
        // while being iterated.
        activityStack.clear();
    }

    public void AppExit(Context context, boolean isBackground) {
        finishAllActivity();
        if (!isBackground) {
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityMgr != null) {
                activityMgr.killBackgroundProcesses(context.getPackageName());
            }
        }
    }
}
