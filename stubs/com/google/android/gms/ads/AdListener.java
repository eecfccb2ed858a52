// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package com.google.android.gms.ads;

/** Hears that a banner has loaded. */
public abstract class AdListener {
    /**
     * Only onAdLoaded exists here; the SDK's AdListener also has onAdFailedToLoad, onAdOpened,
     * onAdClosed and more.
     */
    public void onAdLoaded() {
    }
}
