package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd; its ad is blank (see AdRequest). show() counts
 * the show and closes the ad at once; it is not loaded again until the next loadAd.
 */
public class InterstitialAd {
    final Context context;
    AdListener listener;
    boolean loaded;
    public int shows;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    // there is no ad network, so the unit id selects nothing
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // A load only sets loaded and never calls onAdLoaded, which the library calls.
        request.deliver(context, () -> loaded = true, code -> {
            if (listener != null) listener.onAdFailedToLoad(code);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        shows++;
        if (listener != null) listener.onAdClosed();
    }
}
