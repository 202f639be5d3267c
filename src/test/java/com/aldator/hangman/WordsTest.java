/*
 * Checks that every topic's word generator gives only capitals A to Z in words split by single
 * spaces, the letters the game has buttons for. The second test repeats this under a Turkish
 * default locale, where toUpperCase turns i into dotted İ, and restores the locale even on
 * failure.
 */
package com.aldator.hangman;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertTrue;

public class WordsTest {

    /** Draws often enough from every topic that each word of its list comes up. */
    private static void assertEveryTopicDrawsPlainCapitals() {
        for (Topic topic : Topic.values()) {
            for (int i = 0; i < 3000; i++) {
                String word = topic.getWordGenerator().getWord();
                assertTrue(topic + ": " + word, word.matches("[A-Z]+( [A-Z]+)*"));
            }
        }
    }

    @Test
    public void everyTopicDrawsWordsThatTheLetterButtonsCanComplete() {
        assertEveryTopicDrawsPlainCapitals();
    }

    @Test
    public void wordsStayPlainCapitalsOnATurkishDevice() {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertEveryTopicDrawsPlainCapitals();
        } finally {
            Locale.setDefault(before);
        }
    }
}
