package com.google.firebase.remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Remote Config: a() the instance, a(key) the value, "" for a key never set.
 * There is no server: the values are the ones given to setDefaults.
 */
public class a_2 {
    static final a_2 instance = new a_2();
    final Map<String, String> values = new ConcurrentHashMap<>();

    public static a_2 a() {
        return instance;
    }

    public String a(String key) {
        return values.getOrDefault(key, "");
    }

    public void setDefaults(Map<String, String> defaults) {
        values.clear();
        values.putAll(defaults);
    }
}
