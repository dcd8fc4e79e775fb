/*
 * Lets an activity draw under a transparent status bar, switches the bar icons between dark and
 * light, and pushes a title bar down by the status bar height so its content clears the bar.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar: transparent bar with light or dark icons, and padding for title bars drawn below it.
 */
public class StatusBarUtils {

    public static void translucentStatusBar(Activity activity, boolean translucent, boolean isTransparentOrDark) {
        Window window = activity.getWindow();
        if (translucent) {
            // The translucent flag must be cleared and the bar-background flag added before the
            // status bar colour takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Lays content out beneath the status bar. This call replaces any other system UI
            // flags already set on the decor view.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // This runs after the layout flags are set, because it reads the current flags and only
        // toggles the light-bar bit.
        setAndroidNativeLightStatusBar(activity, isTransparentOrDark);
    }

    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Passing true asks for dark icons, which suit a light background behind the bar.
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setTitleBarPadding(Activity activity, View titleBar) {
        // Adds to the existing top padding, so calling this twice on the same view doubles the
        // offset.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + getStatusBarHeight(activity),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform dimension by name and returns 0 when the resource is not found.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
