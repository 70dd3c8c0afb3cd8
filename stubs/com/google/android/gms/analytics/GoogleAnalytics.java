package com.google.android.gms.analytics;

import android.content.Context;

/** Stand-in for Google Analytics: the instance, and trackers configured by an XML resource. */
public class GoogleAnalytics {
    final Context context;

    GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        // Gives a new object on every call, unlike the library's singleton.
        return new GoogleAnalytics(context.getApplicationContext());
    }

    public Tracker newTracker(int configResource) {
        return new Tracker(context.getResources().getXml(configResource));
    }
}
