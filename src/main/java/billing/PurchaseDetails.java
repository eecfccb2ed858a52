/*
 * A fixed record of one product within a Play purchase; several instances can share one Purchase
 * when it covers several products, and payload may be null.
 */
package billing;

import com.android.billingclient.api.Purchase;

/** One purchase of one product, with the payload saved before its purchase flow started. */
public class PurchaseDetails {
    public final String productId;
    public final Purchase purchase;
    public final String payload;

    public PurchaseDetails(String productId, Purchase purchase, String payload) {
        this.productId = productId;
        this.purchase = purchase;
        this.payload = payload;
    }
}
