/*
 * Requests one native ad at construction when the app is not ad-free and keeps it in nativeAd.
 * populateAdView then copies its headline into the ad_headline view and registers the ad with the
 * NativeAdView. The load is asynchronous, so calling populateAdView before the ad arrives leaves
 * the view unfilled.
 */
package app.ads;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenrolio.whatsdirect.R;

import premium.PremiumAdGate;

/** Loads a native ad, unless the app is ad-free, and lays it out in native_ad_unified. */
public class NativeAdLoader {
    public NativeAd nativeAd;

    public NativeAdLoader(Context context) {
        if (!new PremiumAdGate(context).isAdFree()) {
            // The ad unit id comes from the nativeAd string resource; with no failure listener, a
            // failed load leaves nativeAd null.
            new AdLoader.Builder(context, context.getString(R.string.nativeAd))
                    .forNativeAd(ad -> nativeAd = ad).build().loadAd(new AdRequest(new AdRequest.Builder()));
        }
    }

    /** Fills adView from the loaded ad; with none, adView stays empty. */
    public void populateAdView(NativeAdView adView) {
        if (nativeAd == null) {
            return;
        }
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);
    }
}
