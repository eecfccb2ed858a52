// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad between screens; the placeholder closes as soon as it is shown. */
public class InterstitialAd {
    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);
    }

    /** The ad reaches the callback later on the main looper, as from the network. */
    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
    }
}
