/*
 * Serializes any object to JSON through one default Gson instance shared by all calls.
 */
package com.qh.scrblibrary.util;

import com.google.gson.Gson;

/**
 * Gson helpers.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
