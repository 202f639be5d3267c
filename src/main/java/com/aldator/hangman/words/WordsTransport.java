/*
 * Supplies a hangman answer from a fixed list of transport words, filled once by the constructor;
 * getWord chooses one uniformly at random on each call and upper-cases it with Locale.ROOT.
 */
package com.aldator.hangman.words;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class WordsTransport implements WordGenerator {
    
    private final ArrayList<String> words = new ArrayList<>();

    public WordsTransport(){        
        words.add("Car");
        words.add("Boat");
        words.add("Bus");
        words.add("Ship");
        words.add("Canoe");
        words.add("Coach");
        words.add("Bike");
        words.add("Ferry");
        words.add("Glider");
        words.add("Airplane");
        words.add("Helicopter");
        words.add("Hovercraft");
        words.add("Jet");
        words.add("Jetski");
        words.add("Kayak");
        words.add("Limousine");
        words.add("Locomotive");
        words.add("Motorcycle");
        words.add("Cycle");
        words.add("Plane");
        words.add("Raft");
        words.add("Sleigh");
        words.add("Spaceship");
        words.add("Snowmobile");
        words.add("Submarine");
        words.add("Stagecoach");
        words.add("Tractor");
        words.add("Train");
        words.add("Tram");
        words.add("Truck");
        words.add("Taxi");
        words.add("Van");
        words.add("Unicycle");
        words.add("Yacht");
        // The only entry with a space; it is returned as "QUAD BIKE".
        words.add("Quad bike");
        words.add("Cart");
        words.add("Subway");
        words.add("Camel");
        words.add("Horse");
        words.add("Rickshaw");
    }

    @Override
    public String getWord() {
        // nextInt(40) yields 0 to 39, matching the 40 entries added above, so each has a 1 in 40
        // chance; a new Random is built per call.
        int i = new Random().nextInt(words.size());
        return words.get(i).toUpperCase(Locale.ROOT);
    }
}
