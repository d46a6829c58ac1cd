/* Stand-in for the ads SDK's listener, which can't be had here: each callback does nothing unless overridden. */
package com.google.android.gms.ads;

/**
 * Lacks the SDK's other callbacks, such as onAdOpened, so overriding them here will not compile.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
