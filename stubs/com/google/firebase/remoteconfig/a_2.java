package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import x5.n_2;

/**
 * Replacement for the Firebase Remote Config client, under the short name the code calls. Its
 * config server, which can't be had here, is a flat JSON object of string values in the file that
 * the system property remoteconfig.file names.
 */
public class a_2 {
    public static final String SERVER_FILE = "remoteconfig.file";
    private static final a_2 instance = new a_2();

    private n_2 settings;
    private Map<String, String> active = new HashMap<>();

    /** The one instance. */
    public static a_2 k() {
        return instance;
    }

    /** Keeps the settings. */
    public Task<Void> u(n_2 settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Fetches the server's values and activates them: true when the active values changed. */
    public Task<Boolean> h() {
        try {
            String path = System.getProperty(SERVER_FILE);
            if (path == null) throw new FileNotFoundException("no " + SERVER_FILE + " is set");
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, json.getString(key));
            }
            boolean changed = !fetched.equals(active);
            active = fetched;
            return Tasks.forResult(changed);
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }

    /** The active value of key, "" when there is none. */
    public String n(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
