/*
 * Adds the banner view to the container when the SDK reports a load; removeAllViews runs first so
 * repeated loads leave just one copy of the AdView there.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

/** Puts the banner into its container once an ad has loaded. */
public class BannerAdListener extends AdListener {
    public final AdManager adManager;

    public BannerAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded() {
        adManager.container.removeAllViews();
        adManager.container.addView(adManager.adView);
    }
}
