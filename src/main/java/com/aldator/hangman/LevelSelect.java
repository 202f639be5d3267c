/*
 * Screen for choosing a word topic and a difficulty, saving both choices through HadleyLocalSave
 * and marking the current choice with a red background. Premium topics and ad removal are sold
 * through a BillingProvider, which is created in onCreate, initialized on every onResume and
 * disconnected in onDestroy. Once connected, it fetches prices to append to button labels and
 * restores earlier purchases. A purchase reported back through onPurchase saves the item, updates
 * the topic highlight and unlocks buttons. The back button returns RESULT_OK with extras telling
 * the caller whether a choice changed and whether adverts were removed.
 */
package com.aldator.hangman;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.aldator.hangman.billing.Billing;
import com.aldator.hangman.billing.BillingCallbackHandler;
import com.aldator.hangman.billing.BillingItems;
import com.aldator.hangman.billing.BillingProvider;
import com.aldator.hangman.billing.OurOtherAppsUrls;

import java.util.List;
import java.util.Map;

public class LevelSelect extends AppCompatActivity implements BillingCallbackHandler {
    private static final String TAG = "LevelSelect";

    /**
     * Index i holds the button for Topic.valueOf(i); the listeners, the highlight code and
     * unlockButtons all rely on this order matching the Topic values.
     */
    private Button[] topicButtonArray = new Button[12];

    Button easyButton,mediumButton, hardButton, removeAdvertsButton;

    /**
     * First letter of the pressed difficulty button's text, later mapped to 0, 1 or 2 by setLevel.
     */
    private char level;
    private BillingProvider billing;
    /**
     * Set whenever a topic or level is chosen or bought, then reported to the caller as the
     * changedSomething extra.
     */
    private boolean mChangedSomething;
    /**
     * Copy of the saved ad removal flag. It decides whether premium topics are open and whether
     * prices are shown, and onPurchase sets it to true.
     */
    private boolean mHasRemovedAdverts;

    private HadleyLocalSave savedData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before unlockButtons and the listeners, because they all read purchases
        // through this object.
        savedData = new HadleyLocalSave(getApplicationContext());
        mHasRemovedAdverts = savedData.getHasRemovedAdverts();
        mChangedSomething = false;

        // Billing is created before the views exist, but it is not used until onResume calls
        // initialize and onBillingConnected fires.
        billing = Billing.create(this, this);

        setContentView(R.layout.activity_level_select);
        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        easyButton = findViewById(R.id.easyButton);
        mediumButton = findViewById(R.id.mediumButton);
        hardButton = findViewById(R.id.hardButton);
        removeAdvertsButton = findViewById(R.id.removeadvertsButton);

        topicButtonArray[0] = findViewById(R.id.AnimalsButton);
        topicButtonArray[1] = findViewById(R.id.FoodButton);
        topicButtonArray[2] = findViewById(R.id.ColoursButton);
        topicButtonArray[3] = findViewById(R.id.sportButton);
        topicButtonArray[4] = findViewById(R.id.transportButton);
        topicButtonArray[5] = findViewById(R.id.dinosaursButton);
        topicButtonArray[6] = findViewById(R.id.presidentsButton);
        topicButtonArray[7] = findViewById(R.id.capitalCitiesButton);
        topicButtonArray[8] = findViewById(R.id.statesButton);
        topicButtonArray[9] = findViewById(R.id.jobsButton);
        topicButtonArray[10] = findViewById(R.id.countriesButton);
        topicButtonArray[11] = findViewById(R.id.elementsButton);

        if(mHasRemovedAdverts)
        {
            removeAdvertsButton.setVisibility(View.INVISIBLE);
        }

        // Read before the button loop below so the previously chosen topic can be highlighted.
        Topic topic= savedData.getTopicSelected();

        // Called before any price text is added, so unlocked topics show only their plain name.
        unlockButtons();

        removeAdvertsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onOptionsItemSelected: remove ads");
                // If billing is not connected yet the tap does nothing; no purchase is queued.
                if (billing.isConnected())
                {
                    billing.purchase(LevelSelect.this, BillingItems.REMOVE_ADVERTS_SKU);
                }
            }
        });

        final View.OnClickListener levelButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: levelButtonListener called");

                Button b = (Button)v;

                // Relies on the labels beginning with E, M or H; any other first letter is saved
                // as level 0 by setLevel.
                level = b.getText().charAt(0);

                setLevel(level, b);

                mChangedSomething = true;
            }
        };

        final View.OnClickListener topicButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: topicButtonListener called");


                Button b = (Button)v;
                // Stays 0 if the tapped view matches no array entry, which would select the first
                // topic.
                int selected = 0;

                for (int i =0; i< topicButtonArray.length;i++)
                {
                    if (b.equals(topicButtonArray[i]))
                        selected = i;
                }

                final Topic topic = Topic.valueOf(selected);
                // A premium topic needs either ad removal or its own purchase. Otherwise the tap
                // starts a purchase and nothing is selected until onPurchase reports it as bought.
                if (topic.isPremium() && !mHasRemovedAdverts && !savedData.hasBoughtTopic(topic))
                {
                    if (billing.isConnected())
                    {
                        billing.purchase(LevelSelect.this, topic.getSku());
                    }
                }
                else {
                    savedData.setTopicSelected(topic);

                    // Resets all topic buttons first so that exactly one is red after the tap.
                    for (int i =0; i< topicButtonArray.length;i++)
                    {
                        topicButtonArray[i].setBackgroundResource(android.R.drawable.btn_default);
                    }
                    b.setBackgroundColor(getResources().getColor(R.color.colorRed));

                    mChangedSomething = true;
                }
            }
        };

        for (int i = 0; i<topicButtonArray.length;i++)
        {
            topicButtonArray[i].setOnClickListener(topicButtonListener);

            topicButtonArray[i].setBackgroundResource(android.R.drawable.btn_default);

            // Highlights only the saved topic's button, matching the index order of
            // topicButtonArray.
            if (i == topic.getValue())
            {
                topicButtonArray[i].setBackgroundColor(getResources().getColor(R.color.colorRed));
            }
        }

        easyButton.setOnClickListener(levelButtonListener);

        mediumButton.setOnClickListener(levelButtonListener);

        hardButton.setOnClickListener(levelButtonListener);

        int selected = savedData.getLevelSelected();



        // Saved level 0 highlights easy and 1 highlights medium; any other value, including 2,
        // highlights hard.
        if (selected == 0)
        {
            easyButton.setBackgroundColor(getResources().getColor(R.color.colorRed));

            mediumButton.setBackgroundResource(android.R.drawable.btn_default);

            hardButton.setBackgroundResource(android.R.drawable.btn_default);
        }

        else if (selected == 1)
        {
            easyButton.setBackgroundResource(android.R.drawable.btn_default);

            mediumButton.setBackgroundColor(getResources().getColor(R.color.colorRed));

            hardButton.setBackgroundResource(android.R.drawable.btn_default);
        }

        else
        {
            easyButton.setBackgroundResource(android.R.drawable.btn_default);

            mediumButton.setBackgroundResource(android.R.drawable.btn_default);

            hardButton.setBackgroundColor(getResources().getColor(R.color.colorRed));
        }

        ImageButton b = findViewById(R.id.backButton);

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The caller reads these two extras to decide whether to refresh its game state
                // and its adverts.
                data.putExtra("changedSomething", mChangedSomething);
                data.putExtra("removedAdverts", mHasRemovedAdverts);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        ImageView anagramAdvert = findViewById(R.id.anagramadvert);

        // The null checks allow layouts that have no anagramadvert view; when it exists it is
        // hidden once adverts are removed and otherwise opens the anagram app link.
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
    }

    /**
     * Moves the red highlight to the pressed button and saves the matching level index: E gives 0,
     * M gives 1, H gives 2 and anything else gives 0.
     */
    public void setLevel(char level, Button b)
    {
        // Local instance that shadows the field; it writes to the same preferences file, so the
        // stored result is the same.
        HadleyLocalSave savedData = new HadleyLocalSave(getApplicationContext());

        easyButton.setBackgroundResource(android.R.drawable.btn_default);

        mediumButton.setBackgroundResource(android.R.drawable.btn_default);

        hardButton.setBackgroundResource(android.R.drawable.btn_default);

        b.setBackgroundColor(getResources().getColor(R.color.colorRed));

        switch (level)
        {
            case 'E': savedData.setLevelSelected(0); break;
            case 'M': savedData.setLevelSelected(1); break;
            case 'H': savedData.setLevelSelected(2); break;
            default: savedData.setLevelSelected(0); break;
        }
    }

    /**
     * Disconnects only when connected, so a billing client that never connected is left alone.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(billing != null && billing.isConnected()) {
            billing.disconnect();
        }
    }

    /**
     * Runs on every return to the screen, so the billing connection is started again, and
     * onBillingConnected fires again, after each resume.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if(billing != null) {
            billing.initialize(this);
        }
    }

    /**
     * Prices are always fetched, but purchases are restored only while adverts are still shown,
     * since ad removal already unlocks every topic.
     */
    @Override
    public void onBillingConnected() {
        billing.checkAvailablePurchases(this);

        if(!mHasRemovedAdverts) {
            billing.checkPurchases(this);
        }
    }

    @Override
    public void onCheckAvailablePurchases(Map<BillingItems, String> availableItems)
    {
        if (availableItems.containsKey(BillingItems.REMOVE_ADVERTS_SKU) && !mHasRemovedAdverts)
        {
            if(removeAdvertsButton !=null)
            {
                // Appends the store price to the existing label, e.g. "Remove adverts" becomes
                // "Remove adverts" followed by a space and the price string from the map.
                removeAdvertsButton.setText(removeAdvertsButton.getText() + " " + availableItems.get(BillingItems.REMOVE_ADVERTS_SKU));
            }
        }

        for (int i = 0;i<topicButtonArray.length; i++)
        {
            final Topic topic = Topic.valueOf(i);
            // Prices are added only to premium topics that are still locked; free topics have no
            // SKU, and owned ones show just their name.
            if (topic.getSku() != null && !savedData.hasBoughtTopic(topic) && !mHasRemovedAdverts)
            {
                if (availableItems.containsKey(topic.getSku()))
                {
                    topicButtonArray[i].setText(topicButtonArray[i].getText() + " " + availableItems.get(topic.getSku()));
                }
            }
        }
    }

    /**
     * Restores earlier purchases into saved data only. mHasRemovedAdverts and the button labels
     * are left as they are until onCreate reads the saved values again.
     */
    @Override
    public void onCheckPurchases(List<BillingItems> purchasedItems) {
        if (purchasedItems.contains(BillingItems.REMOVE_ADVERTS_SKU))
        {
            savedData.setHasRemovedAdverts(true);
        }
        for (Topic topic : Topic.values())
        {
            if (topic.isPremium() && !savedData.hasBoughtTopic(topic))
            {
                // Records each premium topic whose SKU appears among the purchased items and is
                // not already saved.
                if (purchasedItems.contains(topic.getSku()))
                    savedData.addBoughtTopic(topic);
            }
        }
    }

    @Override
    public void onPurchase(BillingItems item) {
        // Local instance over the same preferences file as the field, used for all the writes in
        // this callback.
        HadleyLocalSave savedData = new HadleyLocalSave(getApplicationContext());
        if(item == BillingItems.REMOVE_ADVERTS_SKU) {
            savedData.setHasRemovedAdverts(true);
            mHasRemovedAdverts = true;
            removeAdvertsButton.setVisibility(View.INVISIBLE);
            unlockButtons();
        } else {
            // Maps the bought item back to its topic. A null result means the item matched no
            // topic and is ignored.
            final Topic topic = Topic.valueOf(item);
            if (topic != null)
            {
                savedData.addBoughtTopic(topic);
                savedData.setTopicSelected(topic);

                for (int i =0; i< topicButtonArray.length;i++)
                {
                    topicButtonArray[i].setBackgroundResource(android.R.drawable.btn_default);
                    if (i == topic.getValue())
                    {
                        topicButtonArray[i].setBackgroundColor(getResources().getColor(R.color.colorRed));
                    }
                }
                mChangedSomething = true;


                // Reruns the unlock pass so the new topic's button loses its drawables and price
                // text.
                unlockButtons();
            }
        }
    }

    /**
     * Clears the compound drawables and resets the label to the topic name on every button that is
     * open, because all adverts were removed or the topic was bought. This also removes any price
     * appended by onCheckAvailablePurchases. Locked buttons are left untouched.
     */
    private void unlockButtons()
    {
        for (int i =0; i< topicButtonArray.length;i++)
        {
            if (mHasRemovedAdverts || savedData.hasBoughtTopic(Topic.valueOf(i)))
            {
                topicButtonArray[i].setCompoundDrawablesRelative(null, null, null, null);

                topicButtonArray[i].setText(Topic.valueOf(i).getName());
            }
        }
    }

    /**
     * Hides the status and navigation bars with sticky immersive mode, so swiping shows the bars
     * only for a moment.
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
     * Reapplies fullscreen each time the window regains focus, since leaving it, for example for a
     * dialog or the purchase flow, can clear the flags.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            fullscreen();
        }
    }
}
