/*
 * Common contract for the store-specific billing backends: requests run asynchronously and report
 * back through a BillingCallbackHandler. isActivitySpecific tells Billing.create whether a
 * provider may be reused across activities.
 */
package com.aldator.hangman.billing;

import android.app.Activity;

public interface BillingProvider {
    public void connect(BillingCallbackHandler $BillingCallbackHandler, Activity activity);

    public void initialize(BillingCallbackHandler $BillingCallbackHandler);

    public void checkPurchases(BillingCallbackHandler BillingCallbackHandler);

    public void checkAvailablePurchases(BillingCallbackHandler BillingCallbackHandler);

    public void purchase(BillingCallbackHandler BillingCallbackHandler, BillingItems item);

    public void disconnect();

    boolean isConnected();

    boolean isActivitySpecific();
}
