/*
 * Supplies a random chemical element name as a word to guess, through the WordGenerator contract.
 * The constructor stores 116 names in mixed case. getWord picks one on each call, using a fresh
 * Random, and returns it upper-cased. The list is private, filled once and not changed afterwards,
 * so each call draws from the same set and every entry has chance 1/116. Successive calls are
 * independent, so the same element can come up again at once.
 */
package com.aldator.hangman.words;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

// words about the elements
public class WordsElements implements WordGenerator {

    /**
     * Final fixes only the reference. The contents come only from the constructor's adds.
     */
    private final ArrayList<String> words = new ArrayList<>();

    /**
     * Each of the 116 names is added once, and every one is a single word without spaces or other
     * non-letters, so the returned word holds letters only.
     */
    public WordsElements() {
        words.add("Hydrogen");
        words.add("Helium");
        words.add("Lithium");
        words.add("Beryllium");
        words.add("Boron");
        words.add("Carbon");
        words.add("Nitrogen");
        words.add("Oxygen");
        words.add("Fluorine");
        words.add("Neon");
        words.add("Sodium");
        words.add("Magnesium");
        words.add("Silicon");
        words.add("Phosphorus");
        words.add("Sulfur");
        words.add("Chlorine");
        words.add("Argon");
        words.add("Potassium");
        words.add("Calcium");
        words.add("Scandium");
        words.add("Titanium");
        words.add("Vanadium");
        words.add("Chromium");
        words.add("Manganese");
        words.add("Iron");
        words.add("Cobalt");
        words.add("Nickel");
        words.add("Copper");
        words.add("Zinc");
        words.add("Gallium");
        words.add("Germanium");
        words.add("Arsenic");
        words.add("Selenium");
        words.add("Bromine");
        words.add("Krypton");
        words.add("Rubidium");
        words.add("Strontium");
        words.add("Zirconium");
        words.add("Niobium");
        words.add("Molybdenum");
        words.add("Technetium");
        words.add("Ruthenium");
        words.add("Rhodium");
        words.add("Palladium");
        words.add("Silver");
        words.add("Cadmium");
        words.add("Indium");
        words.add("Tin");
        words.add("Antimony");
        words.add("Tellurium");
        words.add("Iodine");
        words.add("Xenon");
        // Spellings are stored as written, for example "Caesium" here and "Sulfur" above. The
        // letters to be guessed are those of these exact strings.
        words.add("Caesium");
        words.add("Barium");
        words.add("Lanthanum");
        words.add("Cerium");
        words.add("Praseodymium");
        words.add("Neodymium");
        words.add("Promethium");
        words.add("Samarium");
        words.add("Europium");
        words.add("Gadolinium");
        words.add("Terbium");
        words.add("Dysprosium");
        words.add("Holmium");
        words.add("Erbium");
        words.add("Thulium");
        words.add("Ytterbium");
        words.add("Lutetium");
        words.add("Hafnium");
        words.add("Tantalum");
        words.add("Tungsten");
        words.add("Rhenium");
        words.add("Osmium");
        words.add("Iridium");
        words.add("Platinum");
        words.add("Gold");
        words.add("Mercury");
        words.add("Thallium");
        words.add("Lead");
        words.add("Bismuth");
        words.add("Polonium");
        words.add("Astatine");
        words.add("Radon");
        words.add("Francium");
        words.add("Radium");
        words.add("Actinium");
        words.add("Thorium");
        words.add("Protactinium");
        words.add("Uranium");
        words.add("Neptunium");
        words.add("Plutonium");
        words.add("Americium");
        words.add("Curium");
        words.add("Berkelium");
        words.add("Californium");
        words.add("Einsteinium");
        words.add("Fermium");
        words.add("Mendelevium");
        words.add("Nobelium");
        words.add("Lawrencium");
        words.add("Rutherfordium");
        words.add("Dubnium");
        words.add("Seaborgium");
        words.add("Bohrium");
        words.add("Hassium");
        words.add("Meitnerium");
        words.add("Darmstadtium");
        words.add("Roentgenium");
        words.add("Copernicium");
        words.add("Nihonium");
        words.add("Flerovium");
        words.add("Moscovium");
        words.add("Livermorium");
        words.add("Tennessine");
        words.add("Oganesson");
    }

    /**
     * toUpperCase uses a fixed locale, so names such as "Lithium" stay plain A to Z on any device.
     * nextInt is never given zero, because an instance exists
     * only after its constructor has filled the list.
     */
    public String getWord() {
        // With 116 entries the index runs from 0 to 115, so 0 gives "Hydrogen" and 115 gives
        // "Oganesson".
        int nextInt = new Random().nextInt(words.size());
        // Long entries such as "Rutherfordium", at 13 letters, come back as "RUTHERFORDIUM". The
        // stored list stays in mixed case, because upper-casing returns a new string.
        return words.get(nextInt).toUpperCase(Locale.ROOT);
    }

}
