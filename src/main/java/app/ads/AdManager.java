/*
 * Wraps the Mobile Ads SDK for two uses, chosen by constructor: the one-argument form keeps one
 * interstitial preloaded, and the three-argument form prepares a banner AdView for a screen.
 * PremiumAdGate is read at call time, so interstitial loading and showing are skipped whenever the
 * stored purchase flag is set. interstitialAd holds at most one loaded ad: onAdLoaded fills it,
 * and showInterstitial clears it and requests the next.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.zenrolio.whatsdirect.R;

import premium.PremiumAdGate;

/** Interstitials, or the banner of one screen; none while the app is ad-free. */
public class AdManager {
    public final Context context;
    public final PremiumAdGate purchaseGate;
    public WindowManager windowManager;
    public RelativeLayout container;
    public AdView adView;
    /**
     * Null until a load completes, and null again right after each show.
     */
    public InterstitialAd interstitialAd;

    /** Interstitials: the first one starts loading here. */
    public AdManager(Context context) {
        this.context = context;
        purchaseGate = new PremiumAdGate(context);
        loadInterstitial();
    }

    /** The banner that BannerAdListener puts into container; its screen sizes and loads it. */
    public AdManager(Context context, RelativeLayout container, WindowManager windowManager) {
        this.context = context;
        purchaseGate = new PremiumAdGate(context);
        this.container = container;
        this.windowManager = windowManager;
        // The ad unit comes from the bannerAd string resource; no size is set and nothing is
        // loaded here.
        adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.bannerAd));
    }

    public void loadInterstitial() {
        if (purchaseGate.isAdFree()) {
            return;
        }
        // Only onAdLoaded is overridden, so a failed load leaves interstitialAd null and
        // showInterstitial does nothing until a later load succeeds.
        InterstitialAd.load(context, context.getString(R.string.interstitialAd),
                new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /** Shows the loaded interstitial, if any, and loads the next. */
    public void showInterstitial() {
        if (purchaseGate.isAdFree() || interstitialAd == null) {
            return;
        }
        // The cast needs context to be an Activity in this form; the field is cleared right after
        // show so the same ad is never shown twice and the next load can refill it.
        interstitialAd.show((Activity) context);
        interstitialAd = null;
        loadInterstitial();
    }
}
