// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig):
// fetchAndActivate reads the parameters from the stand-in backend (standin.Backend, GET
// /remote-config, a JSON object of string values).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import standin.Backend;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private JSONObject active = new JSONObject();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Ignores the minimum fetch interval and always gives true, unlike the SDK.
     */
    public Task<Boolean> fetchAndActivate() {
        try {
            active = new JSONObject(new String(Backend.get("remote-config"), StandardCharsets.UTF_8));
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** An unknown key gives "", as the real library's default string value. */
    public String getString(String key) {
        return active.optString(key, "");
    }
}
