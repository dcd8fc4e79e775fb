package com.ixvera.base.utils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

public class JSONUtils {

    /**
     * Parses JSON text into the given type; a mismatch throws.
     */
    public static Object parseBean(String json, Type type) {
        return JSON.parseObject(json, type);
    }

    /**
     * Parses JSON text into the given class, or returns null when it does not fit.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
