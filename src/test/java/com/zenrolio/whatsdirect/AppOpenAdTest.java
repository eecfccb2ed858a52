/*
 * Exercises the app-open ad manager held by MyApplication as a user leaves and returns.
 * leaveAndReturn records the current ad, pauses and stops the activity, lets a second pass so the
 * process lifecycle sees the app go to the background, then restarts and resumes it. An ad whose
 * fullScreenContentCallback is set is treated as one that was shown.
 */
package com.zenrolio.whatsdirect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zenrolio.whatsdirect.ads.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import premium.PremiumAdGate;

@RunWith(AndroidHost.class)
public class AppOpenAdTest {
    final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
    final MyApplication application = (MyApplication) app.get().getApplication();

    /** The user leaves the app and comes back to it. */
    AppOpenAd leaveAndReturn() {
        AppOpenAd ad = application.appOpenAdManager.appOpenAd;
        app.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a short delay, so idling one second
        // lets it dispatch before the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.restart().resume();
        return ad;
    }

    @Test
    public void loadsOnFirstStartShowsOnReturnAndExpiresAfterFourHours() {
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = application.appOpenAdManager.appOpenAd;
        assertNotNull(first);
        assertNull(first.fullScreenContentCallback);

        leaveAndReturn();
        assertNotNull(first.fullScreenContentCallback);
        // Idling lets the dismissal and reload finish: isShowingAd drops back to false and a fresh
        // ad replaces the shown one.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(application.appOpenAdManager.isShowingAd);
        AppOpenAd second = application.appOpenAdManager.appOpenAd;
        assertNotSame(first, second);

        // Backdates the load by exactly four hours, so on return the held ad is not shown, only
        // replaced.
        application.appOpenAdManager.loadTime -= 4 * 60 * 60 * 1000L;
        leaveAndReturn();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(second.fullScreenContentCallback);
        assertNotSame(second, application.appOpenAdManager.appOpenAd);

        // With the flag set, the return neither shows the held ad nor replaces it.
        new PremiumAdGate(application).setPurchased(true);
        AppOpenAd third = leaveAndReturn();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(third.fullScreenContentCallback);
        assertSame(third, application.appOpenAdManager.appOpenAd);
    }
}
