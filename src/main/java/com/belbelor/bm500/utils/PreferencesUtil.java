/*
 * Opens the same private preferences file on every call. Each put overload saves one key with
 * apply, which updates memory at once and writes to disk in the background. Each get overload
 * returns the given default when the key is missing.
 */
package com.belbelor.bm500.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings; a value is read with the type it was written with.
 */
public class PreferencesUtil {
    private static final String PREFS_NAME = "bm500";

    /**
     * Cheap to call on each access, since getSharedPreferences returns the same instance for a
     * name within a process.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String get(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static long get(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }
}
