package com.aldator.hangman.words;

/**
 * Source of secret words; each implementation draws from one list at random.
 */
public interface WordGenerator {

    // Get a new word to be guessed by the player
    String getWord();
}
