// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package r3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admob.AdRequest;
import android.support.v4.media.b_2;
import p3.j_2;

/** An app-open ad. Shown, it reports shown, then dismissed on the main looper. */
public class a_2 {
    public b_2 fullScreenCallback;

    /** Loads an ad; the callback hears of it later on the main looper, as from the network. */
    public static void b(Context context, String adUnitId, AdRequest request, int orientation, a_3 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.g(new a_2()));
    }

    public void c(b_2 fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }

    public void d(Activity activity) {
        fullScreenCallback.h();
        new Handler(Looper.getMainLooper()).post(fullScreenCallback::d);
    }

    /** Hears of a load: g(ad) loaded, e(error) failed. */
    public interface a_3 {
        void g(Object ad);

        void e(j_2 loadAdError);
    }
}
