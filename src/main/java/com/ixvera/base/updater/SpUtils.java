/*
 * Reads and writes boolean flags in the private SharedPreferences file "updater". getInstance
 * builds a new wrapper on the application context at every call, and putBoolean saves
 * asynchronously through apply.
 */
package com.ixvera.base.updater;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept across launches (the guide's "isStart").
 */
public class SpUtils {

    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("updater", Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
