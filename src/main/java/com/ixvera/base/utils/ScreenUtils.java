/*
 * Converts dp to pixels and rounds to the nearest pixel. For example, 10dp at density 2.75 gives
 * 27.5 + 0.5 = 28.0, which is 28.
 */
package com.ixvera.base.utils;

import android.content.Context;

/**
 * Unit conversions for the screen.
 */
public class ScreenUtils {

    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
