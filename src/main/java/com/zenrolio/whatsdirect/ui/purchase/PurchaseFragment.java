/*
 * Shows whether the ad-free purchase is owned and lets the user buy it through Play Billing.
 * onCreateView binds the views, creates a BillingManager whose callback writes the owned state
 * into PremiumAdGate and refreshes the status text, then starts the connection. The purchase
 * button saves a payload, queries the product's details and hands the reply to SkuDetailsCallback
 * with the activity; if the connection is not ready, it only reconnects. updateStatus reads
 * PremiumAdGate on each resume and after billing results, and onDestroy ends the billing
 * connection.
 */
package com.zenrolio.whatsdirect.ui.purchase;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import billing.BillingManager;
import billing.PurchaseCache;
import billing.PurchaseDetails;
import billing.SkuDetailsCallback;

import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.SkuDetailsParams;
import com.zenrolio.whatsdirect.R;

import databinding.PurchaseViews;

import java.util.ArrayList;
import java.util.UUID;

import premium.PremiumAdGate;

public class PurchaseFragment extends Fragment {

    public Context context;
    /**
     * Set together with context only after every view is found, so a non-null context means views
     * is usable.
     */
    public PurchaseViews views;
    public BillingManager billingClient;
    public PremiumAdGate purchaseStore;
    /**
     * Tag for the billing callback logs; the purchase and close paths log under iabv3 instead.
     */
    public String logTag = "INAPPMA";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_purchase, container, false);

        // bind the views; a missing one is reported by its resource name
        int id = R.id.btnPurchase;
        Button purchaseButton = ViewBindings.findChildViewById(root, id);
        if (purchaseButton != null) {
            id = R.id.imageView2;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                id = R.id.textView2;
                TextView textView2 = ViewBindings.findChildViewById(root, id);
                if (textView2 != null) {
                    id = R.id.textView3;
                    TextView textView3 = ViewBindings.findChildViewById(root, id);
                    if (textView3 != null) {
                        id = R.id.textView5;
                        TextView textView5 = ViewBindings.findChildViewById(root, id);
                        if (textView5 != null) {
                            id = R.id.txtStatus;
                            TextView statusText = ViewBindings.findChildViewById(root, id);
                            if (statusText != null) {
                                views = new PurchaseViews((ConstraintLayout) root, purchaseButton, imageView,
                                        textView2, textView3, textView5, statusText);
                                context = getContext();
                                // The purchased flag read by updateStatus lives in this gate; the
                                // callbacks below only ever set it to true.
                                purchaseStore = new PremiumAdGate(context);

                                // initialize the billing

                                billingClient = new BillingManager(context,
                                        "YOUR_GOOGLE_PLAY_LICENSE_KEY",
                                        new BillingManager.Callback() {
                                            @Override
                                            public void onBillingInitialized() {
                                                Log.d(logTag, "onBillingInitialized");
                                                // A fresh connection runs the same scan as a
                                                // restored history, so an earlier purchase is
                                                // applied at startup.
                                                onPurchaseHistoryRestored();
                                            }

                                            @Override
                                            public void onProductPurchased(String productId, PurchaseDetails details) {
                                                // Marks the app as purchased for any product id
                                                // reported here, not only the ad-free one.
                                                purchaseStore.setPurchased(true);
                                                updateStatus();
                                                Log.d(logTag, "onProductPurchased");
                                            }

                                            @Override
                                            public void onPurchaseHistoryRestored() {
                                                PurchaseCache history = billingClient.purchaseCache;
                                                // Iterates over a copy of the cached keys. Only an
                                                // exact match on the ad-free product sets the flag,
                                                // and nothing here ever clears it, so a cache
                                                // without the product leaves an earlier true in
                                                // place.
                                                for (String productId : new ArrayList<>(history.purchases.keySet())) {
                                                    if (productId.equals("com.zenrolio.whatsdirect.purchased")) {
                                                        //Set ad free
                                                        purchaseStore.setPurchased(true);
                                                        Log.d(logTag, productId);
                                                    }
                                                }
                                                Log.d(logTag, "onPurchaseHistoryRestored");
                                                updateStatus();

                                            }

                                            @Override
                                            public void onBillingError(int errorCode, Throwable error) {
                                                // Errors are only logged; the status text and button
                                                // stay as they were.
                                                Log.d(logTag, "onBillingError");
                                            }
                                        });
                                billingClient.initialize();

                                views.purchaseButton.setOnClickListener(v -> {
                                    //purchase
                                    BillingManager billing = billingClient;
                                    FragmentActivity activity = getActivity();
                                    String productId = "com.zenrolio.whatsdirect.purchased";
                                    String purchaseType = "inapp";
                                    if (billing.isInitialized() && !TextUtils.isEmpty(productId)
                                            && !TextUtils.isEmpty(purchaseType)) {
                                        if (TextUtils.isEmpty(productId)) {
                                            billing.reportBillingError(106, null);
                                        } else {
                                            try {
                                                // The payload is saved before the query in the form
                                                // type:product:random UUID, e.g.
                                                // inapp:com.zenrolio.whatsdirect.purchased: followed
                                                // by a fresh UUID, so every tap gets a new one.
                                                billing.savePurchasePayload(purchaseType + ":" + productId + ":"
                                                        + UUID.randomUUID().toString());
                                                ArrayList<String> skuList = new ArrayList<>();
                                                skuList.add(productId);
                                                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                                                builder.setSkusList(skuList);
                                                builder.setType(purchaseType);
                                                SkuDetailsParams params = builder.build();
                                                // The reply is handled asynchronously by
                                                // SkuDetailsCallback, which is given the billing
                                                // manager and activity; this listener returns at
                                                // once.
                                                billing.client.querySkuDetailsAsync(params,
                                                        new SkuDetailsCallback(billing, activity, null));
                                            } catch (Exception e) {
                                                Log.e("iabv3", "Error in purchase", e);
                                                // Any exception from saving or querying is logged
                                                // and passed on as billing error 110.
                                                billing.reportBillingError(110, e);
                                            }
                                        }
                                    } else if (!billing.isInitialized()) {
                                        // A tap while disconnected only reconnects; the user has
                                        // to tap again to start the purchase.
                                        billing.reconnect();
                                    }
                                });
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        BillingManager billing = billingClient;
        // The connection is only ended when it was set up; a view that failed to bind leaves
        // billingClient null.
        if (billing != null && billing.isInitialized()) {
            Log.d("iabv3", "BillingClient can only be used once -- closing connection");
            billing.client.endConnection();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // context stays null until every view is bound, so this guard keeps updateStatus away from
        // unbound views.
        if (context != null)
            updateStatus();
    }

    /**
     * Drives both the status text and the purchase button from the stored flag: owned hides the
     * button, and not owned shows it again. Calls from the billing callbacks pass through the same
     * context check.
     */
    public final void updateStatus() {
        if (context != null) {
            if (purchaseStore.isPurchased()) {
                views.statusText.setText("Status: You have ad free version thanks for your choosing our app.");
                views.purchaseButton.setVisibility(View.GONE);
            } else {
                views.statusText.setText("Status: You have not purchased ad free version.");
                views.purchaseButton.setVisibility(View.VISIBLE);
            }
        }
    }

}
