package com.ixvera.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Objects and lists kept in SharedPreferences as JSON.
 */
public class SPObjectUtils {

    private static final String FILE_NAME = "sp_object";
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

    public <T> List<T> getDataList(String key, Type type) {
        String json = sp().getString(key, null);
        List<T> list = json == null ? null : gson.fromJson(json, type);
        return list == null ? new ArrayList<>() : list;
    }
}
