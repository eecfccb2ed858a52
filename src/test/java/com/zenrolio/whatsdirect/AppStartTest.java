/*
 * Checks that the app starts on HomeFragment under MyApplication with the process resumed, and
 * that each drawer entry opens its screen. The static shown helper, also used by the other tests,
 * idles the main looper and returns the nav host's primary navigation fragment, the current
 * destination.
 */
package com.zenrolio.whatsdirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;
import com.zenrolio.whatsdirect.ads.MyApplication;
import com.zenrolio.whatsdirect.ui.about.AboutFragment;
import com.zenrolio.whatsdirect.ui.guide.GuideFragment0;
import com.zenrolio.whatsdirect.ui.history.HistoryFragment;
import com.zenrolio.whatsdirect.ui.home.HomeFragment;
import com.zenrolio.whatsdirect.ui.purchase.PurchaseFragment;
import com.zenrolio.whatsdirect.ui.support.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AndroidHost.class)
public class AppStartTest {

    /** The screen that the activity's navigation host shows now. */
    public static Fragment shown(MainActivity activity) {
        // Without idling, queued fragment transactions and navigation have not run, and the
        // previous screen would come back.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void startsOnHomeAndTheDrawerOpensEveryScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertTrue(shown(activity) instanceof HomeFragment);
        // The process-wide lifecycle reaches RESUMED once an activity resumes; the app-open ad
        // tests depend on its transitions.
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());

        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Parallel arrays: entry i should show screens[i]; nav_home is last, so the loop also
        // checks the return to the start screen.
        int[] entries = {R.id.nav_history, R.id.nav_purchase, R.id.nav_guide0, R.id.nav_about, R.id.nav_support,
                R.id.nav_home};
        Class<?>[] screens = {HistoryFragment.class, PurchaseFragment.class, GuideFragment0.class,
                AboutFragment.class, SupportFragment.class, HomeFragment.class};
        for (int i = 0; i < entries.length; i++) {
            drawer.getMenu().performIdentifierAction(entries[i], 0);
            assertEquals(screens[i], shown(activity).getClass());
        }
    }
}
