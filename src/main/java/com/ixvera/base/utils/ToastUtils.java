/*
 * Shows short toasts through the application context. A null context or a null or empty message is
 * skipped without a toast.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        showCustom(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showCustom(Context context, String msg) {
        showCustom(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showCustom(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Using the application context means the toast holds no reference to an activity.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
