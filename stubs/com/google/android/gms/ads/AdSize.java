package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdSize: an anchored adaptive banner's width in dp. */
public class AdSize {
    final int width;

    AdSize(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Keeps the width only; the library also sets a height.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
