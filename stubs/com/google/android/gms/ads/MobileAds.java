// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The SDK itself. */
public class MobileAds {
    /** Initializes the SDK and tells the listener on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The context is ignored and nothing is set up; only the listener is called.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
