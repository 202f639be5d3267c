// Stand-in for the Google Play billing client (not served in the form the app calls): it connects
// and answers on the main thread, later, as the real service does, and it answers unpaid. Only a
// test's own calls (offerForTest, markPaidForTest, resetForTest) change that.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingClient {

    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    private static final Map<String, String> offered = new HashMap<>();
    private static final Set<String> paid = new HashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static void offerForTest(String sku, String price) {
        offered.put(sku, price);
    }

    public static void markPaidForTest(String sku) {
        paid.add(sku);
    }

    public static void resetForTest() {
        offered.clear();
        paid.clear();
    }

    /**
     * Setup always reports OK here and onBillingServiceDisconnected is never called, unlike the
     * real client, which can fail or lose the service.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        handler.removeCallbacksAndMessages(null);
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener historyListener) {
        final List<Purchase> purchases = new ArrayList<>();
        for (String sku : paid) {
            purchases.add(new Purchase(sku));
        }
        handler.post(() -> historyListener.onPurchaseHistoryResponse(BillingResponse.OK, purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (offered.containsKey(sku)) {
                details.add(new SkuDetails(sku, offered.get(sku)));
            }
        }
        handler.post(() -> detailsListener.onSkuDetailsResponse(BillingResponse.OK, details));
    }

    /**
     * No purchase screen is shown: the answer comes only from markPaidForTest, and OK is returned
     * even when the purchase then reports USER_CANCELED.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        final String sku = params.getSku();
        if (paid.contains(sku)) {
            final List<Purchase> purchases = new ArrayList<>();
            purchases.add(new Purchase(sku));
            handler.post(() -> listener.onPurchasesUpdated(BillingResponse.OK, purchases));
        } else {
            handler.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        }
        return BillingResponse.OK;
    }
}
