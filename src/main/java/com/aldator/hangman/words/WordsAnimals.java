/*
 * Supplies a random animal name as a word to guess, through the WordGenerator contract. The
 * constructor fills one list with names already in upper case, and getWord picks one entry at
 * random on each call and returns it exactly as stored. The list is the only state. Each call
 * draws independently of the last, so the same word can come up twice in a row.
 */
package com.aldator.hangman.words;

import java.util.ArrayList;
import java.util.Random;

// words about animals
public class WordsAnimals implements WordGenerator {

    /**
     * Package-visible and not final, so getWord draws from whatever the list holds at the moment
     * it is called. If the list were empty, nextInt(0) would throw IllegalArgumentException.
     */
    ArrayList<String> words = new ArrayList<>();

    /**
     * Adds 114 entries in a fixed order. SHEEP, DUCK, EAGLE, KANGAROO and RAT each appear twice,
     * so each of those five is drawn with chance 2/114, against 1/114 for any other name.
     */
    public WordsAnimals() {
        words.add("COW");
        words.add("PIG");
        words.add("HORSE");
        words.add("SHEEP");
        words.add("EMU");
        words.add("OSTRICH");
        words.add("HIPPOPOTAMUS");
        words.add("ELEPHANT");
        words.add("RHINOCEROS");
        words.add("KANGAROO");
        words.add("DOG");
        words.add("CAT");
        words.add("MOUSE");
        words.add("CHICKEN");
        words.add("DUCK");
        words.add("LLAMA");
        words.add("ALPACA");
        words.add("PANDA");
        words.add("BEAR");
        words.add("LION");
        words.add("TIGER");
        words.add("CHEETAH");
        words.add("LYNX");
        words.add("WOLF");
        words.add("FOX");
        words.add("KOALA");
        words.add("HAMSTER");
        words.add("RAT");
        words.add("FISH");
        words.add("WHALE");
        words.add("SHARK");
        words.add("OCTOPUS");
        words.add("EAGLE");
        words.add("RABBIT");
        words.add("CRAB");
        words.add("MONKEY");
        words.add("KINGFISHER");
        words.add("AARDVARK");
        words.add("TUNA");
        words.add("GORILLA");
        words.add("LEMUR");
        words.add("HADDOCK");
        words.add("COD");
        words.add("OYSTER");
        words.add("SCALLOP");
        words.add("MUSSEL");
        words.add("CAPUCHIN");
        words.add("OX");
        words.add("BUFFALO");
        words.add("SNAIL");
        words.add("SPIDER");
        words.add("PENGUIN");
        words.add("TOAD");
        words.add("ALBATROSS");
        words.add("TORTOISE");
        words.add("ALLIGATOR");
        words.add("OWL");
        words.add("BAT");
        words.add("BEAVER");
        words.add("BEETLE");
        words.add("CAPYBARA");
        words.add("CENTIPEDE");
        words.add("CHAMELEON");
        words.add("CHIMPANZEE");
        words.add("DINGO");
        words.add("DONKEY");
        words.add("DUCK");
        words.add("ANTELOPE");
        words.add("ANTEATER");
        words.add("ARMADILLO");
        words.add("BOBCAT");
        words.add("BUZZARD");
        words.add("CROCODILE");
        words.add("EAGLE");
        words.add("FERRET");
        words.add("GIRAFFE");
        words.add("HYENA");
        words.add("GOPHER");
        words.add("KANGAROO");
        words.add("IGUANA");
        words.add("JAGUAR");
        words.add("LEOPARD");
        words.add("LIZARD");
        words.add("LOBSTER");
        words.add("OCELOT");
        words.add("MACAW");
        words.add("NEWT");
        words.add("MEERKAT");
        words.add("OTTER");
        words.add("PELICAN");
        words.add("PLATYPUS");
        words.add("POSSUM");
        words.add("COUGAR");
        words.add("SEAL");
        words.add("MOOSE");
        words.add("PORCUPINE");
        words.add("QUAIL");
        words.add("RACCOON");
        words.add("RAT");
        words.add("REINDEER");
        words.add("SHEEP");
        words.add("SNAKE");
        words.add("SQUIRREL");
        words.add("SQUID");
        words.add("STARFISH");
        words.add("SWAN");
        words.add("VULTURE");
        words.add("WALLABY");
        words.add("WALRUS");
        words.add("WEASEL");
        words.add("WOMBAT");
        words.add("WOLVERINE");
        words.add("YAK");
        words.add("ZEBRA");

    }
    public String getWord() {
        // nextInt(size) returns 0 to size-1, so with 114 entries an index of 0 gives COW and 113
        // gives ZEBRA. A fresh Random is built on each call.
        int nextInt = new Random().nextInt(words.size());
        // No case change is applied here, because every entry was added in upper case, so the
        // returned word is the stored one.
        return words.get(nextInt);
    }
}
