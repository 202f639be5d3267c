/*
 * Shows the stored games played, games won, current winning streak and best winning streak, read
 * once from HadleyLocalSave when the screen is created. It also shows or hides the anagram app
 * advert according to the saved ad removal flag. The back button just finishes, and the screen
 * stays in immersive fullscreen whenever its window has focus.
 */
package com.aldator.hangman;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldator.hangman.billing.OurOtherAppsUrls;

public class Statistics extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);

        final ActionBar actionBar = getSupportActionBar();

        if(actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        TextView tvGamesPlayed = findViewById(R.id.gamesplayed);
        TextView tvGamesWon = findViewById(R.id.gameswon);
        TextView tvWinningStreak = findViewById(R.id.winningstreak);
        TextView tvBestStreak = findViewById(R.id.bestwinningstreak);

        // Reads the same preferences file that the game writes to, so the values reflect the last
        // saved state when the screen opens.
        HadleyLocalSave savedData = new HadleyLocalSave(getApplicationContext());

        // The text is set only in onCreate, so the counts do not change while the screen stays
        // open.
        tvGamesWon.setText("Games won: " + savedData.getGamesWon());
        tvGamesPlayed.setText("Games Played: " + savedData.getGamesPlayed());
        tvWinningStreak.setText ("Winning Streak: " + savedData.getWinningStreak());
        tvBestStreak.setText ("Longest Winning Streak: " + savedData.getBestStreak());


        ImageView anagramAdvert = findViewById(R.id.anagramadvert);

        // Both checks allow a layout without the advert view; when present it disappears once
        // adverts are removed and otherwise links to the anagram app.
        if(savedData.getHasRemovedAdverts() && anagramAdvert != null)
        {
            // has removed ads
            anagramAdvert.setVisibility(View.GONE);
        }
        else if (anagramAdvert != null)
        {
            // has not removed ads - set onClick listener
            anagramAdvert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(OurOtherAppsUrls.anagramUrl));
                    startActivity(intent);
                }
            });
        }

        ImageButton b = findViewById(R.id.backButton);

        // Finishes without setting a result, since nothing on this screen changes stored data.
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Hides the system bars in sticky immersive mode on the root constraint layout.
     */
    private void fullscreen() {
        final View decorView = findViewById(R.id.constraintlayout);
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Restores fullscreen whenever focus returns, because losing focus can bring the system bars
     * back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            fullscreen();
        }
    }
}
