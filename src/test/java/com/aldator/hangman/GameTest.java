/*
 * Robolectric tests that play whole hangman games through the app's launcher activity, started by
 * Play.launch, and check the squares, letter buttons, hangman picture, dialogs, advert banner and
 * the counters kept in HadleyLocalSave. The hidden word comes from the state the activity saves
 * for a rotation, not from the screen, and tap, win and guessWrong use it to pick right or wrong
 * letters. Tests that need earlier counters set them on save before calling launch. Every helper
 * except the save needs launch to have run first, since they use controller and game. Play.click
 * idles the main looper after each tap, so each assertion sees the game after the tap was handled.
 */
package com.aldator.hangman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * A second HadleyLocalSave on the same application; the tests rely on the game reading the
     * values set here at launch and writing its counters where this object reads them.
     */
    private HadleyLocalSave save;
    /**
     * Kept so tests can save instance state and recreate the activity; the wildcard is needed
     * because Play.launch takes the activity class from the manifest.
     */
    private ActivityController<? extends Activity> controller;
    private Activity game;

    @Before
    public void setUp() {
        save = new HadleyLocalSave(RuntimeEnvironment.getApplication());
    }

    private void launch() throws Exception {
        controller = Play.launch();
        game = controller.get();
    }

    /** The hidden word, as the game saves it for a rotation. */
    private String word() {
        Bundle state = new Bundle();
        // Saving state runs the activity's own save step each time, so the word read is the
        // current one, even after Play Again or Next Word replaced it.
        controller.saveInstanceState(state);
        return new String(state.getCharArray("saved word"));
    }

    private void tap(char c) {
        Play.click(Play.letter(game, c));
    }

    private void win() {
        // Spaces have no button, and a letter already tapped is off, so each distinct letter is
        // tapped once: for a word such as LLAMA the taps are L, A, M.
        for (char c : word().toCharArray()) {
            if (c != ' ' && Play.letter(game, c).isEnabled()) tap(c);
        }
    }

    /** Taps the first letters that are not in the word; gives the last one tapped. */
    private char guessWrong(int times) {
        String word = word();
        char c = 'A';
        // c is bumped after the last tap too, hence the c - 1: for CAT and times 2, B and D are
        // tapped, the loop leaves with c at E and D is returned.
        for (; times > 0; c++) {
            // Letters already off are skipped, so a later call goes on past earlier wrong guesses;
            // the word must leave enough untried letters outside it.
            if (word.indexOf(c) < 0 && Play.letter(game, c).isEnabled()) {
                tap(c);
                times--;
            }
        }
        return (char) (c - 1);
    }

    private void click(int id) {
        Play.click(game.findViewById(id));
    }

    private void answer(AlertDialog dialog, int which) {
        Play.click(dialog.getButton(which));
    }

    private void assertAllLetters(boolean enabled) {
        for (char c = 'A'; c <= 'Z'; c++) {
            assertEquals(enabled, Play.letter(game, c).isEnabled());
        }
    }

    /** A new word: every square blank but for spaces, every letter on. */
    private void assertNewWord() {
        // Blanking all but spaces matches how squares shows a space: SEA LION gives ___ ____.
        assertEquals(word().replaceAll("[^ ]", "_"), Play.squares(game));
        assertAllLetters(true);
    }

    private int nextWordVisibility() {
        return game.findViewById(R.id.nextWord).getVisibility();
    }

    @Test
    public void startShowsANewAnimalsWordAtEasy() throws Exception {
        launch();

        assertEquals("Topic: Animals", Play.text(game, R.id.currentTopicSelected));
        assertEquals("Level: Easy", Play.text(game, R.id.currentLevelSelectede));
        // One cell per character of the word, spaces included.
        assertEquals(word().length(), ((TableRow) game.findViewById(R.id.table)).getChildCount());
        assertNewWord();
        assertEquals(R.drawable.easystart, Play.image(game));
    }

    @Test
    public void rightGuessFillsEverySquareAndWrongGuessTurnsRedAndMovesThePicture() throws Exception {
        launch();
        String word = word();
        char right = word.charAt(0);

        tap(right);
        Button rightButton = Play.letter(game, right);
        // The class [^ c] keeps spaces and every copy of the right letter, so one tap fills all
        // its squares: SEAL with S gives S___.
        assertEquals(word.replaceAll("[^ " + right + "]", "_"), Play.squares(game));
        assertEquals(R.drawable.seashellgreen, Play.background(rightButton));
        assertFalse(rightButton.isEnabled());

        // mSoundPool is private, so it is read by reflection; pool.get(game) needs the launched
        // activity to be a MainActivity.
        Field pool = MainActivity.class.getDeclaredField("mSoundPool");
        pool.setAccessible(true);
        // Checking that nothing played after the right guess ties the munch sound to the wrong
        // guess below.
        assertFalse(shadowOf((SoundPool) pool.get(game)).wasResourcePlayed(R.raw.munchsound));
        Button wrongButton = Play.letter(game, guessWrong(1));
        assertEquals(R.drawable.seashellred, Play.background(wrongButton));
        assertFalse(wrongButton.isEnabled());
        assertEquals(R.drawable.sm1, Play.image(game));
        assertTrue(shadowOf((SoundPool) pool.get(game)).wasResourcePlayed(R.raw.munchsound));
    }

    @Test
    public void winCountsTheGameAndTheBestStreakOnlyRises() throws Exception {
        // The best streak of 2 stays above the first win's streak of 1, so it must not move until
        // the third win makes the streak 3.
        save.setBestStreak(2);
        launch();

        win();
        assertEquals(R.drawable.swinner, Play.image(game));
        assertAllLetters(false);
        assertEquals(View.VISIBLE, nextWordVisibility());
        assertEquals(1, save.getGamesWon());
        assertEquals(1, save.getGamesPlayed());
        assertEquals(1, save.getWinningStreak());
        assertEquals(2, save.getBestStreak());

        click(R.id.nextWord);
        win();
        click(R.id.nextWord);
        win();
        assertEquals(3, save.getGamesWon());
        assertEquals(3, save.getWinningStreak());
        assertEquals(3, save.getBestStreak());
    }

    @Test
    public void reviewIsAskedOnceFromTheThirdWinInARow() throws Exception {
        // From 1, the first win makes the streak 2 with no dialog; the second makes it 3 and asks
        // for a review.
        save.setWinningStreak(1);
        launch();

        win();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        click(R.id.nextWord);
        win();
        AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.dialog_message2), shadowOf(review).getMessage().toString());
        answer(review, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.aldator.hangman", store.getDataString());

        click(R.id.nextWord);
        win();
        assertSame(review, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void answeringNoToTheReviewStopsItToo() throws Exception {
        save.setWinningStreak(2);
        launch();

        win();
        AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
        answer(review, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(review.isShowing());
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(save.getHasSaidNoPopUps());
    }

    @Test
    public void easyLosesOnTheTenthWrongGuessAndYesShowsTheAnswer() throws Exception {
        // A streak of 4 makes the reset to 0 visible; no win happens, so the latest dialog can
        // only be the one from losing.
        save.setWinningStreak(4);
        launch();
        String word = word();

        guessWrong(9);
        assertEquals(R.drawable.sm9, Play.image(game));
        assertEquals(View.GONE, nextWordVisibility());

        // The tenth wrong guess ends the game: last picture, every letter off, Next Word shown,
        // counted as played but not won.
        guessWrong(1);
        assertEquals(R.drawable.sm10, Play.image(game));
        assertAllLetters(false);
        assertEquals(View.VISIBLE, nextWordVisibility());
        assertEquals(0, save.getWinningStreak());
        assertEquals(1, save.getGamesPlayed());
        assertEquals(0, save.getGamesWon());

        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.dialog_message), shadowOf(answer).getMessage().toString());
        answer(answer, DialogInterface.BUTTON_POSITIVE);
        assertEquals(word, Play.squares(game));
    }

    @Test
    public void mediumLosesOnTheEighthWrongGuessAndHardOnTheSixth() throws Exception {
        // Each row holds the saved level number, the wrong guesses that lose at it and its
        // starting picture.
        int[][] levels = {{1, 8, R.drawable.mediumstart}, {2, 6, R.drawable.hardstart}};
        for (int[] level : levels) {
            save.setLevelSelected(level[0]);
            launch();
            assertEquals(level[2], Play.image(game));

            guessWrong(level[1] - 1);
            assertEquals(View.GONE, nextWordVisibility());
            guessWrong(1);
            assertEquals(View.VISIBLE, nextWordVisibility());
            assertEquals(R.drawable.sm10, Play.image(game));
            assertAllLetters(false);
        }
    }

    @Test
    public void playAgainAndNextWordStartANewWord() throws Exception {
        launch();
        guessWrong(2);

        click(R.id.buttonPlayAgain);
        assertNewWord();
        assertEquals(R.drawable.easystart, Play.image(game));

        win();
        click(R.id.nextWord);
        assertEquals(View.GONE, nextWordVisibility());
        assertNewWord();
    }

    @Test
    public void turningTheDeviceKeepsTheGame() throws Exception {
        launch();
        String word = word();
        char right = word.charAt(0);
        tap(right);
        char wrong = guessWrong(1);
        String squares = Play.squares(game);

        // recreate destroys the activity and builds a new one from the saved state, so game must
        // be fetched again.
        controller.recreate();
        game = controller.get();
        assertEquals(word, word());
        assertEquals(squares, Play.squares(game));
        assertEquals(R.drawable.seashellgreen, Play.background(Play.letter(game, right)));
        assertEquals(R.drawable.seashellred, Play.background(Play.letter(game, wrong)));
        assertFalse(Play.letter(game, wrong).isEnabled());
        assertEquals(R.drawable.sm1, Play.image(game));

        win();
        controller.recreate();
        game = controller.get();
        assertEquals(word, Play.squares(game));
        assertEquals(R.drawable.swinner, Play.image(game));
        assertEquals(View.VISIBLE, nextWordVisibility());
        assertAllLetters(false);
    }

    @Test
    public void bannerShowsWhenAnAdvertLoadsAndHidesWhenLoadingFails() throws Exception {
        launch();
        AdView banner = game.findViewById(R.id.adView);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(Play.menu(game).findItem(R.id.ad_remove).isVisible());

        // The listener the game set on the banner is called directly, as the ads library would on
        // a load or a failure.
        banner.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.getAdListener().onAdFailedToLoad(0);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void removedAdvertsDropTheBannerAndTheMenuItem() throws Exception {
        save.setHasRemovedAdverts(true);
        launch();

        assertEquals(View.GONE, game.findViewById(R.id.adView).getVisibility());
        assertFalse(Play.menu(game).findItem(R.id.ad_remove).isVisible());
    }

    @Test
    public void removeAdvertsMenuItemOpensLevelSelectForAResult() throws Exception {
        launch();

        assertTrue(Play.menu(game).performIdentifierAction(R.id.ad_remove, 0));
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        // LevelSelect is started for a result, which ScreensTest's back() delivers to the game.
        assertEquals(LevelSelect.class.getName(), started.intent.getComponent().getClassName());
    }
}
