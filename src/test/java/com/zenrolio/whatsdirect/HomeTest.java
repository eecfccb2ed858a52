/*
 * Tests the home screen's send, clear and app-choice controls on a MainActivity that Robolectric
 * builds fresh for each test. The home view is taken once, from the fragment shown at start-up,
 * and type fills an EditText by id. Sends are checked through the shadow activity's list of
 * started intents and the main looper's clock. No intent has started at the click, and the chat
 * intent appears only after the looper has idled a second. The chosen app is read back from the
 * static HomeFragment.selectedPackage and from the radio buttons of a rebuilt home view.
 */
package com.zenrolio.whatsdirect;

import static com.zenrolio.whatsdirect.AppStartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.hbb20.CountryCodePicker;
import com.zenrolio.whatsdirect.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(AndroidHost.class)
public class HomeTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Field initializers run in order, so activity already exists when home is read from it.
     */
    final View home = shown(activity).getView();

    void type(int id, String text) {
        ((EditText) home.findViewById(id)).setText(text);
    }

    @Test
    public void sendOpensTheChosenAppsChatASecondLaterAndStoresTheNumber() {
        ((CountryCodePicker) home.findViewById(R.id.ccp)).setCountryForPhoneCode(49);
        type(R.id.edtNumber, "1701234567");
        type(R.id.edtText, "hi there");
        home.findViewById(R.id.radio_BWhatsapp).performClick();
        home.findViewById(R.id.btnSend).performClick();
        // Nothing has started yet at the click itself, which shows the chat is opened after a
        // delay.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Advances Robolectric's main-looper clock by one second and runs every task due by then,
        // including the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Code 49 and "1701234567" give "491701234567". The expected value goes through the same
        // formatting, so the URL and the stored entry can be compared exactly.
        String phone = PhoneNumberUtils.formatNumber("491701234567");
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The space in "hi there" is encoded as "+" in the query.
        assertEquals("https://api.whatsapp.com/send?phone=" + phone + "&text=hi+there", chat.getDataString());
        // Choosing radio_BWhatsapp targets the "com.whatsapp.w4b" package.
        assertEquals("com.whatsapp.w4b", chat.getPackage());
        // The number is stored followed by a comma, in the same format HistoryTest preloads.
        assertEquals(phone + ",", activity.getSharedPreferences("WhatsDirect", Context.MODE_PRIVATE)
                .getString("shareValue", null));
    }

    @Test
    public void anEmptyNumberOnlyAsksForOne() {
        home.findViewById(R.id.btnSend).performClick();
        // Idling two seconds, past the one-second delay, shows that no start was merely pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Enter Number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clearEmptiesBothFields() {
        type(R.id.edtNumber, "1701234567");
        type(R.id.edtText, "hi");
        home.findViewById(R.id.btnClear).performClick();
        assertEquals("", ((EditText) home.findViewById(R.id.edtNumber)).getText().toString());
        assertEquals("", ((EditText) home.findViewById(R.id.edtText)).getText().toString());
        assertEquals("Text cleared!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAppChoiceIsRestoredWhenHomeOpensAgain() {
        home.findViewById(R.id.radio_BWhatsapp).performClick();
        // selectedPackage is static, so the choice is held outside any one fragment.
        assertEquals("com.whatsapp.w4b", HomeFragment.selectedPackage);
        // The fab leaves home for History, and back then builds a new home view whose radio
        // buttons must be set again from the saved choice.
        home.findViewById(R.id.fab).performClick();
        activity.onBackPressed();
        View again = shown(activity).getView();
        assertTrue(((RadioButton) again.findViewById(R.id.radio_BWhatsapp)).isChecked());

        again.findViewById(R.id.radio_whatsapp).performClick();
        assertEquals("com.whatsapp", HomeFragment.selectedPackage);
    }
}
