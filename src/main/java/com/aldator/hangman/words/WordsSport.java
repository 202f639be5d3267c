/*
 * Supplies a hangman answer from a fixed list of sport names, filled once by the constructor;
 * getWord picks an entry uniformly at random on each call and returns it upper-cased.
 */
package com.aldator.hangman.words;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class WordsSport implements WordGenerator {
    
    private final ArrayList<String> words = new ArrayList<>();

    public WordsSport(){        
        words.add("Football");
        words.add("Archery");
        words.add("Badminton");
        words.add("Baseball");
        words.add("Basketball");
        words.add("Bowling");
        words.add("Boxing");
        words.add("Canoeing");
        words.add("Cycling");
        words.add("Fencing");
        words.add("Golf");
        words.add("Gymnastics");
        words.add("Hockey");
        // Several entries contain a space, so the returned answer is not always a single word.
        words.add("Ice Skating");
        words.add("Judo");
        words.add("Karate");
        words.add("Lacrosse");
        words.add("Skiing");
        words.add("Rowing");
        words.add("Rugby");
        words.add("Cricket");
        words.add("Sailing");
        words.add("Snowboarding");
        words.add("Soccer");
        words.add("Swimming");
        words.add("Riding");
        words.add("Table tennis");
        words.add("Squash");
        words.add("Volleyball");
        words.add("Curling");
        words.add("Netball");
        words.add("Surfing");
        words.add("Running");
        words.add("Long jump");
        words.add("High jump");
        words.add("Weightlifting");
        words.add("Taekwondo");
        words.add("Diving");
        words.add("Bobsleigh");
        words.add("Athletics");
        words.add("Croquet");   
        words.add("Ice Hockey");
    }

    @Override
    public String getWord() {
        // A fresh Random is created per call; nextInt(42) gives 0 to 41, always in range because
        // the constructor adds 42 entries.
        int i = new Random().nextInt(words.size());
        // Locale.ROOT keeps case mapping independent of the default locale, so "Table tennis"
        // becomes "TABLE TENNIS" everywhere.
        return words.get(i).toUpperCase(Locale.ROOT);
    }
}
