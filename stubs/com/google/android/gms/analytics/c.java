package com.google.android.gms.analytics;

import android.content.Context;

/** Stand-in for GoogleAnalytics: c.a(context) the instance, a(xml resource) a tracker configured by it. */
public class c {
    final Context context;

    c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context.getApplicationContext());
    }

    public g a(int configResource) {
        return new g(context.getResources().getXml(configResource));
    }
}
