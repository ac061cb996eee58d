package co.ab180.airbridge;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Airbridge's attribution SDK, which is not served here: each event is written to
 * the log instead of being sent to Airbridge's servers.
 */
public class Airbridge {
    public static final String TAG = "Airbridge";

    public static void trackEvent(String category, Map<String, ?> semanticAttributes) {
        Log.i(TAG, category + " " + semanticAttributes);
    }
}
