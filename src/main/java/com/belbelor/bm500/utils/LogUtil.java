package com.belbelor.bm500.utils;

import android.util.Log;

/**
 * Writes to the Android log; the one-argument forms use the tag "BM500".
 */
public class LogUtil {
    private static final String TAG = "BM500";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
