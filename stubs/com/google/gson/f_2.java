package com.google.gson;

import org.json.JSONArray;

/** Stand-in for Gson's JSON array under the name the code calls, on Android's org.json. */
public class f_2 {
    private final JSONArray json = new JSONArray();

    public void B(j_2 element) {
        json.put(element.json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
