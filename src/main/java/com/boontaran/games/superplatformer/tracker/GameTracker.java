/*
 * Lists the screen and event ids the game reports, and the two callbacks a platform implements to
 * receive them.
 */
package com.boontaran.games.superplatformer.tracker;

public interface GameTracker {
	int SHOW_START_SCREEN = 1;
	int SHOW_LEVEL_SCREEN = 2;
	int START_LEVEL = 3;
	int QUIT_TO_TITLE = 4;
	int SHOW_PLAY_SCREEN = 5;
	int GAME_WIN = 6;
	int GAME_OVER = 7;
	int GAME_OVER_SHOW_MAP = 8;
	int ASK_FOR_VIDEO = 9;
	int EXIT_APP = 10;

	void trackScreen(int id);

	void trackEvent(int id);
}
