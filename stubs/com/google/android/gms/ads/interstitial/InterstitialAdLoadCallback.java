// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package com.google.android.gms.ads.interstitial;

/** Hears that an interstitial has loaded. */
public abstract class InterstitialAdLoadCallback {
    /**
     * This class has no onAdFailedToLoad.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
