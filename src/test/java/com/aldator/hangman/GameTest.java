package com.aldator.hangman;

import android.app.Activity;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void startShowsANewAnimalsWordAtEasy() throws Exception {
        Activity game = Play.launch();

        assertEquals("Topic: Animals", Play.text(game, R.id.currentTopicSelected));
        assertEquals("Level: Easy", Play.text(game, R.id.currentLevelSelectede));
        String squares = Play.squares(game);
        assertEquals(((TableRow) game.findViewById(R.id.table)).getChildCount(), squares.length());
        assertTrue(squares.matches("[_ ]+"));
        assertEquals(R.drawable.easystart, Play.image(game));
        for (char c = 'A'; c <= 'Z'; c++) {
            assertTrue(Play.letter(game, c).isEnabled());
        }
    }
}
