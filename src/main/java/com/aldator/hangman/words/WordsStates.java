/*
 * Supplies a hangman answer from a fixed list of state names, added once by the constructor; each
 * getWord call picks one entry uniformly at random and returns it in upper case.
 */
package com.aldator.hangman.words;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class WordsStates implements WordGenerator {
    
    /**
     * Final reference, written only in the constructor and read in getWord; insertion order is not
     * alphabetical, which does not matter because selection is uniform over indexes.
     */
    private final ArrayList<String> words = new ArrayList<>();

    public WordsStates(){        
        words.add("Alabama");
        words.add("Alaska");
        words.add("Arizona");
        words.add("Arkansas");
        words.add("California");
        words.add("Colorado");
        words.add("Connecticut");
        words.add("Delaware");
        words.add("Florida");
        words.add("Georgia");
        words.add("Hawaii");
        words.add("Idaho");
        words.add("Illinois");
        words.add("Indiana");
        words.add("Iowa");
        words.add("Kansas");
        words.add("Kentucky");
        words.add("Louisiana");
        words.add("Maine");
        words.add("Montana");
        words.add("Nebraska");
        words.add("Nevada");
        // Multi-word names keep their space, e.g. "New Hampshire" is returned as "NEW HAMPSHIRE".
        words.add("New Hampshire");
        words.add("New Jersey");
        words.add("New Mexico");
        words.add("New York");
        words.add("North Carolina");
        words.add("North Dakota");
        words.add("Ohio");
        words.add("Oklahoma");
        words.add("Oregon");
        words.add("Maryland");
        words.add("Massachusetts");
        words.add("Michigan");
        words.add("Minnesota");
        words.add("Mississippi");
        words.add("Missouri");
        words.add("Pennsylvania");
        words.add("Rhode Island");
        words.add("South Carolina");
        words.add("South Dakota");
        words.add("Tennessee");
        words.add("Texas");
        words.add("Utah");
        words.add("Vermont");
        words.add("Virginia");
        words.add("Washington");
        words.add("West Virginia");
        words.add("Wisconsin");
        words.add("Wyoming");        
    }

    @Override
    public String getWord() {
        // With 50 entries, nextInt(50) returns 0 to 49, so get never goes out of range and each
        // name has a 1 in 50 chance.
        int i = new Random().nextInt(words.size());
        return words.get(i).toUpperCase(Locale.ROOT);
    }
}
