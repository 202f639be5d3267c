/*
 * Supplies a random job title as a word to guess. The constructor stores 59 titles in mixed case,
 * and getWord returns one at random in upper case. The private list is filled once and holds no
 * repeats, so every call draws from the same set with chance 1/59 per entry.
 */
package com.aldator.hangman.words;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

// words about jobs
public class WordsJobs implements WordGenerator {

    private final ArrayList<String> words = new ArrayList<>();

    public WordsJobs() {
        words.add("Doctor");
        words.add("Accountant");
        words.add("Actor");
        words.add("Ambassador");
        words.add("Astronaut");
        words.add("Artist");
        words.add("Banker");
        words.add("Builder");
        words.add("Baker");
        words.add("Barber");
        words.add("Butcher");
        words.add("Chef");
        words.add("Chemist");
        words.add("Dentist");
        words.add("Detective");
        words.add("Director");
        words.add("Electrician");
        words.add("Engineer");
        words.add("Farmer");
        words.add("Firefighter");
        words.add("Illustrator");
        words.add("Interpreter");
        words.add("Janitor");
        words.add("Journalist");
        words.add("Judge");
        words.add("Lawyer");
        words.add("Librarian");
        words.add("Manager");
        words.add("Mechanic");
        words.add("Miner");
        words.add("Nurse");
        words.add("Painter");
        words.add("Physicist");
        words.add("Geneticist");
        words.add("Professor");
        // The only entry with a space. getWord still upper-cases its lower-case second word,
        // giving "POLICE OFFICER".
        words.add("Police officer");
        words.add("Plumber");
        words.add("Psychiatrist");
        words.add("Sailor");
        words.add("Scientist");
        words.add("Soldier");
        words.add("Sheriff");
        words.add("Spy");
        words.add("Surgeon");
        words.add("Statistician");
        words.add("Surveyor");
        words.add("Salesperson");
        words.add("Teacher");
        words.add("Driver");
        words.add("Technician");
        words.add("Undertaker");
        words.add("Vet");
        words.add("Waiter");
        words.add("Writer");
        words.add("Singer");
        words.add("Photographer");
        words.add("Economist");
        words.add("Ecologist");
        words.add("Designer");
    }

    /**
     * Uppercases with a fixed locale, so words such as "Artist" stay plain A to Z on any device.
     */
    public String getWord() {
        // With 59 entries the index runs from 0 to 58, so 0 gives "Doctor" and 58 gives
        // "Designer". A new Random is built on every call.
        int nextInt = new Random().nextInt(words.size());
        // Returns a new upper-case string, so the stored titles keep their mixed case for later
        // calls.
        return words.get(nextInt).toUpperCase(Locale.ROOT);
    }
}
