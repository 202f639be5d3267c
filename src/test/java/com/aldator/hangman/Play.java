package com.aldator.hangman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the game as Android would, from the manifest's launcher activity, taps
 * each letter of -Dletters on the letter buttons and prints what the screen shows after each tap.
 * It is not a test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    /** Starts the activity that the package manager gives as this app's launcher. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** The squares as shown: each shows " c ", with '_' for a letter not yet found. */
    static String squares(Activity activity) {
        TableRow row = activity.findViewById(R.id.table);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            shown.append(((TextView) row.getChildAt(i)).getText().charAt(1));
        }
        return shown.toString();
    }

    static Button letter(Activity activity, char c) {
        return activity.findViewById(activity.getResources().getIdentifier("button" + c, "id", activity.getPackageName()));
    }

    /** Taps a view and lets the main thread run what the tap posted, as a device would. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The options menu as the action bar holds it. */
    static Menu menu(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    /** The drawable resource the hangman picture was last set from. */
    static int image(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.theImage)).getDrawable()).getCreatedFromResId();
    }

    /** The drawable resource a view's background was last set from. */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void play() throws Exception {
        Activity game = launch().get();
        print(game);
        for (char c : System.getProperty("letters", "").toUpperCase().toCharArray()) {
            if (c < 'A' || c > 'Z') continue;
            if (!letter(game, c).isEnabled()) {
                System.out.println(c + " is off");
                continue;
            }
            click(letter(game, c));
            System.out.println("tapped " + c);
            print(game);
        }
    }

    private static void print(Activity game) {
        StringBuilder green = new StringBuilder(), red = new StringBuilder();
        for (char c = 'A'; c <= 'Z'; c++) {
            int drawn = background(letter(game, c));
            if (drawn == R.drawable.seashellgreen) green.append(c);
            if (drawn == R.drawable.seashellred) red.append(c);
        }
        System.out.println(text(game, R.id.currentTopicSelected) + "  " + text(game, R.id.currentLevelSelectede));
        System.out.println("  word: " + squares(game) + "   green: " + green + "   red: " + red
                + (game.findViewById(R.id.nextWord).getVisibility() == View.VISIBLE ? "   [Next word]" : ""));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + shadowOf(dialog).getMessage());
            dialog.dismiss();
        }
    }
}
