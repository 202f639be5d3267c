/*
 * Adapts Amazon's In-App Purchasing service to the BillingProvider contract. Each request method
 * stores the handler it is given in a static field and fires an asynchronous PurchasingService
 * call. The matching PurchasingListener callback later turns the response into BillingItems and
 * reports it through that stored handler. connect only registers this object as the listener, and
 * isConnected stays false until the user-data request sent by initialize succeeds, which also
 * calls onBillingConnected. Because the handler field is overwritten on every request, the handler
 * from the latest request receives each response, whichever request it answers.
 */
package com.aldator.hangman.billing;

import android.app.Activity;
import android.util.Log;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AmazonBilling implements PurchasingListener, BillingProvider {

    private static final String TAG = "AmazonBilling";
    /**
     * Static, so it is shared by every instance and replaced by each request method before its
     * call goes out.
     */
    private static BillingCallbackHandler mBillingCallbackHandler;


    /**
     * Both are set only from a successful user-data response, and isConnected needs both to be
     * non-null.
     */
    private String currentUserId = null;
    private String currentMarketplace = null;


    @Override
    public void connect(BillingCallbackHandler $BillingCallbackHandler, Activity activity) {
        Log.d(TAG, "connect: connecting");
        mBillingCallbackHandler = $BillingCallbackHandler;
        // Only registers the listener and sends no request, so the provider still reports not
        // connected until initialize's user-data request succeeds.
        PurchasingService.registerListener(activity.getApplicationContext(), this);
    }

    @Override
    public void initialize(BillingCallbackHandler $BillingCallbackHandler) {
        Log.d(TAG, "initialize: init");
        mBillingCallbackHandler = $BillingCallbackHandler;
        // The answer arrives in onUserDataResponse, which records the user and marketplace and
        // then calls onBillingConnected.
        PurchasingService.getUserData();
    }

    @Override
    public void checkPurchases(BillingCallbackHandler BillingCallbackHandler) {
        Log.d(TAG, "checkPurchases: checking purchases");
        mBillingCallbackHandler = BillingCallbackHandler;
        // Passing true asks for the full receipt history rather than only the changes since the
        // last query. The answer arrives in onPurchaseUpdatesResponse.
        PurchasingService.getPurchaseUpdates(true);
    }

    @Override
    public void checkAvailablePurchases(BillingCallbackHandler BillingCallbackHandler) {
        Log.d(TAG, "checkAvailablePurchases: checking available purchases");
        mBillingCallbackHandler = BillingCallbackHandler;
        // Requests every BillingItems SKU, the advert removal item included. The answer arrives in
        // onProductDataResponse as a map of prices.
        Set<String> skus = new HashSet<>();
        for (BillingItems b : BillingItems.values()) {
            skus.add(b.getValue());
        }
        PurchasingService.getProductData(skus);
    }


    @Override
    public void purchase(BillingCallbackHandler BillingCallbackHandler, BillingItems item) {
        Log.d(TAG, "purchase: initiating purchase: " + item.getValue());
        mBillingCallbackHandler = BillingCallbackHandler;
        // The outcome is delivered later to onPurchaseResponse, using whichever handler is stored
        // at that moment.
        PurchasingService.purchase(item.getValue());
    }

    @Override
    public void disconnect() {
        Log.d(TAG, "disconnect: disconnecting");

    }

    @Override
    public boolean isActivitySpecific() {
        Log.d(TAG, "isActivitySpecific: false");
        // Returning false lets Billing.create keep reusing this provider across activities once it
        // is connected.
        return false;
    }

    @Override
    public boolean isConnected() {
        // True only after a SUCCESSFUL user-data response; connect alone never makes this true.
        return currentUserId != null && currentMarketplace != null;
    }

    public void fulfullment(BillingCallbackHandler BillingCallbackHandler, String requestId, BillingItems item) {
        Log.d(TAG, "fulfullment: " + item.getValue());
        PurchasingService.notifyFulfillment(requestId, FulfillmentResult.FULFILLED);

        throw new RuntimeException("Not implemented");
    }


    @Override
    public void onUserDataResponse(UserDataResponse response) {
        Log.d(TAG, "onUserDataResponse: " + response.toString());

        final UserDataResponse.RequestStatus status = response.getRequestStatus();
        Log.d(TAG, "onUserDataResponse: status: " + status);
        // Only SUCCESSFUL changes state. FAILED and NOT_SUPPORTED leave the provider disconnected
        // and send the handler no callback.
        switch (status) {
            case SUCCESSFUL:
                currentUserId = response.getUserData().getUserId();
                currentMarketplace = response.getUserData().getMarketplace();
                Log.d(TAG, "onUserDataResponse: SUCCESSFUL");

                mBillingCallbackHandler.onBillingConnected();


                break;
            case FAILED:
            case NOT_SUPPORTED:

                break;
        }
    }

    @Override
    public void onProductDataResponse(ProductDataResponse response) {
        Log.d(TAG, "onProductDataResponse: " + response.toString());
        final ProductDataResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:

                // If no handler has been stored yet, the response is dropped and no callback is
                // made.
                if (mBillingCallbackHandler != null) {

                    Log.d(TAG, "onProductDataResponse: purchases available: ");

                    Map<BillingItems, String> purchases = new HashMap<>();

                    final Map<String, Product> productData = response.getProductData();
                    for (String key : productData.keySet()) {
                        try {
                            Product product = productData.get(key);

                            String sku = product.getSku();
                            Log.d(TAG, "onProductDataResponse: purchase available: " + sku);


                            // Keys the map by the constant matching the product's SKU, with the
                            // price as the string the store supplies. For example, the
                            // unlockjobstopic product becomes UNLOCK_JOBS_SKU mapped to its price.
                            purchases.put(BillingItems.getBillingItem(sku), product.getPrice());
                        } catch (IllegalArgumentException e) {
                        }

                    }
                    mBillingCallbackHandler.onCheckAvailablePurchases(purchases);
                }
                break;
            case FAILED:
            case NOT_SUPPORTED:

                break;
        }
    }

    @Override
    public void onPurchaseResponse(PurchaseResponse response) {
        Log.d(TAG, "onPurchaseResponse: " + response.toString());
        final PurchaseResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:

                // The receipt's SKU is mapped back to a BillingItems constant and passed to
                // onPurchase.
                final Receipt receipt = response.getReceipt();

                Log.d(TAG, "onPurchaseResponse: purchase made: " + receipt.getSku());

                    try {
                        mBillingCallbackHandler.onPurchase(BillingItems.getBillingItem(receipt.getSku()));
                    } catch (IllegalArgumentException e) {
                    }

                break;

            case INVALID_SKU:
                // Invalid SKU attempted in purchase call from the host application
                break;

            case FAILED:
            case NOT_SUPPORTED:
                break;
        }
    }

    @Override
    public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
        Log.d(TAG, "onPurchaseUpdatesResponse: " + response.toString());
        final PurchaseUpdatesResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:

                Log.d(TAG, "onPurchaseUpdatesResponse: purchases: ");
                List<BillingItems> purchases = new ArrayList<>();
                // Each receipt adds one entry to the list, in the order the response gives them.
                for (final Receipt receipt : response.getReceipts()) {
                    Log.d(TAG, "onPurchaseUpdatesResponse: purchase: " + receipt.getSku());

                    try {
                        purchases.add(BillingItems.getBillingItem(receipt.getSku()));
                    } catch (IllegalArgumentException e) {
                    }
                }
                // Called once per successful response with the whole list, which may be empty.
                mBillingCallbackHandler.onCheckPurchases(purchases);

                break;
            case FAILED:
            case NOT_SUPPORTED:
                break;
        }
    }
}
