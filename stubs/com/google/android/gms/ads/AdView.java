/*
 * Stand-in for the ads SDK's banner view, which can't be had here: a placeholder of one solid colour,
 * measured to its AdSize. Its ad arrives later, on the main thread, as a real one does.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xF2, 0xA9, 0x00));
    }

    /**
     * The ad unit is dropped here, whereas the SDK keeps it and refuses to load without it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always reports success on a later main-loop turn, with no check that size and unit are set;
     * the SDK throws IllegalStateException if either is missing, and a load there can fail and
     * call onAdFailedToLoad.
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Ignores the parent's measure specs and takes its size straight from adSize, scaled by
        // screen density, so setAdSize must come before layout.
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
