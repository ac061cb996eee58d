/*
 * Holds static handles for analytics, the event logger and remote config, and forwards script-side
 * requests to them. init must run before logFirebase and fetchRemoteConfig, since it creates
 * mFirebaseAnalytics and logger and stores the activity the fetch listener is tied to.
 * initRemoteConfig must run before getRCStringValue and fetchRemoteConfig, which use
 * mFirebaseRemoteConfig. Fetch and initialization outcomes are reported as NativeUtils events.
 */
package com.obtafen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obtafen.utility.NativeUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseManager {
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static com.google.firebase.remoteconfig.a_2 mFirebaseRemoteConfig;
    public static AppEventsLogger logger;

    public static FirebaseManager instance = new FirebaseManager();
    public static FirebaseManager getInstance() {
        return instance;
    }

    /**
     * Activity stored by init and used to scope the fetch completion listener to that activity.
     */
    Activity context = null;

    @SuppressLint("MissingPermission")
    public void init(Activity activity, Context context) {
        this.context = activity;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        logger = AppEventsLogger.newLogger(context);
    }

    public static String getRCStringValue(String key) {
        return mFirebaseRemoteConfig.n(key);
    }

    public static void fetchRemoteConfig() {
        mFirebaseRemoteConfig.h()
                .addOnCompleteListener(getInstance().context, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // Success fires onRemoteFetched whether or not any values changed, and the
                        // updated flag is only logged.
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            Log.d("FirebaseManager", "Config params updated: " + updated);
                            NativeUtils.getInstance().fireEvent("onRemoteFetched");
                        } else {
                            NativeUtils.getInstance().fireEvent("onRemoteFetchError");
                        }
                    }
                });
    }

    public static void initRemoteConfig() {
        mFirebaseRemoteConfig = com.google.firebase.remoteconfig.a_2.k();
        x5.n_2 configSettings = new x5.n_2.b_2()
                .e(3600L)
                .c();
        mFirebaseRemoteConfig.u(configSettings);
        NativeUtils.getInstance().fireEvent("onRemoteInitialized");
    }


    /**
     * Copies each top-level JSON value into a Bundle by type. Integer, Double and Long keep their
     * numeric kind and everything else goes in as a string, so {"level":3,"score":1.5} yields an
     * int and a double. The same bundle is sent to both mFirebaseAnalytics and logger, and invalid
     * JSON throws JSONException before anything is sent.
     */
    public static void logFirebase(String event_name, String obj) throws JSONException {
        JSONObject json = new JSONObject(obj);
        Bundle bundle = new Bundle();
        Iterator<String> iter = json.keys();
        while(iter.hasNext()){
            String key = iter.next();
            Object objkey = json.get(key);

            if(objkey instanceof Integer)
                bundle.putInt(key, json.getInt(key));
            else if(objkey instanceof Double)
                bundle.putDouble(key, json.getDouble(key));
            else if(objkey instanceof Long)
                bundle.putLong(key, json.getLong(key));
            else
                bundle.putString(key, json.getString(key));
        }
        Log.v("*** logEvent ", event_name+"  "+obj);
        mFirebaseAnalytics.a(event_name, bundle);
        logger.logEvent(event_name, bundle);
    }
}
