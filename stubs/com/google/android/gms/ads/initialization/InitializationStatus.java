// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package com.google.android.gms.ads.initialization;

/** The SDK's initialization status. */
public class InitializationStatus {
}
