/*
 * Keeps the ad-free flag as the boolean "purchased" in the "premium" preferences, false by
 * default. Each ad class builds its own instance and reads the flag at call time, so setPurchased
 * affects the next check without a restart; apply writes to disk later but updates the in-memory
 * value at once.
 */
package premium;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored ad-free state, set only by a completed or restored purchase. */
public class PremiumAdGate {
    public final SharedPreferences prefs;

    public PremiumAdGate(Context context) {
        prefs = context.getSharedPreferences("premium", Context.MODE_PRIVATE);
    }

    public boolean isPurchased() {
        return prefs.getBoolean("purchased", false);
    }

    public void setPurchased(boolean purchased) {
        prefs.edit().putBoolean("purchased", purchased).apply();
    }

    /** Ads are hidden exactly when the ad-free version is purchased. */
    public boolean isAdFree() {
        return isPurchased();
    }
}
