/*
 * Supplies a random food name as a word to guess. The constructor fills a list of 67 upper-case
 * entries, and getWord returns one at random exactly as stored, with no case change.
 */
package com.aldator.hangman.words;

import java.util.ArrayList;
import java.util.Random;

// words about food
public class WordsFood implements WordGenerator {

    /**
     * Package-visible and not final, so getWord draws from whatever the list holds when it is
     * called. An empty list would make nextInt(0) throw IllegalArgumentException.
     */
    ArrayList<String> words = new ArrayList<>();

    /**
     * Nine names are added twice (APPLE, PASTA, BREAD, SOUP, SANDWICH, MUSHROOM, SAUSAGE, RICE and
     * CHEESE). So 58 distinct words share 67 slots, and each of those nine is drawn with chance
     * 2/67 instead of 1/67.
     */
    public WordsFood() {
        words.add("CHIPS");
        words.add("APPLE");
        words.add("CAKE");
        words.add("BISCUIT");
        words.add("PIE");
        words.add("GRAPES");
        words.add("PASTA");
        words.add("BREAD");
        words.add("SOUP");
        words.add("TRIFLE");
        words.add("CHOCOLATE");
        words.add("SWEETS");
        words.add("PIZZA");
        words.add("CEREAL");
        words.add("PANCAKE");
        words.add("SANDWICH");
        words.add("BAGUETTE");
        words.add("BURGER");
        words.add("OMELETTE");
        words.add("EGG");
        words.add("BOLOGNESE");
        words.add("MUSHROOM");
        words.add("ONION");
        words.add("SAUSAGE");
        words.add("LASAGNE");
        words.add("SPAGHETTI");
        words.add("RICE");
        words.add("CHEESE");
        words.add("APPLE");
        words.add("PEAS");
        words.add("BEEF");
        words.add("COOKIE");
        words.add("SAUCE");
        words.add("KETCHUP");
        words.add("OYSTER");
        words.add("HAM");
        words.add("PORK");
        words.add("BLUEBERRIES");
        words.add("BLACKCURRANT");
        words.add("TURKEY");
        words.add("GOOSE");
        words.add("ORANGE");
        words.add("BANANA");
        words.add("LEMON");
        words.add("MELON");
        words.add("PLUM");
        words.add("POTATO");
        words.add("TOMATO");
        words.add("CARROT");
        words.add("MUSHROOM");
        words.add("BREAD");
        words.add("PEANUT");
        words.add("CHEESE");
        words.add("CHICKEN");
        words.add("SAUSAGE");
        words.add("KEBAB");
        words.add("PASTA");
        words.add("RICE");
        words.add("FISH");
        words.add("CRAB");
        words.add("SALMON");
        words.add("LAMB");
        words.add("SANDWICH");
        words.add("SOUP");
        words.add("BEANS");
        words.add("CABBAGE");
        words.add("CORN");
    }

    public String getWord() {
        // With 67 entries the index runs from 0 to 66, so 0 gives CHIPS and 66 gives CORN. A new
        // Random is created on each call.
        int nextInt = new Random().nextInt(words.size());
        return words.get(nextInt);
    }
}
