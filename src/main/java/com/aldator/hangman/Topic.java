/*
 * Defines the game's word categories. Each pairs a numeric value, a string resource id for its
 * display name, a premium flag and its own word generator, and a premium topic also holds the
 * BillingItems product that unlocks it. Two static maps are built when the class loads, so callers
 * can look a topic up by number or by purchased product. The three free topics have no product and
 * appear only in the number map; in the constants shown, premium is true exactly when a SKU is
 * given.
 */
package com.aldator.hangman;

import com.aldator.hangman.billing.BillingItems;
import com.aldator.hangman.words.WordGenerator;
import com.aldator.hangman.words.WordsAnimals;
import com.aldator.hangman.words.WordsCities;
import com.aldator.hangman.words.WordsColours;
import com.aldator.hangman.words.WordsCountries;
import com.aldator.hangman.words.WordsDinosaurs;
import com.aldator.hangman.words.WordsElements;
import com.aldator.hangman.words.WordsFood;
import com.aldator.hangman.words.WordsJobs;
import com.aldator.hangman.words.WordsPresidents;
import com.aldator.hangman.words.WordsSport;
import com.aldator.hangman.words.WordsStates;
import com.aldator.hangman.words.WordsTransport;

import java.util.HashMap;
import java.util.Map;

public enum Topic {
    ANIMAL(0, R.string.animals, false, new WordsAnimals(), null),
    FOOD(1, R.string.food, false, new WordsFood(), null),
    COLOURS(2, R.string.colours, false, new WordsColours(), null),
    SPORT(3, R.string.sport, true, new WordsSport(), BillingItems.UNLOCK_SPORTS_SKU),
    TRANSPORT(4, R.string.transport, true, new WordsTransport(), BillingItems.UNLOCK_TRANSPORT_SKU),
    DINOSAURS(5, R.string.dinosaurs, true, new WordsDinosaurs(), BillingItems.UNLOCK_DINOSAURS_SKU),
    US_PRESIDENTS(6, R.string.us_presidents, true, new WordsPresidents(), BillingItems.UNLOCK_PRESIDENTS_SKU),
    CAPITAL_CITIES(7, R.string.capital_cities, true, new WordsCities(), BillingItems.UNLOCK_CAPITAL_CITIES),
    US_STATES(8, R.string.us_states, true, new WordsStates(), BillingItems.UNLOCK_STATES_SKU),
    JOBS(9, R.string.jobs, true, new WordsJobs(), BillingItems.UNLOCK_JOBS_SKU),
    COUNTRIES(10, R.string.countries, true, new WordsCountries(), BillingItems.UNLOCK_COUNTRIES_SKU),
    ELEMENTS(11, R.string.elements, true, new WordsElements(), BillingItems.UNLOCK_ELEMENTS_SKU);
    /**
     * Declared before the static block because static initializers run in text order after the
     * constants are built; if they came after it, the loop would find both maps still null.
     */
    private static Map<Integer, Topic> map = new HashMap<>();
    private static Map<BillingItems, Topic> billingItemsTopicMap = new HashMap<>();

    static {
        for (Topic t : Topic.values()) {
            Topic.map.put(t.getValue(), t);
            // A free topic has a null SKU, so it is skipped here and cannot be found by product.
            if (t.getSku() != null) {
                Topic.billingItemsTopicMap.put(t.getSku(), t);
            }
        }
    }

    private int topic;
    private WordGenerator wordGenerator;
    private int name;
    private boolean premium;
    private BillingItems sku;


    /**
     * Each constant builds its word generator once, when the enum loads; getWordGenerator then
     * returns that same instance to every caller.
     */
    Topic(int topic, int name, boolean premium, WordGenerator wordGenerator, BillingItems sku) {
        this.topic = topic;
        this.name = name;
        this.premium = premium;
        this.wordGenerator = wordGenerator;
        this.sku = sku;

    }


    public int getValue() {
        return topic;
    }

    public boolean isPremium() {
        return premium;
    }

    public WordGenerator getWordGenerator() {
        return wordGenerator;
    }


    public int getName() {
        return name;
    }

    /**
     * Overloads the built-in valueOf(String) with a map lookup. For example, 5 gives DINOSAURS,
     * and any number outside 0 to 11 gives null.
     */
    public static Topic valueOf(int topic) {
        return map.get(topic);
    }

    /**
     * UNLOCK_JOBS_SKU gives JOBS. REMOVE_ADVERTS_SKU or null gives null, because no topic holds
     * them.
     */
    public static Topic valueOf(BillingItems sku) {
        return billingItemsTopicMap.get(sku);
    }

    public BillingItems getSku() {
        return sku;
    }
}
