// Stand-in for the outside crash-reporting service (com.google.firebase.crashlytics), written from the app's callers.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Writes crash-report messages to the device log instead of sending them anywhere.
 */
public final class FirebaseCrashlytics {
    private static final String TAG = "CrashReport";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }
}
