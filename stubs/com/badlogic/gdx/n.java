package com.badlogic.gdx;

import android.content.SharedPreferences;

/**
 * Stand-in for libGDX's Preferences, kept as Android SharedPreferences as libGDX does on Android:
 * b reads, a(key, value) writes, a() flushes the writes.
 */
public class n {
    final SharedPreferences preferences;
    final SharedPreferences.Editor editor;

    public n(SharedPreferences preferences) {
        this.preferences = preferences;
        editor = preferences.edit();
    }

    public String b(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int b(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void a(String key, String value) {
        editor.putString(key, value);
    }

    public void a(String key, int value) {
        editor.putInt(key, value);
    }

    public void a() {
        editor.apply();
    }
}
