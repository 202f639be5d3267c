/*
 * Supplies a random capital-city name as a word to guess, through the WordGenerator contract. The
 * constructor stores the names in mixed case, some of them with spaces, and getWord draws one at
 * random and converts it to upper case on the way out. The list is private and only the
 * constructor adds to it, so its 118 entries stay fixed for the life of the instance.
 */
package com.aldator.hangman.words;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

// words about world cities
public class WordsCities implements WordGenerator {

    /**
     * Final fixes only the reference. The list itself is filled by the constructor and afterwards
     * only read by getWord.
     */
    private final ArrayList<String> words = new ArrayList<>();

    /**
     * Fourteen entries hold more than one word, such as "Abu Dhabi" and "Port of Spain". The space
     * is part of the stored string and is returned with it.
     */
    public WordsCities() {
        words.add("Abu Dhabi");
        words.add("Abuja");
        words.add("Accra");
        words.add("Addis Ababa");
        words.add("Algiers");
        words.add("Amman");
        words.add("Amsterdam");
        words.add("Ankara");
        words.add("Antananarivo");
        words.add("Astana");
        words.add("Athens");
        words.add("Baghdad");
        words.add("Baku");
        words.add("Bamako");
        words.add("Bangkok");
        words.add("Beijing");
        words.add("Beirut");
        words.add("Belgrade");
        words.add("Berlin");
        words.add("Bern");
        words.add("Bishkek");
        words.add("Bogota");
        words.add("Brasilia");
        words.add("Bratislava");
        words.add("Brazzaville");
        words.add("Brussels");
        words.add("Bucharest");
        words.add("Budapest");
        words.add("Buenos Aires");
        words.add("Cairo");
        words.add("Canberra");
        words.add("Caracas");
        words.add("Copenhagen");
        words.add("Dakar");
        words.add("Damascus");
        words.add("Dhaka");
        words.add("Doha");
        words.add("Dublin");
        words.add("Freetown");
        words.add("Gaborone");
        words.add("Guatemala City");
        words.add("Hanoi");
        words.add("Harare");
        words.add("Havana");
        words.add("Helsinki");
        words.add("Islamabad");
        words.add("Jakarta");
        words.add("Kabul");
        words.add("Kampala");
        words.add("Kathmandu");
        words.add("Khartoum");
        words.add("Kiev");
        words.add("Kingston");
        words.add("Kinshasa");
        words.add("Kuala Lumpur");
        words.add("Kuwait City");
        words.add("Lima");
        words.add("Lisbon");
        words.add("Ljubljana");
        words.add("London");
        words.add("Luanda");
        words.add("Luxembourg");
        words.add("Madrid");
        words.add("Managua");
        words.add("Manila");
        words.add("Maputo");
        words.add("Mexico City");
        words.add("Minsk");
        words.add("Mogadishu");
        words.add("Monaco");
        words.add("Montevideo");
        words.add("Moscow");
        words.add("Muscat");
        words.add("Nairobi");
        words.add("Nassau");
        words.add("New Delhi");
        words.add("Nicosia");
        words.add("Oslo");
        words.add("Ottawa");
        words.add("Ouagadougou");
        words.add("Panama City");
        words.add("Paris");
        words.add("Phnom Penh");
        words.add("Port Louis");
        words.add("Port Moresby");
        words.add("Port of Spain");
        words.add("Prague");
        words.add("Pretoria");
        words.add("Pyongyang");
        words.add("Quito");
        words.add("Rabat");
        words.add("Reykjavik");
        words.add("Riga");
        words.add("Riyadh");
        words.add("Rome");
        words.add("San Salvador");
        words.add("Santiago");
        words.add("Sarajevo");
        words.add("Seoul");
        words.add("Singapore");
        words.add("Skopje");
        words.add("Sofia");
        words.add("Stockholm");
        words.add("Tallinn");
        words.add("Tehran");
        words.add("Tirana");
        words.add("Tokyo");
        words.add("Tripoli");
        words.add("Tunis");
        words.add("Ulaanbaatar");
        words.add("Valletta");
        words.add("Vienna");
        words.add("Vilnius");
        words.add("Warsaw");
        words.add("Washington");
        words.add("Wellington");
        words.add("Windhoek");
        words.add("Zagreb");
    }

    /**
     * Uppercases with a fixed locale, so names like "Abu Dhabi" stay plain A to Z on any device.
     * The index spans this instance's list.
     */
    public String getWord() {
        // With 118 entries nextInt returns 0 to 117, so index 0 gives "Abu Dhabi" and 117 gives
        // "Zagreb". A new Random is made for every call, so draws share no generator state.
        int nextInt = new Random().nextInt(words.size());
        // Only letter case changes: "Port of Spain" is returned as "PORT OF SPAIN", with both
        // spaces kept in place. The stored list stays in mixed case, because each call builds a
        // new upper-case string.
        return words.get(nextInt).toUpperCase(Locale.ROOT);
    }
}
