/* Stand-in for the ads SDK's request, which can't be had here: it carries nothing. */
package com.google.android.gms.ads;

public final class AdRequest {
    /**
     * Unlike the SDK's builder, this one offers only build(), so no targeting or extras can be
     * set.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
