/*
 * Stand-in for the ads SDK's interstitial, which can't be had here: its ad arrives later, on the main
 * thread, as a real one does, and show() writes its ad unit to the log.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always succeeds on a later main-loop turn; the SDK can fail instead and call
     * onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null)
                    adListener.onAdLoaded();
            }
        });
    }

    /**
     * Only logs the ad unit: nothing is displayed and onAdClosed never fires, whereas the SDK
     * opens a full-screen ad and calls onAdClosed when the user dismisses it.
     */
    public void show() {
        Log.i("Ads", "interstitial shown: " + adUnitId);
    }
}
