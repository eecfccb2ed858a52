// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package com.google.android.gms.ads;

/** Hears of a full-screen ad: dismissed, failed to show, or shown. */
public abstract class FullScreenContentCallback {
    /**
     * Abstract here, while the SDK's callback gives these methods empty bodies.
     */
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
