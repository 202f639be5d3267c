/*
 * Names the two supported stores; Billing.create picks the matching provider class.
 */
package com.aldator.hangman.billing;

public enum BillingType {
    GOOGLE_PLAY,
    AMAZON
}
