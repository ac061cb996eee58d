package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics, which is not served here: each event is written to the log
 * with every parameter, its value and its type, instead of being sent to the analytics service.
 */
public class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /** Logs an event. */
    public void a(String name, Bundle params) {
        StringBuilder line = new StringBuilder(name);
        for (String key : params.keySet()) {
            Object value = params.get(key);
            line.append(' ').append(key).append('=').append(value).append(':').append(value.getClass().getSimpleName());
        }
        Log.i(TAG, line.toString());
    }
}
