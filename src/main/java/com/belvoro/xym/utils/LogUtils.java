/*
 * Passes tag and message straight to Android's Log at error or info level.
 */
package com.belvoro.xym.utils;

import android.util.Log;

/**
 * Logging shortcuts.
 */
public class LogUtils {

    public static void logE(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logI(String tag, String message) {
        Log.i(tag, message);
    }
}
