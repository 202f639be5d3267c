/*
 * Lists each in-app product with its store SKU string. A static map, filled once when the class
 * loads, lets code find the constant for an SKU string received from a store.
 */
package com.aldator.hangman.billing;

import java.util.HashMap;
import java.util.Map;

public enum BillingItems {
    REMOVE_ADVERTS_SKU("com.aldator.hangman.remove_ads"),
    UNLOCK_SPORTS_SKU("com.aldator.hangman.unlocksportstopic"),
    UNLOCK_TRANSPORT_SKU("com.aldator.hangman.unlocktransporttopic"),
    UNLOCK_DINOSAURS_SKU("com.aldator.hangman.unlockdinosaurstopic"),
    UNLOCK_PRESIDENTS_SKU("com.aldator.hangman.unlockpresidentstopic"),
    UNLOCK_CAPITAL_CITIES("com.aldator.hangman.unlockcapitalcitiestopic"),
    UNLOCK_STATES_SKU("com.aldator.hangman.unlockusstatestopic"),
    UNLOCK_JOBS_SKU("com.aldator.hangman.unlockjobstopic"),
    UNLOCK_COUNTRIES_SKU("com.aldator.hangman.unlockcountriestopic"),
    UNLOCK_ELEMENTS_SKU("com.aldator.hangman.unlockelementstopic");
    /**
     * Keyed by SKU string; the static block below fills it after all constants exist.
     */
    private static Map<String, BillingItems> map = new HashMap<>();

    static {
        for (BillingItems b : BillingItems.values()) {
            BillingItems.map.put(b.getValue(), b);
        }
    }

    private String item;

    BillingItems(final String item) {
        this.item = item;
    }

    public String getValue() {
        return this.item;
    }

    /**
     * A plain map lookup, so a string that matches no constant, or null, gives null.
     */
    public static BillingItems getBillingItem(String item) {

        return BillingItems.map.get(item);
    }

}
