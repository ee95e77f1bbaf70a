/*
 * Small SharedPreferences helpers: writes use apply, so they return before the data reaches disk,
 * and reads default to false or an empty string when the key is missing.
 */
package com.evlavik.hytshipper.utils;

import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class CommUtils {

    public static void writeSp(SharedPreferences sp, String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static void writeSp(SharedPreferences sp, String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBooleanSp(SharedPreferences sp, String key) {
        return sp.getBoolean(key, false);
    }

    public static String getStringSp(SharedPreferences sp, String key) {
        return sp.getString(key, "");
    }
}
