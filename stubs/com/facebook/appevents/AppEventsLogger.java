package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Facebook's event logger: the served SDK only logs once it has an application id
 * and a client token, which this project does not hold, and then sends to Facebook's servers,
 * which no machine here reaches. Each event is written to the log with its parameters instead.
 */
public class AppEventsLogger {
    public static final String TAG = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        StringBuilder line = new StringBuilder(eventName);
        for (String key : parameters.keySet()) {
            Object value = parameters.get(key);
            line.append(' ').append(key).append('=').append(value).append(':').append(value.getClass().getSimpleName());
        }
        Log.i(TAG, line.toString());
    }
}
