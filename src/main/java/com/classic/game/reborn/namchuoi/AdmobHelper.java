package com.classic.game.reborn.namchuoi;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows a top-centered banner and interstitial ads inside the given layout. Every view change is
 * posted to the activity's UI thread.
 */
public class AdmobHelper {
    private Activity activity;
    private AdView bannerView;
    private InterstitialAd interstitialAd;
    private String bannerId, interstitialId;
    private RelativeLayout relativeLayout;
    private boolean isLoaded;
    private boolean bannerVisible;

    public AdmobHelper(Activity activity, RelativeLayout relativeLayout, String bannerId, String interstitialId) {
        this.activity = activity;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.relativeLayout = relativeLayout;
    }

    private void createBanner() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The banner view is built once and reused. Each call to this method requests a
                // fresh ad for it.
                if (bannerView == null) {
                    bannerView = new AdView(activity);
                    bannerView.setAdUnitId(bannerId);
                    bannerView.setAdSize(AdSize.BANNER);
                    final RelativeLayout.LayoutParams adParams =
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Pins the banner to the top center of the host layout.
                    adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    bannerView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                        }

                        @Override
                        public void onAdLoaded() {
                            // The banner is attached to the layout only once, on its first load while visible
                            if (!isLoaded && bannerVisible) {
                                relativeLayout.addView(bannerView, adParams);
                                isLoaded = true;
                            }
                            super.onAdLoaded();
                        }
                    });
                }
                AdRequest request = new AdRequest.Builder().build();
                bannerView.loadAd(request);
            }
        });
    }

    private void createInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new interstitial object is made for every request and replaces any earlier
                // one.
                if (interstitialAd != null)
                    interstitialAd = null;
                interstitialAd = new InterstitialAd(activity);
                interstitialAd.setAdUnitId(interstitialId);
                AdRequest adRequestFull = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequestFull);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Show the interstitial as soon as it has loaded, unless it was cancelled meanwhile
                        if (interstitialAd != null)
                            interstitialAd.show();
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }
                });
            }
        });
    }

    /**
     * For the banner, hiding only makes the view INVISIBLE, so it keeps its place in the layout.
     * Showing while no banner is attached yet creates it if needed and requests an ad for it. For
     * the interstitial, showing starts a load that is displayed on arrival, and hiding drops the
     * reference so a pending load is not shown.
     */
    public void setAdVisible(final boolean isBanner, final boolean isVisible) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isBanner) {
                    if (bannerView != null) {
                        bannerView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                    }
                    if (isVisible && !isLoaded)
                        createBanner();
                    // This is recorded on every call so that onAdLoaded, which fires later, sees
                    // the latest requested state and attaches the banner only if it is still
                    // wanted.
                    bannerVisible = isVisible;
                } else {
                    if(isVisible)
                        createInterstitial();
                    else
                        interstitialAd = null;
                }
            }
        });
    }
}
