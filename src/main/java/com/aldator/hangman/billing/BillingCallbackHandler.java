/*
 * Receives billing results from a BillingProvider: connection ready, a completed purchase, owned
 * items, and purchasable items with their price strings.
 */
package com.aldator.hangman.billing;

import java.util.List;
import java.util.Map;

public interface BillingCallbackHandler {

    public void onBillingConnected();
    public void onPurchase(BillingItems item);

    public void onCheckPurchases(List<BillingItems> items);

    public void onCheckAvailablePurchases(Map<BillingItems, String> purchases);

}
