package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for Google Mobile Ads' banner view; its ad is blank (see AdRequest). */
public class AdView extends View {
    AdSize adSize;
    AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    // there is no ad network, so the unit id selects nothing
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Fails when no listener is set; in the library a listener is optional.
        request.deliver(getContext(), () -> listener.onAdLoaded(), code -> listener.onAdFailedToLoad(code));
    }
}
