package com.google.gson;

import org.json.JSONArray;
import org.json.JSONException;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Stand-in for Gson's reader under the name the code calls, on Android's org.json: it reads only
 * what the code reads, a JSON array of strings, as an ArrayList.
 */
public class d_2 {
    @SuppressWarnings("unchecked")
    public <T> T i(String json, Type type) {
        if (!type.getTypeName().equals("java.util.ArrayList<java.lang.String>")) {
            throw new UnsupportedOperationException("reads only ArrayList<String>, not " + type);
        }
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<String> list = new ArrayList<>();
            for (int k = 0; k < array.length(); k++) list.add(array.getString(k));
            return (T) list;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
