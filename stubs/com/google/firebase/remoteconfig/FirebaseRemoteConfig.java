package com.google.firebase.remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Remote Config: the instance, and each key's value, "" for a key never set.
 * There is no server: the values are the ones given to setDefaults.
 */
public class FirebaseRemoteConfig {
    static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    final Map<String, String> values = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        return values.getOrDefault(key, "");
    }

    public void setDefaults(Map<String, String> defaults) {
        values.clear();
        values.putAll(defaults);
    }
}
