/*
 * Shows a full-screen app open ad each time the whole process returns to the foreground, unless
 * premiumAdGate.isAdFree() reports true. onCreate checks the gate, starts the ads SDK, reads the
 * ad unit id from resources and builds an AppOpenAdManager, which copies that id.
 * onActivityStarted records the latest started activity, and the process ON_START event hands that
 * activity to showAdIfAvailable. The manager shows a cached ad if it is under four hours old.
 * Otherwise it completes the callback at once and starts a load, and each dismissal or show
 * failure clears the ad and loads the next one.
 */
package com.zenrolio.whatsdirect.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zenrolio.whatsdirect.R;

import java.util.Date;

import premium.PremiumAdGate;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Application class that initializes ads and shows an app open ad when the app moves to the foreground. */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Stays null when onCreate returned early for an ad-free user; the other callbacks test
     * isAdFree() before touching it.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * The last activity seen by onActivityStarted while no ad was on screen; it is used as the
     * host when the ad is shown.
     */
    public Activity currentActivity;
    /**
     * Filled from the openAd string resource in onCreate, and read once by the AppOpenAdManager
     * constructor.
     */
    public String openAdUnitId = null;
    public PremiumAdGate premiumAdGate;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before the ad-free check so activity callbacks arrive in both cases; each
        // callback that does work returns early when the gate is ad-free.
        registerActivityLifecycleCallbacks(this);
        premiumAdGate=new PremiumAdGate(this);
        // Returning here leaves openAdUnitId and appOpenAdManager null and skips both SDK start-up
        // and the foreground observer.
        if(premiumAdGate.isAdFree()){
            return;
        }

        // The listener does nothing, so nothing in this class waits for initialization to finish
        // before loading.
        OnInitializationCompleteListener onInitializationCompleteListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        };
        // Initialize the ads SDK.
        MobileAds.initialize(this, onInitializationCompleteListener);

        // This must run before the manager is constructed below, since the constructor copies this
        // value into its final adUnitId field.
        openAdUnitId = getString(R.string.openAd);

        // Observe the process lifecycle to know when the app moves to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Create the app open ad manager.
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Driven by ProcessLifecycleOwner, so it fires when the process as a whole comes to the
     * foreground, not on every switch between the app's own activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if(premiumAdGate.isAdFree()){
            return;
        }
        // Show the ad (if available) when the app moves to foreground.
        if (!premiumAdGate.isAdFree()) {
            // Uses the activity recorded by onActivityStarted; the empty callback means nothing
            // runs when the ad flow finishes.
            appOpenAdManager.showAdIfAvailable(currentActivity,new EmptyShowAdCallback(appOpenAdManager));
        }
    }

    /** Loads and shows app open ads. */
    public class AppOpenAdManager {
        /**
         * Cached ad, set by a successful load and cleared when it is dismissed or fails to show,
         * so a given ad object is shown at most once.
         */
        public AppOpenAd appOpenAd = null;

        public final String adUnitId;
        /**
         * Blocks a second request while one is in flight; it is cleared by either load callback.
         */
        public boolean isLoadingAd = false;
        /**
         * Set just before show and cleared by the dismiss or failure callback; while true, it also
         * stops onActivityStarted from replacing currentActivity.
         */
        public boolean isShowingAd = false;

        /**
         * Wall-clock milliseconds when the cached ad arrived, compared against the current time in
         * isAdAvailable.
         */
        public long loadTime = 0;

        /**
         * Inner class, so it reads premiumAdGate and openAdUnitId from the enclosing application
         * instance.
         */
        public AppOpenAdManager() {
            this.adUnitId = openAdUnitId;
        }

        /** Request an ad */
        public final void loadAd(Context context) {
            if(premiumAdGate.isAdFree()){
                return;
            }
            // Skips the request if one is pending or a fresh ad is already cached, so repeated
            // calls produce at most one outstanding load.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            isLoadingAd = true;
            // The builder has no options set, so the request carries default settings.
            AdRequest request = new AdRequest(new AdRequest.Builder());
            AppOpenAd.load(context, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    // Loading never shows anything; the stored ad waits for the next
                    // showAdIfAvailable call.
                    appOpenAd = ad;
                    isLoadingAd = false;
                    loadTime = (new Date()).getTime();

                    Log.d("AppOpenAdManager", "onAdLoaded.");
                }
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Only the flag is cleared, so the next loadAd call, for example from a later
                    // showAdIfAvailable, sends a fresh request.
                    isLoadingAd = false;
                    Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                }
            });
        }

        // A loaded ad counts as available for four hours.
        public final boolean isAdAvailable() {
            // For example, an ad loaded at loadTime 1,000,000 stays available while the clock
            // reads up to 15,399,999; from 15,400,000 on it counts as absent and a new load is
            // allowed.
            return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
        }

        /** Shows the ad if one isn't already showing. */
        public final void showAdIfAvailable(@NonNull final Activity activity, @NonNull final ShowAdCallback onShowAdCompleteListener) {
            if(premiumAdGate.isAdFree()){
                return;
            }
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The caller is told right away that no ad will show, then a load starts so a
                // later foreground event may have one ready.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            // The callback is attached before show so that dismissal or failure can reset the
            // state, notify the caller and preload the next ad.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad makes isAdAvailable false, which lets the loadAd
                            // call below send a new request instead of returning early.
                            appOpenAd = null;
                            isShowingAd = false;
                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            appOpenAd = null;
                            isShowingAd = false;
                            Log.d("AppOpenAdManager","onAdFailedToShowFullScreenContent: " + adError.getMessage());

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show so that an activity started while the ad is up is not taken as
            // currentActivity.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Without this early return, appOpenAdManager would be null here for ad-free users,
        // because onCreate never built it.
        if(premiumAdGate.isAdFree()){
            return;
        }
        // Track the current activity only while no ad is showing.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    public interface ShowAdCallback {
        /**
         * Called when the ad flow ends: right away when no ad is ready, or after the ad is
         * dismissed or fails to show.
         */
        public void onShowAdComplete();
    }
}
