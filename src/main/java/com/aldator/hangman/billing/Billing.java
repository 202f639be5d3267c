/*
 * Hands out a BillingProvider for the store chosen by BillingTypeCheck.BILLING_TYPE and caches it
 * in a static field. A new provider is built and connected when none exists, when the cached one
 * reports not connected, or when it is activity-specific. Otherwise the cached provider is
 * returned, and the handler and activity passed in go unused.
 */
package com.aldator.hangman.billing;

import android.app.Activity;
import android.util.Log;

public class Billing {
    private static final String TAG = "Billing";
    private static BillingProvider provider;

    public static BillingProvider create(BillingCallbackHandler callbackHandler, Activity activity) {

        if (provider == null || !provider.isConnected() || provider.isActivitySpecific()) {

            if (BillingTypeCheck.BILLING_TYPE == BillingType.AMAZON) {
                Log.d(TAG, "create: Amazon Billing");
                provider = new AmazonBilling();
            } else if (BillingTypeCheck.BILLING_TYPE == BillingType.GOOGLE_PLAY) {
                Log.d(TAG, "create: Google Play Billing");
                provider = new GooglePlayBilling();
            } else {
                throw new RuntimeException("Unknown Billing Type");
            }
            provider.connect(callbackHandler, activity);
        }
        return provider;
    }


}
