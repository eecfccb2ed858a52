/*
 * Handles the reply to a product details query by starting checkout. A non-OK reply is forwarded
 * with its own code, and a null or empty list as ITEM_UNAVAILABLE, both with no Throwable.
 * Otherwise only the first SkuDetails builds the flow, which is launched on the stored activity
 * through the billing manager's client. The outcome of the flow arrives later in
 * BillingManager.onPurchasesUpdated, not here.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/** Answers a product query by launching the purchase flow for the first product found. */
public class SkuDetailsCallback implements SkuDetailsResponseListener {
    public final BillingManager billing;
    public final Activity activity;
    public final String obfuscatedAccountId;

    public SkuDetailsCallback(BillingManager billing, Activity activity, String obfuscatedAccountId) {
        this.billing = billing;
        this.activity = activity;
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            billing.reportBillingError(result.getResponseCode(), null);
        } else if (skuDetails == null || skuDetails.isEmpty()) {
            billing.reportBillingError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, null);
        } else {
            BillingFlowParams.Builder params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0));
            // The account id is attached only when given; null leaves it unset.
            if (obfuscatedAccountId != null) {
                params.setObfuscatedAccountId(obfuscatedAccountId);
            }
            billing.client.launchBillingFlow(activity, params.build());
        }
    }
}
