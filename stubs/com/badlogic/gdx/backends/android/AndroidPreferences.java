/*
 * Getters read the SharedPreferences directly and never the pending editor, so a value put but not
 * yet flushed is not seen, as in libGDX's own AndroidPreferences.
 */
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

import java.util.Map;

/**
 * Stand-in for the preferences of libGDX's Android backend: kept as Android SharedPreferences.
 * Writes gather in one editor until flush() applies them.
 */
public class AndroidPreferences implements Preferences {
    final SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public AndroidPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    SharedPreferences.Editor editor() {
        if (editor == null) editor = preferences.edit();
        return editor;
    }

    @Override
    public Preferences putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    @Override
    public Preferences putInteger(String key, int value) {
        editor().putInt(key, value);
        return this;
    }

    @Override
    public Preferences putLong(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    @Override
    public Preferences putFloat(String key, float value) {
        editor().putFloat(key, value);
        return this;
    }

    @Override
    public Preferences putString(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    @Override
    public Preferences put(Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Integer) putInteger(entry.getKey(), (Integer) value);
            else if (value instanceof Long) putLong(entry.getKey(), (Long) value);
            else if (value instanceof Float) putFloat(entry.getKey(), (Float) value);
            else if (value instanceof String) putString(entry.getKey(), (String) value);
        }
        return this;
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public int getInteger(String key) {
        return getInteger(key, 0);
    }

    @Override
    public long getLong(String key) {
        return getLong(key, 0);
    }

    @Override
    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    @Override
    public String getString(String key) {
        return getString(key, "");
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public int getInteger(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public Map<String, ?> get() {
        return preferences.getAll();
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public void clear() {
        editor().clear();
    }

    @Override
    public void remove(String key) {
        editor().remove(key);
    }

    @Override
    public void flush() {
        if (editor != null) editor.apply();
        editor = null;
    }
}
