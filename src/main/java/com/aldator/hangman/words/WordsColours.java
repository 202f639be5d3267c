/*
 * Supplies a random colour name as a word to guess. The constructor fills a list of 36 upper-case
 * names, and getWord picks one at random on each call.
 */
package com.aldator.hangman.words;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

// words about colours
public class WordsColours implements WordGenerator {

    ArrayList<String> words = new ArrayList<>();

    /**
     * BLUE, CYAN and TEAL are each added twice, so each of them has chance 2/36 of being drawn,
     * against 1/36 for the others.
     */
    public WordsColours() {
        words.add("BLUE");
        words.add("GREEN");
        words.add("RED");
        words.add("YELLOW");
        words.add("WHITE");
        words.add("BLACK");
        words.add("BROWN");
        words.add("ORANGE");
        words.add("TURQUOISE");
        words.add("PINK");
        words.add("VIOLET");
        words.add("INDIGO");
        words.add("PURPLE");
        words.add("BLUE");
        words.add("CYAN");
        words.add("NAVY");
        words.add("BURGUNDY");
        words.add("MAROON");
        words.add("LIME");
        words.add("SILVER");
        words.add("GOLD");
        words.add("CREAM");
        words.add("TEAL");
        words.add("BEIGE");
        words.add("MAGENTA");
        words.add("CRIMSON");
        words.add("PEACH");
        words.add("AMBER");
        words.add("BRONZE");
        words.add("KHAKI");
        words.add("LILAC");
        words.add("CYAN");
        words.add("MAUVE");
        words.add("SCARLET");
        words.add("TANGERINE");
        words.add("TEAL");
    }
    public String getWord() {
        int nextInt = new Random().nextInt(words.size());
        // Upper-casing leaves these entries unchanged, since all of them were added in upper case.
        return words.get(nextInt).toUpperCase(Locale.ROOT);
    }
}
