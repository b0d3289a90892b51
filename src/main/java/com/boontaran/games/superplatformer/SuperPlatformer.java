/*
 * The game's libGDX entry point. It reports the start screen to the tracker on create, and after a
 * rewarded video it raises the saved progress by one.
 */
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.boontaran.games.superplatformer.tracker.GameTracker;

public class SuperPlatformer extends Game {

	private final GameTracker tracker;

	public SuperPlatformer(GameTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void create() {
		tracker.trackScreen(GameTracker.SHOW_START_SCREEN);
	}

	// A rewarded video was watched: the next level opens.
	public void onVideoCompleted() {
		Preferences data = Gdx.app.getPreferences("SuperPlatformer");
		// An unset progress counts as 1, so the first video stores 2. The flush writes the value
		// out at once.
		data.putInteger("progress", data.getInteger("progress", 1) + 1).flush();
	}
}
