/*
 * Stand-in for Firebase Remote Config (firebase-config is not on Maven Central): values are held in
 * memory, starting with the parameters the console publishes (remote-config.json, on the classpath
 * from stubs/server; a JSON value is served as its text); a test that needs another value sets it
 * with setDefaultsAsync, and reset brings the published ones back. Only the members BlueRide calls.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
        reset();
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public synchronized Task<Void> reset() {
        values.clear();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/remote-config.json")) {
            JSONObject published = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = published.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, published.get(key).toString());
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("the published parameters (remote-config.json)", e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        // Replaces all values here; in Firebase, activated values still win over defaults.
        values.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * Always true here; Firebase gives false when nothing new was activated.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
