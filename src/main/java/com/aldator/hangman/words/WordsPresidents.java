/*
 * Supplies a hangman answer drawn from a fixed list of surnames: the constructor fills the list
 * once, and each getWord call picks one entry uniformly at random and returns it in upper case.
 */
package com.aldator.hangman.words;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class WordsPresidents implements WordGenerator {
    
    /**
     * Filled only by the constructor; "Harrison" and "Johnson" are each added twice, so each is
     * twice as likely to be drawn as any other name.
     */
    ArrayList<String> words = new ArrayList<>();
    
    public WordsPresidents() {
        words.add("Washington");
        words.add("Adams");
        words.add("Jefferson");
        words.add("Madison");
        words.add("Monroe");
        words.add("Jackson");
        words.add("van Buren");
        words.add("Harrison");
        words.add("Tyler");
        words.add("Polk");
        words.add("Taylor");
        words.add("Fillmore");
        words.add("Pierce");
        words.add("Buchanan");
        words.add("Lincoln");
        words.add("Johnson");
        words.add("Grant");
        words.add("Hayes");
        words.add("Garfield");
        words.add("Arthur");
        words.add("Cleveland");
        words.add("Harrison");
        words.add("McKinley");
        words.add("Roosevelt");
        words.add("Truman");
        words.add("Eisenhower");
        words.add("Kennedy");
        words.add("Johnson");
        words.add("Nixon");
        words.add("Ford");
        words.add("Carter");
        words.add("Reagan");
        words.add("Bush");
        words.add("Clinton");
        words.add("Obama");
        words.add("Trump");
    }

    @Override
    public String getWord() {
        // With 36 entries, nextInt(36) yields 0 to 35, always a valid index, since the list is
        // never empty after construction.
        int i = new Random().nextInt(words.size());
        return words.get(i).toUpperCase(Locale.ROOT);            
    }
    
}
