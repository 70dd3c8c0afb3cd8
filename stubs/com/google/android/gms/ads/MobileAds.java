package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads: there is no ad network here, so there is nothing to start. */
public class MobileAds {
    /**
     * Does nothing here, unlike the library.
     */
    public static void initialize(Context context, String appId) {
    }
}
