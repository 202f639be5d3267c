/*
 * Fixes the store as a compile-time constant that Billing.create reads.
 */
package com.aldator.hangman.billing;

public class BillingTypeCheck {
    public static final BillingType BILLING_TYPE = BillingType.GOOGLE_PLAY;
}
