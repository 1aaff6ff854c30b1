// Stand-in for the outside analytics service (com.google.firebase.analytics), written from the app's callers.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Writes logged events to the device log instead of sending them anywhere.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "Analytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** params may be null. */
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, name + " " + params);
    }
}
