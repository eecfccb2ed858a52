/*
 * Drives the Play Billing client from connection to cached purchases. initialize starts the
 * connection; a successful setup queries the owned in-app purchases, passes each through cache,
 * then calls onBillingInitialized. Purchases made later arrive in onPurchasesUpdated and reach the
 * callback once per product. cache is the one place that filters to the PURCHASED state,
 * acknowledges, and fills purchaseCache with one PurchaseDetails per product id, attaching the
 * payload last saved in the "billing" preferences. Every non-OK response code goes to
 * onBillingError with a null Throwable.
 */
package billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * In-app billing on Google Play's billing client: connects, restores the owned in-app purchases,
 * and reports completed purchases and errors to its callback.
 */
public class BillingManager implements BillingClientStateListener, PurchasesUpdatedListener,
        PurchasesResponseListener {

    /** Receives the billing events. */
    public interface Callback {
        void onBillingInitialized();

        void onProductPurchased(String productId, PurchaseDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);
    }

    /**
     * Keyed by product id; a later purchase of the same product replaces the earlier entry.
     */
    public final PurchaseCache purchaseCache = new PurchaseCache();
    public final BillingClient client;
    public final String licenseKey;
    public final Callback callback;
    public final SharedPreferences prefs;

    public BillingManager(Context context, String licenseKey, Callback callback) {
        this.licenseKey = licenseKey;
        this.callback = callback;
        prefs = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
        // enablePendingPurchases lets the client return purchases still awaiting payment; cache
        // skips those until their state becomes PURCHASED.
        client = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
    }

    public void initialize() {
        client.startConnection(this);
    }

    /**
     * Starting a new connection is the whole reconnect; nothing here tracks an earlier attempt.
     */
    public void reconnect() {
        initialize();
    }

    public boolean isInitialized() {
        return client.isReady();
    }

    public void reportBillingError(int errorCode, Throwable error) {
        callback.onBillingError(errorCode, error);
    }

    /** Kept until the next purchase arrives, which carries it in its PurchaseDetails. */
    public void savePurchasePayload(String payload) {
        prefs.edit().putString("payload", payload).apply();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Only in-app products are asked for, so subscriptions never reach the cache.
            client.queryPurchasesAsync(BillingClient.SkuType.INAPP, this);
        } else {
            reportBillingError(result.getResponseCode(), null);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // isInitialized() follows the client's own state; a tap reconnects.
    }

    /** The owned purchases, asked for once connected. */
    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            reportBillingError(result.getResponseCode(), null);
            return;
        }
        // All owned purchases are cached before onBillingInitialized, so the callback sees
        // purchaseCache complete; restored purchases do not trigger onProductPurchased.
        for (Purchase purchase : purchases) {
            cache(purchase);
        }
        callback.onBillingInitialized();
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A non-OK code is reported as is; an OK result with a null list is reported with the OK
        // code.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            reportBillingError(result.getResponseCode(), null);
            return;
        }
        for (Purchase purchase : purchases) {
            // A purchase holding several products yields one callback per product; a pending one
            // yields none.
            for (PurchaseDetails details : cache(purchase)) {
                callback.onProductPurchased(details.productId, details);
            }
        }
    }

    /** Adds a completed purchase to the cache and acknowledges it; a pending one is left out. */
    public PurchaseDetails[] cache(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return new PurchaseDetails[0];
        }
        // Acknowledgement is requested for each purchase not yet acknowledged; the empty lambda
        // ignores its outcome.
        if (!purchase.isAcknowledged()) {
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> { });
        }
        // The same saved payload is attached to every product of this purchase, or null when none
        // was saved.
        String payload = prefs.getString("payload", null);
        List<String> productIds = purchase.getSkus();
        // Example: a purchase with skus ["a","b"] gives a two-element array and two cache entries,
        // under "a" and "b".
        PurchaseDetails[] added = new PurchaseDetails[productIds.size()];
        for (int i = 0; i < added.length; i++) {
            added[i] = new PurchaseDetails(productIds.get(i), purchase, payload);
            purchaseCache.purchases.put(productIds.get(i), added[i]);
        }
        return added;
    }
}
