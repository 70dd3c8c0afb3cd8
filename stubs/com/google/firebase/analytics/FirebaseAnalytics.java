package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for Firebase Analytics, one per app. There is no server: logged events stay in events. */
public class FirebaseAnalytics {
    static final Map<Context, FirebaseAnalytics> instances = new WeakHashMap<>();
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        return instances.computeIfAbsent(context.getApplicationContext(), app -> new FirebaseAnalytics());
    }

    public void logEvent(String name, Bundle params) {
        // Stores any name unchecked; the library drops events with invalid names.
        events.add(Pair.create(name, params));
    }
}
