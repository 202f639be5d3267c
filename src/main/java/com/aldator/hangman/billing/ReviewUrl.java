/*
 * Holds a store details link that ends at the id parameter, so an app id has to be appended before
 * use.
 */
package com.aldator.hangman.billing;

public class ReviewUrl {

    // Google Play
    public static String reviewUrl = "market://details?id=";
}
