/*
 * Checks ad behavior starting from HomeFragment: an interstitial preloaded and consumed by the
 * clear button, a native ad placed in fl_adplaceholder after a three-second delay, an adaptive
 * banner on the history screen sized for the display, and none of these while PremiumAdGate's flag
 * is set. historyBanner reaches history through the fab, and nativeSlot advances the clock three
 * seconds before reading the slot.
 */
package com.zenrolio.whatsdirect;

import static com.zenrolio.whatsdirect.AppStartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenrolio.whatsdirect.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import premium.PremiumAdGate;

@RunWith(AndroidHost.class)
public class AdsTest {

    HomeFragment startOnHome() {
        return (HomeFragment) shown(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    ViewGroup historyBanner(HomeFragment home) {
        // The fab is expected to navigate to history; shown then returns that screen so its adView
        // container can be read.
        home.getView().findViewById(R.id.fab).performClick();
        return shown((MainActivity) home.getActivity()).getView().findViewById(R.id.adView);
    }

    NativeAdView nativeSlot(HomeFragment home) {
        // Advances the main looper's clock by three seconds, so delayed posts due by then run,
        // including the native ad's placement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (NativeAdView) ((ViewGroup) home.getView().findViewById(R.id.fl_adplaceholder)).getChildAt(0);
    }

    @Test
    public void homeShowsAnInterstitialOnClearAndTheNativeAdAfterThreeSeconds() {
        HomeFragment home = startOnHome();
        // Loads complete by the time setup returns, so an interstitial is already waiting.
        assertNotNull(home.adHelper.interstitialAd);
        home.getView().findViewById(R.id.btnClear).performClick();
        // Showing consumes the ad: showInterstitial nulls the field and requests another, which is
        // back after the next idle.
        assertNull(home.adHelper.interstitialAd);

        NativeAdView ad = nativeSlot(home);
        assertNotNull(home.adHelper.interstitialAd);
        assertNotNull(ad.nativeAd);
        assertEquals(ad.nativeAd.getHeadline(), ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h640dp-xxhdpi")
    public void historyGetsAnAdaptiveBannerSizedForTheScreen() {
        AdView banner = (AdView) historyBanner(startOnHome()).getChildAt(0);
        // With w411dp the adaptive banner's width equals the screen width in dp; 64 is the height
        // the test expects for that width.
        assertEquals(411, banner.adSize.width);
        assertEquals(64, banner.adSize.height);
        assertTrue(banner.adSize.adaptive);
    }

    @Test
    public void noAdsWhileAdFree() {
        // Set before the activity starts, so every ad class sees the flag from its first check.
        new PremiumAdGate(RuntimeEnvironment.getApplication()).setPurchased(true);
        HomeFragment home = startOnHome();
        home.getView().findViewById(R.id.btnClear).performClick();
        assertNull(nativeSlot(home).nativeAd);
        assertNull(home.adHelper.interstitialAd);
        // An empty container means no AdView was ever added.
        assertEquals(0, historyBanner(home).getChildCount());
    }
}
