package com.qh.scrblibrary.util;

import android.util.Log;

/**
 * Debug logging tagged with the calling class's name; ENABLED switches it off.
 */
public class LogUtils {

    private static final boolean ENABLED = true;

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static void d(Class<?> cls, String msg) {
        if (ENABLED) {
            Log.d(cls.getSimpleName(), msg);
        }
    }
}
