package com.google.gson;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Gson's JSON object under the name the code calls, on Android's org.json. */
public class j_2 {
    final JSONObject json = new JSONObject();

    public void D(String key, String value) {
        put(key, value);
    }

    public void C(String key, Number value) {
        put(key, value);
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
