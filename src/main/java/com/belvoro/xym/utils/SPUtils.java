package com.belvoro.xym.utils;

import android.content.Context;

/**
 * String settings of the app (e.g. "isLogin", "userId") kept in SharedPreferences.
 */
public class SPUtils {

    private static final String NAME = "xym_preferences";

    public static void savePreference(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The stored value, or "" when none is stored.
     */
    public static String getPreference(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void removePreference(Context context, String key) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
