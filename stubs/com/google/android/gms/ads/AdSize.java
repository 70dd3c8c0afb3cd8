package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdSize, in dp. */
public class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    // an anchored adaptive banner: the given width, 15% of the screen's height within 50..90 dp
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = context.getResources().getConfiguration().screenHeightDp * 15 / 100;
        return new AdSize(width, Math.max(50, Math.min(90, height)));
    }
}
