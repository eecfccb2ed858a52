// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A native ad, whose assets the app lays out itself. */
public class NativeAd {
    public interface LoadCallback {
        void onNativeAdLoaded(NativeAd ad);
    }

    /** The ad reaches the callback later on the main looper, as from the network. */
    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onNativeAdLoaded(new NativeAd()));
    }

    public String getHeadline() {
        return "Ad";
    }
}
