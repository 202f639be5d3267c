/*
 * Keeps the game's persistent settings, purchases and statistics in a private SharedPreferences
 * file called HADLEY_LOCAL_SAVE. Each setter writes one key with apply(), and each getter reads it
 * back with a fallback value for when the key has never been written. Bought topics are stored as
 * a single Gson JSON list under one key, so adding a topic means reading the whole list, appending
 * to it and writing it back. Counter helpers such as incrementGamesWon follow the same
 * read-then-write pattern through their getter and setter pair.
 */
package com.aldator.hangman;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HadleyLocalSave
{
	/**
	 * Backing preferences for every key below. Each instance opened on the same file sees the same
	 * values, which is why other classes can create their own instance.
	 */
	private SharedPreferences store;

	private static final String BOUGHT_TOPICS = "BOUGHT_TOPICS";
	private static final String REMOVE_ADVERTS = "REMOVE_ADVERTS_2";
	private static final String STOP_POPUPS = "STOP_POPUPS";
	private static final String REMOVE_ADVERTS_PRICE = "REMOVE_ADVERTS_PRICE_STR";
	private static final String GAMES_WON = "GAMES_WON";
	private static final String GAMES_PLAYED = "GAMES_PLAYED";
	private static final String TOPIC = "TOPIC";
	private static final String LEVEL = "LEVEL";
	private static final String WINNING_STREAK = "WINNING_STREAK";
	private static final String BEST_STREAK = "BEST_STREAK";



	public HadleyLocalSave(Context activity)
	{
		store = activity.getSharedPreferences("HADLEY_LOCAL_SAVE", Context.MODE_PRIVATE);
	}

	public boolean hasBoughtTopic(final Topic topic)
	{
		// Relies on Topic equality after the JSON round trip; an empty or unset list simply gives
		// false.
		return getBoughtTopics().contains(topic);
	}

	/**
	 * Does not check for an existing entry, so adding the same topic twice stores it twice;
	 * hasBoughtTopic still returns true either way.
	 */
	public void addBoughtTopic(final Topic topic)
	{
		final List<Topic> boughtTopics = getBoughtTopics();
			boughtTopics.add(topic);

		final Gson gson = new Gson();
		final String addedTopic = gson.toJson(boughtTopics);

		store.edit()
			.putString(BOUGHT_TOPICS, addedTopic)
			.apply();
	}

	private List<Topic> getBoughtTopics()
	{
		final Gson gson = new Gson();
		final Type type = new TypeToken<List<Topic>>(){}.getType();
		// When nothing has been saved yet the default is used, and Gson's fromJson returns null
		// for blank input, which the null check below turns into an empty list.
		final String boughtTopics = store.getString(BOUGHT_TOPICS, "");
		List<Topic> bought = gson.fromJson(boughtTopics, type);
		if (bought == null)
			bought = new ArrayList<>();

		// Returns a fresh list on every call, so callers may modify it without touching the stored
		// value until they write it back.
		return bought;
	}

	public void setHasRemovedAdverts(final boolean hasRemovedAdverts)
	{
		store.edit()
			.putBoolean(REMOVE_ADVERTS, hasRemovedAdverts)
			.apply();
	}

	public boolean getHasRemovedAdverts()
	{
		return store.getBoolean(REMOVE_ADVERTS, false);
	}

	public void setHasSaidNoPopUps(final boolean saidNoPopUps)
	{
		store.edit()
			.putBoolean(STOP_POPUPS, saidNoPopUps)
			.apply();
	}

	public boolean getHasSaidNoPopUps()
	{
		return store.getBoolean(STOP_POPUPS, false);
	}

	public void setRemoveAdvertsPrice(final String removeAdvertsPrice)
	{
		store.edit()
			.putString(REMOVE_ADVERTS_PRICE, removeAdvertsPrice)
			.apply();
	}

	public String getRemoveAdvertsPrice()
	{
		return store.getString(REMOVE_ADVERTS_PRICE, "");
	}

	public void setGamesWon(int gamesWon) {
		store.edit().putInt(GAMES_WON, gamesWon).apply();
	}

	public int getGamesWon() { return store.getInt(GAMES_WON, 0); }

	/**
	 * apply() updates the in-memory preferences at once, so a later getGamesWon in the same
	 * process already sees the new count even before it reaches disk.
	 */
	public void incrementGamesWon() {
		setGamesWon(getGamesWon() + 1);
	}

	public void incrementGamesPlayed() {
		setGamesPlayed(getGamesPlayed() + 1);
	}

	public void setGamesPlayed(int gamesPlayed) {
		store.edit().putInt(GAMES_PLAYED, gamesPlayed).apply();
	}

	public void setTopicSelected(Topic topic) {
		store.edit().putInt(TOPIC, topic.getValue()).apply();
	}

	/**
	 * With no saved topic this falls back to Topic.valueOf(0), the topic at index 0.
	 */
	public Topic getTopicSelected() {
		return Topic.valueOf(store.getInt(TOPIC, 0));
	}

	public void setLevelSelected(int level) {
		store.edit().putInt(LEVEL, level).apply();
	}

	public int getLevelSelected() {
		return store.getInt(LEVEL, 0);
	}

	public int getGamesPlayed() {
		return store.getInt(GAMES_PLAYED, 0);
	}

	public void setWinningStreak(int streak) {
		store.edit().putInt(WINNING_STREAK, streak).apply();
	}

	public int getWinningStreak() {
		return store.getInt(WINNING_STREAK, 0);
	}

	public void incrementWinningStreak() {
		setWinningStreak(getWinningStreak() + 1);
	}

	public void setBestStreak(int streak) {
		store.edit().putInt(BEST_STREAK, streak).apply();
	}



	public int getBestStreak() {
		return store.getInt(BEST_STREAK, 0);
	}

	/**
	 * Raises the best streak to the current winning streak only when the current streak is longer,
	 * e.g. best 3 and streak 4 gives best 4, while best 5 and streak 4 leaves 5. It never
	 * increments by itself, so call it after incrementWinningStreak.
	 */
	public void incrementBestStreak() {
		if (getBestStreak() < getWinningStreak()) {
			setBestStreak(getWinningStreak());
		}
	}
}
