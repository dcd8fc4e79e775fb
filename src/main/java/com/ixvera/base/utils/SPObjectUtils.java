/*
 * Saves objects as Gson JSON strings in a private preferences file opened through the application
 * context. Lists are read back with a generic type that the caller supplies.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Objects kept as JSON in SharedPreferences, under the application context.
 */
public class SPObjectUtils {

    private static final String FILE_NAME = "share_object";
    private static final SPObjectUtils instance = new SPObjectUtils();
    private final Gson gson = new Gson();

    public static SPObjectUtils getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void saveObject(String key, Object object) {
        sp().edit().putString(key, gson.toJson(object)).apply();
    }

    /**
     * The list saved under key, or a new empty list.
     */
    public <T> List<T> getDataList(String key, Type type) {
        // The type must describe a List, for example new TypeToken<List<Foo>>(){}.getType().
        String json = sp().getString(key, null);
        List<T> list = null;
        if (json != null) {
            try {
                list = gson.fromJson(json, type);
            } catch (Exception e) {
                list = null;
            }
        }
        // A missing key and a parse failure both give an empty list. Every path returns a new
        // ArrayList, so callers can change the result without touching stored data.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
