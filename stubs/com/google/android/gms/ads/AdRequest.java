// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package com.google.android.gms.ads;

/** An ad request; the placeholder ads need nothing from it. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * Has no build(), unlike the SDK's AdRequest.Builder.
     */
    public static class Builder {
    }
}
