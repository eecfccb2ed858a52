/*
 * Robolectric tests that drive the about and guide screens through the real drawer. open runs a
 * drawer entry and returns the fragment then shown; assertOpened takes the next started activity
 * and checks it is an ACTION_VIEW for the given URL. Each test gets a fresh MainActivity from the
 * field initializer, under the AndroidHost runner.
 */
package com.zenrolio.whatsdirect;

import static com.zenrolio.whatsdirect.AppStartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.zenrolio.whatsdirect.ui.about.AboutFragment;
import com.zenrolio.whatsdirect.ui.guide.GuideFragment0;
import com.zenrolio.whatsdirect.ui.guide.GuideFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import widget.LineHeightTextView;

@RunWith(AndroidHost.class)
public class AboutGuideTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    Fragment open(int entry) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
        return shown(activity);
    }

    void assertOpened(String url) {
        // Each call consumes one started intent, so calls must follow the order of the clicks.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void aboutLinksOpenTheStoreOrSayWhenNothingCan() {
        AboutFragment about = (AboutFragment) open(R.id.nav_about);
        about.binding.txtMA.performClick();
        assertOpened("https://play.google.com/store/apps/developer?id=Sample+Studio");
        about.binding.btnHideBlueTicks.performClick();
        assertOpened("https://play.google.com/store/apps/details?id=com.samplestudio.hidebluetick");

        // With checkActivities on, starting an activity that nothing resolves throws, and the test
        // expects the about screen to answer with the toast text below.
        shadowOf(activity.getApplication()).checkActivities(true);
        about.binding.btnWhatsDirect.performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideShowsTheLogoAndPagesForwardAndBack() throws InterruptedException {
        GuideFragment0 first = (GuideFragment0) open(R.id.nav_guide0);
        // Polls up to 100 times at 20 ms, about two seconds, idling between checks so the
        // main-thread step of the image load can run; the loop stops early once a drawable is set.
        for (int wait = 0; wait < 100 && first.binding.image.getDrawable() == null; wait++) {
            Thread.sleep(20); // Glide decodes the logo on its own threads
            shown(activity);
        }
        assertNotNull(first.binding.image.getDrawable());
        assertTrue(first.binding.txt1 instanceof LineHeightTextView);

        first.binding.btnNext.performClick();
        GuideFragment1 second = (GuideFragment1) shown(activity);
        second.binding.btnAny.performClick();
        assertOpened("https://any-cast.com/blogs/user-manual/m9-user-manual");
        second.binding.btnChrome.performClick();
        assertOpened("https://store.google.com/us/product/chromecast_google_tv?hl=en-US");

        // Close is expected to navigate back to the first guide page.
        second.binding.btnClose.performClick();
        assertTrue(shown(activity) instanceof GuideFragment0);
    }

    @Test
    public void lineHeightTextViewTakesItsLineHeightFromItsTextAppearance() {
        LineHeightTextView text = new LineHeightTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/GuideText").build());
        float density = activity.getResources().getDisplayMetrics().density;
        // The assertion treats the style's line height as 24 dp: at density 2.0 it expects 48 px.
        assertEquals(Math.round(24 * density), text.getLineHeight());
    }
}
