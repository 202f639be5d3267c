/*
 * Robolectric tests for the screens opened from the game's buttons, Statistics and LevelSelect,
 * and for buying topics and advert removal through the stubbed Google Play billing client. open()
 * launches the game, taps a button, takes the intent the game started, pauses the game and builds
 * the screen from that intent. It then idles the main looper so the billing client's posted
 * callbacks run. back() hands the level select result to the game and resumes it, as Android does
 * when the screen closes. The stub keeps offers and payments in static collections, so tearDown
 * clears them after every test.
 */
package com.aldator.hangman;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.aldator.hangman.billing.Billing;
import com.aldator.hangman.billing.BillingCallbackHandler;
import com.aldator.hangman.billing.BillingItems;
import com.aldator.hangman.billing.BillingProvider;
import com.aldator.hangman.billing.GooglePlayBilling;
import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Every topic button on the level select screen, used to check that advert removal unlocks all
     * of them.
     */
    private static final int[] TOPIC_BUTTONS = {R.id.AnimalsButton, R.id.FoodButton, R.id.ColoursButton,
            R.id.sportButton, R.id.transportButton, R.id.dinosaursButton, R.id.presidentsButton,
            R.id.capitalCitiesButton, R.id.statesButton, R.id.jobsButton, R.id.countriesButton, R.id.elementsButton};

    private HadleyLocalSave save;
    private ActivityController<? extends Activity> gameController;
    private Activity game;
    /**
     * The game's for-result record of the screen just opened; back() passes its intent to
     * receiveResult so the result reaches the request the game made.
     */
    private ShadowActivity.IntentForResult opened;

    @Before
    public void setUp() {
        save = new HadleyLocalSave(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        BillingClient.resetForTest();
    }

    private static void click(Activity activity, int id) {
        Play.click(activity.findViewById(id));
    }

    /** Opens a screen from the game's button, as the game starts it. */
    private <T extends Activity> T open(int button, Class<T> screen) throws Exception {
        gameController = Play.launch();
        game = gameController.get();
        click(game, button);
        // peek reads the for-result record without taking it off the queue.
        opened = shadowOf(game).peekNextStartedActivityForResult();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The game is paused as it would be under the new screen; back() resumes it.
        gameController.pause();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the connection and queries the billing stub posted to the main thread during setup,
        // so prices and restored purchases are in place before any check.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the level select screen's back button and returns its result to the game. */
    private Intent back(Activity levelSelect) {
        click(levelSelect, R.id.backButton);
        // receiveResult below delivers this same RESULT_OK code to the game.
        assertEquals(Activity.RESULT_OK, shadowOf(levelSelect).getResultCode());
        Intent result = shadowOf(levelSelect).getResultIntent();
        shadowOf(game).receiveResult(opened.intent, Activity.RESULT_OK, result);
        gameController.resume();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private static boolean highlighted(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A selected button is marked by a plain colorRed background; any other drawable counts as
        // not selected.
        return view.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) view.getBackground()).getColor() == activity.getColor(R.color.colorRed);
    }

    private static boolean locked(Activity activity, int id) {
        // A locked button carries a start compound drawable; an unlocked one has none.
        return ((Button) activity.findViewById(id)).getCompoundDrawablesRelative()[0] != null;
    }

    @Test
    public void statisticsShowsTheSavedCountersAndItsAdvertOpensTheStore() throws Exception {
        // Distinct values show that each label reads its own saved counter.
        save.setGamesPlayed(7);
        save.setGamesWon(5);
        save.setWinningStreak(2);
        save.setBestStreak(4);
        Statistics statistics = open(R.id.statisticsButton, Statistics.class);

        assertEquals("Games Played: 7", Play.text(statistics, R.id.gamesplayed));
        assertEquals("Games won: 5", Play.text(statistics, R.id.gameswon));
        assertEquals("Winning Streak: 2", Play.text(statistics, R.id.winningstreak));
        assertEquals("Longest Winning Streak: 4", Play.text(statistics, R.id.bestwinningstreak));

        click(statistics, R.id.anagramadvert);
        Intent store = shadowOf(statistics).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The advert opens the store listing of another package, not this app's.
        assertEquals("market://details?id=com.aldator.anagramswipe", store.getDataString());

        click(statistics, R.id.backButton);
        assertTrue(statistics.isFinishing());
    }

    @Test
    public void statisticsHidesItsAdvertOnceAdvertsAreRemoved() throws Exception {
        save.setHasRemovedAdverts(true);
        Statistics statistics = open(R.id.statisticsButton, Statistics.class);

        assertEquals(View.GONE, statistics.findViewById(R.id.anagramadvert).getVisibility());
    }

    @Test
    public void aChosenFreeTopicAndLevelAreSavedAndTheGameStartsAWordWithThem() throws Exception {
        LevelSelect levelSelect = open(R.id.levelSelectButton, LevelSelect.class);
        // Before any choice, the saved defaults Animals and Easy are highlighted.
        assertTrue(highlighted(levelSelect, R.id.AnimalsButton));
        assertTrue(highlighted(levelSelect, R.id.easyButton));

        click(levelSelect, R.id.FoodButton);
        click(levelSelect, R.id.hardButton);
        assertTrue(highlighted(levelSelect, R.id.FoodButton));
        assertFalse(highlighted(levelSelect, R.id.AnimalsButton));
        assertTrue(highlighted(levelSelect, R.id.hardButton));
        assertFalse(highlighted(levelSelect, R.id.easyButton));
        // Choices are saved as soon as they are tapped, before the screen closes.
        assertEquals(Topic.FOOD, save.getTopicSelected());
        assertEquals(2, save.getLevelSelected());

        // With changedSomething set, the resumed game shows the new topic and level, and its
        // picture starts at hardstart.
        assertTrue(back(levelSelect).getBooleanExtra("changedSomething", false));
        assertEquals("Topic: Food", Play.text(game, R.id.currentTopicSelected));
        assertEquals("Level: Hard", Play.text(game, R.id.currentLevelSelectede));
        assertEquals(R.drawable.hardstart, Play.image(game));
    }

    @Test
    public void levelButtonsSaveTheLevelOfTheirFirstLetter() throws Exception {
        LevelSelect levelSelect = open(R.id.levelSelectButton, LevelSelect.class);

        click(levelSelect, R.id.mediumButton);
        // Levels are saved as 0 for Easy, 1 for Medium and 2 for Hard.
        assertEquals(1, save.getLevelSelected());
        click(levelSelect, R.id.hardButton);
        assertEquals(2, save.getLevelSelected());
        click(levelSelect, R.id.easyButton);
        assertEquals(0, save.getLevelSelected());
        save.setLevelSelected(2);
        // X matches no level's first letter, so the saved 2 becomes 0, Easy.
        levelSelect.setLevel('X', levelSelect.findViewById(R.id.hardButton));
        assertEquals(0, save.getLevelSelected());
    }

    @Test
    public void aPremiumTopicStaysLockedUnpaidAndAPaidPurchaseUnlocksAndSelectsIt() throws Exception {
        LevelSelect levelSelect = open(R.id.levelSelectButton, LevelSelect.class);
        assertTrue(locked(levelSelect, R.id.sportButton));

        // Unpaid, the stub answers the purchase with USER_CANCELED, so the topic stays Animals and
        // the button stays locked.
        click(levelSelect, R.id.sportButton);
        assertEquals(Topic.ANIMAL, save.getTopicSelected());
        assertFalse(save.hasBoughtTopic(Topic.SPORT));
        assertTrue(locked(levelSelect, R.id.sportButton));

        // Marked paid, the stub answers the same tap with a purchase of that SKU, which saves,
        // selects and unlocks Sport.
        BillingClient.markPaidForTest(BillingItems.UNLOCK_SPORTS_SKU.getValue());
        click(levelSelect, R.id.sportButton);
        assertTrue(save.hasBoughtTopic(Topic.SPORT));
        assertEquals(Topic.SPORT, save.getTopicSelected());
        assertTrue(highlighted(levelSelect, R.id.sportButton));
        assertFalse(locked(levelSelect, R.id.sportButton));
        // Jobs stays locked: a purchase unlocks only its own topic.
        assertTrue(locked(levelSelect, R.id.jobsButton));

        assertTrue(back(levelSelect).getBooleanExtra("changedSomething", false));
        assertEquals("Topic: Sport", Play.text(game, R.id.currentTopicSelected));
    }

    @Test
    public void paidAdvertRemovalHidesItsButtonUnlocksEveryTopicAndDropsTheBanner() throws Exception {
        LevelSelect levelSelect = open(R.id.levelSelectButton, LevelSelect.class);

        click(levelSelect, R.id.removeadvertsButton);
        assertEquals(View.VISIBLE, levelSelect.findViewById(R.id.removeadvertsButton).getVisibility());
        assertFalse(save.getHasRemovedAdverts());

        BillingClient.markPaidForTest(BillingItems.REMOVE_ADVERTS_SKU.getValue());
        click(levelSelect, R.id.removeadvertsButton);
        assertTrue(save.getHasRemovedAdverts());
        // Once paid the button turns INVISIBLE, not GONE, and every topic unlocks with it.
        assertEquals(View.INVISIBLE, levelSelect.findViewById(R.id.removeadvertsButton).getVisibility());
        for (int topic : TOPIC_BUTTONS) {
            assertFalse(locked(levelSelect, topic));
        }
        click(levelSelect, R.id.elementsButton);
        assertEquals(Topic.ELEMENTS, save.getTopicSelected());

        // The removedAdverts extra makes the resumed game drop its banner and the remove-adverts
        // menu item without a relaunch.
        assertTrue(back(levelSelect).getBooleanExtra("removedAdverts", false));
        assertEquals(View.GONE, game.findViewById(R.id.adView).getVisibility());
        assertFalse(Play.menu(game).findItem(R.id.ad_remove).isVisible());
    }

    @Test
    public void connectingShowsPricesOnLockedItemsAndRestoresEarlierPurchases() throws Exception {
        // Sport, Countries and advert removal get prices; Jobs is paid earlier, and Countries is
        // bought in the local save only.
        BillingClient.offerForTest(BillingItems.UNLOCK_SPORTS_SKU.getValue(), "0.99");
        BillingClient.offerForTest(BillingItems.UNLOCK_COUNTRIES_SKU.getValue(), "0.99");
        BillingClient.offerForTest(BillingItems.REMOVE_ADVERTS_SKU.getValue(), "1.99");
        BillingClient.markPaidForTest(BillingItems.UNLOCK_JOBS_SKU.getValue());
        save.addBoughtTopic(Topic.COUNTRIES);
        LevelSelect levelSelect = open(R.id.levelSelectButton, LevelSelect.class);

        // A locked, offered item shows its label plus the price; Countries is already bought and
        // Transport has no offer, so neither shows one.
        assertEquals("Sport 0.99", Play.text(levelSelect, R.id.sportButton));
        assertEquals("Countries", Play.text(levelSelect, R.id.countriesButton));
        assertEquals("Transport", Play.text(levelSelect, R.id.transportButton));
        assertEquals(levelSelect.getString(R.string.remove_adverts) + " 1.99", Play.text(levelSelect, R.id.removeadvertsButton));
        // The purchase history restores the paid Jobs topic into the save; an offer alone buys
        // nothing.
        assertTrue(save.hasBoughtTopic(Topic.JOBS));
        assertFalse(save.hasBoughtTopic(Topic.SPORT));
        assertFalse(save.getHasRemovedAdverts());
    }

    @Test
    public void boughtTopicsSurviveASaveAndReload() {
        save.addBoughtTopic(Topic.DINOSAURS);
        save.addBoughtTopic(Topic.ELEMENTS);

        // A new HadleyLocalSave over the same application reads what the first one stored.
        HadleyLocalSave reloaded = new HadleyLocalSave(RuntimeEnvironment.getApplication());
        assertTrue(reloaded.hasBoughtTopic(Topic.DINOSAURS));
        assertTrue(reloaded.hasBoughtTopic(Topic.ELEMENTS));
        assertFalse(reloaded.hasBoughtTopic(Topic.JOBS));
    }

    @Test
    public void billingCreatesTheGooglePlayProviderAndConnectsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        BillingCallbackHandler handler = new BillingCallbackHandler() {
            public void onBillingConnected() { calls.add("connected"); }
            public void onPurchase(BillingItems item) { }
            public void onCheckPurchases(List<BillingItems> items) { }
            public void onCheckAvailablePurchases(Map<BillingItems, String> purchases) { }
        };

        // create also starts the connection; the stub answers on the main thread, so isConnected
        // is only checked after idling.
        BillingProvider billing = Billing.create(handler, activity);
        assertTrue(billing instanceof GooglePlayBilling);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(billing.isConnected());
        // onBillingConnected runs exactly once for the one connection.
        assertEquals(1, calls.size());
    }
}
