/*
 * Tests the purchase screen and its billing classes through the status text, the purchase button
 * and PremiumAdGate's ad-free answer. The screen is opened from the drawer's nav_purchase item for
 * each test instance. Play Billing is not available on the host, so the tests feed billingClient's
 * listener methods, onPurchasesUpdated and onQueryPurchasesResponse, with hand-built Purchase
 * objects as Play would. The last test builds a BillingManager and a SkuDetailsCallback on their
 * own to check the error code reported for an empty product list.
 */
package com.zenrolio.whatsdirect;

import static com.zenrolio.whatsdirect.AppStartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;
import com.zenrolio.whatsdirect.ui.purchase.PurchaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

import billing.BillingManager;
import billing.PurchaseDetails;
import billing.SkuDetailsCallback;
import premium.PremiumAdGate;

@RunWith(AndroidHost.class)
public class PurchaseTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * open() runs during field initialization, so it needs activity, which is declared above it.
     */
    final PurchaseFragment screen = open();
    /**
     * Response code 0 is BillingResponseCode.OK.
     */
    final BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();

    PurchaseFragment open() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_purchase, 0);
        return (PurchaseFragment) shown(activity);
    }

    List<Purchase> owned() throws Exception {
        // Purchase parses this JSON. The productId matches the key the cache is checked with, and
        // "acknowledged":true makes the purchase read as already acknowledged.
        return Collections.singletonList(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":"
                + "\"com.zenrolio.whatsdirect.purchased\",\"purchaseState\":0,\"purchaseToken\":\"t\","
                + "\"acknowledged\":true}", "signature"));
    }

    void assertAdFree() {
        assertTrue(new PremiumAdGate(activity).isAdFree());
        // Being ad-free hides the purchase button as well as changing the status text.
        assertEquals(View.GONE, screen.views.purchaseButton.getVisibility());
        assertEquals("Status: You have ad free version thanks for your choosing our app.",
                screen.views.statusText.getText().toString());
    }

    @Test
    public void withoutPlayBillingTheAppStaysUnpaid() {
        assertEquals("Status: You have not purchased ad free version.", screen.views.statusText.getText().toString());
        assertEquals(View.VISIBLE, screen.views.purchaseButton.getVisibility());
        // With no billing service to connect to, the client never becomes initialized.
        assertFalse(screen.billingClient.isInitialized());

        // A click while billing is not initialized must leave the app unpaid and the button
        // showing.
        screen.views.purchaseButton.performClick();
        shown(activity);
        assertFalse(new PremiumAdGate(activity).isAdFree());
        assertEquals(View.VISIBLE, screen.views.purchaseButton.getVisibility());
    }

    @Test
    public void aCompletedPurchaseMakesTheAppAdFree() throws Exception {
        // The payload is saved before the update arrives so that it can be attached to the
        // matching purchase. The format is type:productId:1.
        screen.billingClient.savePurchasePayload("inapp:com.zenrolio.whatsdirect.purchased:1");
        screen.billingClient.onPurchasesUpdated(ok, owned());
        assertAdFree();
        // The cached purchase is keyed by productId and carries the payload saved before the
        // update.
        assertEquals("inapp:com.zenrolio.whatsdirect.purchased:1",
                screen.billingClient.purchaseCache.purchases.get("com.zenrolio.whatsdirect.purchased").payload);
    }

    @Test
    public void anOwnedPurchaseIsRestoredAtStartUp() throws Exception {
        // The start-up query of owned purchases goes through the same path as a fresh purchase and
        // must give the same ad-free state.
        screen.billingClient.onQueryPurchasesResponse(ok, owned());
        assertAdFree();
    }

    @Test
    public void aCancelledOrPendingPurchaseLeavesTheAppUnpaid() throws Exception {
        // Code 1 is USER_CANCELED, and the purchase list is null, which must not throw.
        screen.billingClient.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(1).build(), null);
        // A purchaseState of 4 in the JSON is read by Purchase as pending, so it must not unlock
        // anything.
        screen.billingClient.onPurchasesUpdated(ok, Collections.singletonList(new Purchase(
                "{\"productId\":\"com.zenrolio.whatsdirect.purchased\",\"purchaseState\":4}", "signature")));
        assertFalse(new PremiumAdGate(activity).isAdFree());
    }

    @Test
    public void aProductQueryWithNoProductReportsItUnavailable() {
        // A one-element array lets the anonymous callback record the code, since a local variable
        // it captures must stay effectively final.
        int[] error = {0};
        BillingManager billing = new BillingManager(activity, "key", new BillingManager.Callback() {
            public void onBillingInitialized() { }
            public void onProductPurchased(String productId, PurchaseDetails details) { }
            public void onPurchaseHistoryRestored() { }
            public void onBillingError(int errorCode, Throwable e) { error[0] = errorCode; }
        });
        // An OK response with an empty list means the product was not found. It must be reported
        // as an error, not treated as success.
        new SkuDetailsCallback(billing, activity, null).onSkuDetailsResponse(ok, Collections.emptyList());
        assertEquals(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, error[0]);
    }
}
