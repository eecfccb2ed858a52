// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package com.google.android.gms.ads;

/** An error in showing an ad. */
public class AdError {
    public String message;

    public String getMessage() {
        return message;
    }
}
