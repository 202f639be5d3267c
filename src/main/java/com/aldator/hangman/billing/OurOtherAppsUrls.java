/*
 * Holds a store link to another app's listing in a public, non-final static string.
 */
package com.aldator.hangman.billing;

public class OurOtherAppsUrls {

    // Google Play
    public static String anagramUrl = "market://details?id=com.aldator.anagramswipe";
}
