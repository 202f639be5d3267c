/*
 * Supplies a random dinosaur name as a word to guess. The constructor stores 25 mixed-case names,
 * and getWord returns one of them at random in upper case.
 */
package com.aldator.hangman.words;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

// words about dinosaurs
public class WordsDinosaurs implements WordGenerator {

    private final ArrayList<String> words = new ArrayList<>();

    /**
     * Triceratops and Brachiosaurus are each added twice, so each is drawn twice as often as any
     * other name.
     */
    public WordsDinosaurs() {
        words.add("Tyrannosaurus");
        // With 25 entries, this name and Brachiosaurus each come up with chance 2/25, and any
        // other name with 1/25.
        words.add("Triceratops");
        words.add("Allosaurus");
        words.add("Ankylosaurus");
        words.add("Archaeopteryx");
        words.add("Brachiosaurus");
        words.add("Triceratops");
        words.add("Coelophysis");
        words.add("Compsognathus");
        words.add("Diplodocus");
        words.add("Giganotosaurus");
        words.add("Iguanodon");
        words.add("Microraptor");
        words.add("Muttaburrasaurus");
        words.add("Ornithomimus");
        words.add("Oviraptor");
        words.add("Plateosaurus");
        words.add("Spinosaurus");
        words.add("Stygimoloch");
        words.add("Stegosaurus");
        words.add("Troodon");
        words.add("Velociraptor");
        words.add("Argentinosaurus");
        words.add("Apatosaurus");
        words.add("Brachiosaurus");
    }

    public String getWord() {
        int nextInt = new Random().nextInt(words.size());
        // Upper-casing makes a new string, so "Tyrannosaurus" is returned as "TYRANNOSAURUS" while
        // the list keeps its mixed-case entries.
        return words.get(nextInt).toUpperCase(Locale.ROOT);
    }
}
