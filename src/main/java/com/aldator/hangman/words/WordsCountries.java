/*
 * Supplies a random country name as a word to guess, through the WordGenerator contract. The
 * constructor stores 184 names in mixed case, many of them with spaces, and getWord draws one at
 * random and returns it in upper case. The private list is written only by the constructor and
 * read only by getWord, so every call draws from the same fixed set. Calls are independent, so a
 * country can repeat on consecutive calls.
 */
package com.aldator.hangman.words;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

// words about countries
public class WordsCountries implements WordGenerator {

    /**
     * Holds the names exactly as written, with a capital on each word, as in "Antigua And
     * Barbuda". Case is changed only when a word is handed out.
     */
    private final ArrayList<String> words = new ArrayList<>();

    /**
     * Adds 184 entries, each name once. Multi-word entries such as "Burkina Faso" or "Papua New
     * Guinea" keep their spaces, so the word to guess can contain characters other than letters.
     */
    public WordsCountries() {
        words.add("Afghanistan");
        words.add("Albania");
        words.add("Algeria");
        words.add("Andorra");
        words.add("Angola");
        // Joining words are stored with a capital, but getWord upper-cases every letter, so this
        // entry and "ANTIGUA AND BARBUDA" give the same result.
        words.add("Antigua And Barbuda");
        words.add("Argentina");
        words.add("Armenia");
        words.add("Australia");
        words.add("Austria");
        words.add("Azerbaijan");
        words.add("Bahamas");
        words.add("Bahrain");
        words.add("Bangladesh");
        words.add("Barbados");
        words.add("Belarus");
        words.add("Belgium");
        words.add("Belize");
        words.add("Benin");
        words.add("Bhutan");
        words.add("Bolivia");
        words.add("Botswana");
        words.add("Brazil");
        words.add("Brunei");
        words.add("Bulgaria");
        words.add("Burkina Faso");
        words.add("Burundi");
        words.add("Cambodia");
        words.add("Cameroon");
        words.add("Canada");
        words.add("Cape Verde");
        words.add("Chad");
        words.add("Chile");
        words.add("China");
        words.add("Colombia");
        words.add("Comoros");
        words.add("Congo");
        words.add("Costa Rica");
        words.add("Croatia");
        words.add("Cuba");
        words.add("Cyprus");
        words.add("Czech Republic");
        words.add("Denmark");
        words.add("Djibouti");
        words.add("Dominica");
        words.add("Dominican Republic");
        words.add("East Timor");
        words.add("Ecuador");
        words.add("Egypt");
        words.add("El Salvador");
        words.add("Equatorial Guinea");
        words.add("Eritrea");
        words.add("Estonia");
        words.add("Ethiopia");
        words.add("Fiji");
        words.add("Finland");
        words.add("France");
        words.add("Gabon");
        words.add("Gambia");
        words.add("Georgia");
        words.add("Germany");
        words.add("Ghana");
        words.add("Greece");
        words.add("Grenada");
        words.add("Guatemala");
        words.add("Guinea");
        words.add("Guyana");
        words.add("Haiti");
        words.add("Honduras");
        words.add("Hungary");
        words.add("Iceland");
        words.add("India");
        words.add("Indonesia");
        words.add("Iran");
        words.add("Iraq");
        words.add("Ireland");
        words.add("Israel");
        words.add("Italy");
        words.add("Jamaica");
        words.add("Japan");
        words.add("Jordan");
        words.add("Kazakstan");
        words.add("Kenya");
        words.add("Kiribati");
        // North Korea and South Korea are two separate entries, each drawn with chance 1/184. Both
        // upper-case to two-word answers with a space in them.
        words.add("North Korea");
        words.add("South Korea");
        words.add("Kuwait");
        words.add("Kyrgyzstan");
        words.add("Laos");
        words.add("Latvia");
        words.add("Lebanon");
        words.add("Lesotho");
        words.add("Liberia");
        words.add("Libya");
        words.add("Liechtenstein");
        words.add("Lithuania");
        words.add("Luxembourg");
        words.add("Macedonia");
        words.add("Madagascar");
        words.add("Malawi");
        words.add("Malaysia");
        words.add("Maldives");
        words.add("Mali");
        words.add("Malta");
        words.add("Marshall Islands");
        words.add("Mauritania");
        words.add("Mauritius");
        words.add("Mexico");
        words.add("Moldova");
        words.add("Monaco");
        words.add("Mongolia");
        words.add("Montenegro");
        words.add("Morocco");
        words.add("Mozambique");
        words.add("Myanmar");
        words.add("Namibia");
        words.add("Nauru");
        words.add("Nepal");
        words.add("Netherlands");
        words.add("New Zealand");
        words.add("Nicaragua");
        words.add("Niger");
        words.add("Nigeria");
        words.add("Norway");
        words.add("Oman");
        words.add("Pakistan");
        words.add("Palau");
        words.add("Panama");
        words.add("Papua New Guinea");
        words.add("Paraguay");
        words.add("Peru");
        words.add("Philippines");
        words.add("Poland");
        words.add("Portugal");
        words.add("Qatar");
        words.add("Romania");
        words.add("Russia");
        words.add("Rwanda");
        words.add("Saint Lucia");
        words.add("Samoa");
        words.add("San Marino");
        words.add("Saudi Arabia");
        words.add("Senegal");
        words.add("Serbia");
        words.add("Seychelles");
        words.add("Sierra Leone");
        words.add("Singapore");
        words.add("Slovakia");
        words.add("Slovenia");
        words.add("Solomon Islands");
        words.add("Somalia");
        words.add("South Africa");
        words.add("Spain");
        words.add("Sri Lanka");
        words.add("Sudan");
        words.add("Suriname");
        words.add("Swaziland");
        words.add("Sweden");
        words.add("Switzerland");
        words.add("Syria");
        words.add("Tajikistan");
        words.add("Tanzania");
        words.add("Thailand");
        words.add("Togo");
        words.add("Tokelau");
        words.add("Tonga");
        words.add("Trinidad And Tobago");
        words.add("Tunisia");
        words.add("Turkey");
        words.add("Turkmenistan");
        words.add("Tuvalu");
        words.add("Uganda");
        words.add("Ukraine");
        words.add("United Arab Emirates");
        words.add("United Kingdom");
        words.add("United States");
        words.add("Uruguay");
        words.add("Uzbekistan");
        words.add("Vanuatu");
        words.add("Venezuela");
        words.add("Vietnam");
        words.add("Yemen");
        words.add("Zambia");
        words.add("Zimbabwe");
    }

    /**
     * The index runs from 0 to size-1 of this instance's list. toUpperCase uses a fixed locale, so
     * names such as "Afghanistan" stay plain A to Z on any device. Each call creates its own
     * Random.
     */
    public String getWord() {
        // With 184 entries nextInt returns 0 to 183, so 0 picks "Afghanistan" and 183 picks
        // "Zimbabwe". Each index has chance 1/184.
        int nextInt = new Random().nextInt(words.size());
        // The upper-case copy is a new string, so the stored name stays in mixed case and later
        // calls see the same list. For example, "Papua New Guinea" is returned as "PAPUA NEW
        // GUINEA", with its two spaces.
        return words.get(nextInt).toUpperCase(Locale.ROOT);
    }
}
