// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package com.google.android.gms.ads.nativead;

/** A native ad, whose assets the app lays out itself; an AdLoader loads it. */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public String getHeadline() {
        // Always this fixed text, not a served ad's headline.
        return "Ad";
    }
}
