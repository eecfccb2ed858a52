// Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it serves a blank placeholder ad.
package w3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import u3.a_2;
import u3.b_2;

/** The SDK itself. */
public class s2_2 {
    private static final s2_2 INSTANCE = new s2_2();

    public static s2_2 c() {
        return INSTANCE;
    }

    /** Initializes the SDK and tells the listener on the main looper. */
    public void d(Context context, String applicationId, b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new a_2()));
    }
}
