package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

/**
 * Stand-in for Google Mobile Ads' AdRequest. There is no ad network: a request delivers a blank ad
 * of this stand-in's own on the UI thread, or fails with a network error while the device is offline.
 */
public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    void deliver(Context context, Runnable loaded, IntConsumer failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network != null && network.isConnected()) loaded.run();
            else failed.accept(ERROR_CODE_NETWORK_ERROR);
        });
    }

    public static class Builder {
        /**
         * The device id is ignored here, unlike the library, which sends that device test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
