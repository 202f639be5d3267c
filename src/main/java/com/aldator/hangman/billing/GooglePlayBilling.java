/*
 * Implements BillingProvider on top of the Google Play Billing Library's BillingClient. connect
 * builds a client bound to the given activity, with this object as the purchase listener, and
 * starts the connection; a successful setup marks the provider connected and calls
 * onBillingConnected on the handler given to connect. checkPurchases and checkAvailablePurchases
 * report to the handler passed to each call. purchase stores its handler in a static field,
 * because results come back through onPurchasesUpdated. The provider reports itself
 * activity-specific, so Billing.create builds and connects a new one on every call, and connect
 * must run before any method that uses mBillingClient.
 */
package com.aldator.hangman.billing;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GooglePlayBilling implements PurchasesUpdatedListener, BillingProvider {

    private static final String TAG = "GooglePlayBilling";
    /**
     * Static and set only by purchase. onPurchasesUpdated reports to the handler from the latest
     * purchase call.
     */
    private static BillingCallbackHandler mBillingCallbackHandler;
    private BillingClient mBillingClient;

    /**
     * Set true by a successful setup, and set false when the service disconnects or disconnect is
     * called.
     */
    private boolean isConnected = false;
    /**
     * Kept from connect because launchBillingFlow needs an activity to show the purchase screen.
     */
    private Activity activity;


    /**
     * Readiness is signalled by connect's setup callback, so there is nothing to request here.
     */
    @Override
    public void initialize(BillingCallbackHandler $BillingCallbackHandler) {
        // Nothing
    }

    @Override
    public void connect(BillingCallbackHandler billingCallbackHandler, Activity activity) {
        Log.d(TAG, "connect: Connecting");
        // Create the IN App Billing Client.
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
                // Any other response code leaves isConnected false and sends no callback, so the
                // caller never receives onBillingConnected.
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    Log.d(TAG, "onBillingSetupFinished: Connected");
                    // The billing client is ready.
                    isConnected = true;
                    billingCallbackHandler.onBillingConnected();

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the flag changes and no reconnection is attempted here.
                isConnected = false;
                Log.d(TAG, "onBillingServiceDisconnected: Disconnected");
            }
        });
        this.activity = activity;
    }

    @Override
    public void checkPurchases(final BillingCallbackHandler mBillingCallbackHandler) {
        Log.d(TAG, "checkPurchases: Checking purchases");
        // Queries the purchase history for in-app items. The parameter named
        // mBillingCallbackHandler shadows the static field, so results go to the handler passed
        // here and the stored purchase handler is left unchanged.
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchases) {
                // A non-OK code or a null list ends the query without any callback.
                if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
                    Log.d(TAG, "onPurchaseHistoryResponse: purchases: ");

                    List<BillingItems> items = new ArrayList<>();

                    for (Purchase p : purchases) {
                        String sku = p.getSku();
                        Log.d(TAG, "onPurchaseHistoryResponse: purchase: " + sku);

                        try {
                            items.add(BillingItems.getBillingItem(sku));
                        } catch (IllegalArgumentException e) {
                        }
                    }
                    mBillingCallbackHandler.onCheckPurchases(items);
                }
            }
        });


    }

    @Override
    public void checkAvailablePurchases(final BillingCallbackHandler callbackHandler) {
        Log.d(TAG, "checkAvailablePurchases: checking available purchases");
        // Same SKU set as the Amazon path: every BillingItems value, queried as in-app products.
        List<String> skuList = new ArrayList<>();
        for (BillingItems b : BillingItems.values()) {
            skuList.add(b.getValue());
        }

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null) {
                            Log.d(TAG, "onSkuDetailsResponse: available purchases: ");
                            Map<BillingItems, String> purchases = new HashMap<>();

                            for (final SkuDetails skuDetails : skuDetailsList) {
                                final String sku = skuDetails.getSku();
                                final String price = skuDetails.getPrice();
                                Log.d(TAG, "onSkuDetailsResponse: available purchase: " + sku + ", " + price);
                                try {
                                    // Keys the map by the constant matching the SKU; the value is
                                    // the store's price string.
                                    purchases.put(BillingItems.getBillingItem(sku), price);
                                } catch (IllegalArgumentException e) {
                                }
                            }
                            // One callback per OK response, carrying all the details returned.
                            callbackHandler.onCheckAvailablePurchases(purchases);
                        }
                    }
                });

    }


    @Override
    public void purchase(final BillingCallbackHandler $BillingCallbackHandler, BillingItems item) {
        Log.d(TAG, "purchase: initiating purchase: " + item.getValue());
        // Stored before launching because the outcome arrives later in onPurchasesUpdated, which
        // reads this field.
        mBillingCallbackHandler = $BillingCallbackHandler;
        Log.d(TAG, "purchase: " + $BillingCallbackHandler);
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSku(item.getValue())
                .setType(BillingClient.SkuType.INAPP) // SkuType.SUB for subscription
                .build();
        // Uses the activity captured by connect, so the flow opens over that activity.
        mBillingClient.launchBillingFlow(activity, flowParams);
    }

    @Override
    public void disconnect() {
        Log.d(TAG, "disconnect: disconnecting");
        this.isConnected = false;
        mBillingClient.endConnection();
    }

    @Override
    public boolean isConnected() {
        Log.d(TAG, "isConnected: " + this.isConnected);
        return this.isConnected;
    }

    @Override
    public boolean isActivitySpecific() {
        Log.d(TAG, "isActivitySpecific: true");
        // Returning true makes Billing.create discard this provider and connect a new one on each
        // call.
        return true;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, produces no callback.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            // Sends one onPurchase per purchase in the update, each mapped from its SKU.
            for (Purchase purchase : purchases) {
                final String sku = purchase.getSku();
                Log.d(TAG, "onPurchasesUpdated: purchase made: " + sku);

                try {

                    Log.d(TAG, "onPurchasesUpdated: " + mBillingCallbackHandler);

                    mBillingCallbackHandler.onPurchase(BillingItems.getBillingItem(sku));
                } catch (IllegalArgumentException e) {
                }
            }
        }


    }


}
