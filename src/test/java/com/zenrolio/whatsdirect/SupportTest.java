/*
 * Tests the support screen's Facebook, email and report buttons, opened from the drawer's
 * nav_support item. checkActivities(true) makes the Robolectric application throw
 * ActivityNotFoundException for any intent that no registered activity resolves. Each test
 * therefore starts as if no other app were installed, unless it registers a ResolveInfo itself.
 * The results are read from the shadow activity's started intents and from the latest toast.
 */
package com.zenrolio.whatsdirect;

import static com.zenrolio.whatsdirect.AppStartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AndroidHost.class)
public class SupportTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final View support = open();

    View open() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_support, 0);
        // Checking is turned on before the view is returned, so every button click in the tests
        // below is subject to it.
        shadowOf(activity.getApplication()).checkActivities(true);
        return shown(activity).getView();
    }

    @Test
    public void facebookOpensInAnyBrowserWhenItsPinnedAppIsMissing() {
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampledev"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Only this packageless VIEW intent resolves, so a start pinned to another package fails
        // and the fallback must be taken.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(page, browser);

        support.findViewById(R.id.btnFacebook).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getDataString(), started.getDataString());
        // A null package shows that the fallback intent was left open to any browser.
        assertNull(started.getPackage());
    }

    @Test
    public void emailSaysNotSentWithoutAMailApp() {
        support.findViewById(R.id.btnEmail).performClick();
        // No activity handles the email intent here, so its start fails and only the toast reports
        // it.
        assertEquals("Not sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportOpensTheDevelopersChatInWhatsApp() {
        // Without checking, the WhatsApp intent is recorded even though no WhatsApp activity is
        // registered.
        shadowOf(activity.getApplication()).checkActivities(false);
        support.findViewById(R.id.btnReport).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The message text has its spaces encoded as "+".
        assertEquals("https://api.whatsapp.com/send?phone=+15550100123&text=Report+an+issue+or+suggestion+for+improvement",
                chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());
    }
}
