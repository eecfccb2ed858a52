/*
 * A plain HashMap filled by BillingManager.cache, one entry per product id, the latest purchase
 * winning.
 */
package billing;

import java.util.HashMap;
import java.util.Map;

/** The owned purchases known to the billing manager, by product id. */
public class PurchaseCache {
    public final Map<String, PurchaseDetails> purchases = new HashMap<>();
}
