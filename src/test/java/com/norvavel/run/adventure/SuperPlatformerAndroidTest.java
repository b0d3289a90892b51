/*
 * Robolectric tests that drive the Android activity through its GameTracker callbacks. They check
 * what it shows: ad dialogs, toasts, saved progress and whether it finishes. Each test starts the
 * activity online or offline, then idles the main looper so that work posted by the ad stubs runs
 * before the asserts.
 */
package com.norvavel.run.adventure;

import static com.boontaran.games.superplatformer.tracker.GameTracker.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import com.badlogic.gdx.Gdx;
import com.boontaran.games.superplatformer.SuperPlatformer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {

	private SuperPlatformerAndroid start(boolean online) {
		// With no active network, the ad stubs' loads and video caching report failure, so nothing
		// is shown.
		if (!online) shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		SuperPlatformerAndroid activity = Robolectric.setupActivity(SuperPlatformerAndroid.class);
		// The stubs post their loads to the main executor, so results arrive only when the looper
		// runs.
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	private static int progress() {
		// Uses the same name, key and default as SuperPlatformer.onVideoCompleted, so an untouched
		// store reads 1.
		return Gdx.app.getPreferences("SuperPlatformer").getInteger("progress", 1);
	}

	@Test
	public void launch() {
		SuperPlatformerAndroid activity = start(true);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ViewGroup main = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(main.getChildAt(0) instanceof GLSurfaceView);
		((SuperPlatformer) activity.getApplicationListener()).create();
		assertEquals("trackScreen, id=" + SHOW_START_SCREEN, ShadowLog.getLogsForTag("SuperPlatformerAndroid").get(0).msg);
	}

	@Test
	public void entryAdShowsWhenOnline() {
		start(true);
		assertTrue(dialog().isShowing());
		// Forgets the online dialog so the offline start can be seen to show none.
		ShadowDialog.reset();
		start(false);
		assertNull(dialog());
	}

	@Test
	public void levelScreenShowsAnAdEachTime() {
		SuperPlatformerAndroid activity = start(true);
		dialog().dismiss();
		for (int i = 0; i < 2; i++) {
			activity.trackScreen(SHOW_LEVEL_SCREEN);
			idle();
			assertTrue(dialog().isShowing());
			dialog().dismiss();
			idle();
		}
	}

	@Test
	public void watchedVideoUnlocksALevel() {
		SuperPlatformerAndroid activity = start(true);
		activity.trackEvent(ASK_FOR_VIDEO);
		// One task leaves the first dialog up; the full idle after it closes that dialog and opens
		// the video.
		shadowOf(Looper.getMainLooper()).runOneTask();
		Dialog loading = dialog();
		assertTrue(loading.isShowing());
		idle();
		assertFalse(loading.isShowing());
		// button1 is the video dialog's Close button, and its click reports the video as
		// completed.
		dialog().findViewById(android.R.id.button1).performClick();
		idle();
		assertEquals("Level unlocked", ShadowToast.getTextOfLatestToast());
		// Starting from the default 1, one completed video stores 2.
		assertEquals(2, progress());

		start(false).trackEvent(ASK_FOR_VIDEO);
		idle();
		assertFalse(dialog().isShowing());
		assertEquals("Video not available", ShadowToast.getTextOfLatestToast());
		// Caching failed offline, so the value from the first half is kept.
		assertEquals(2, progress());
	}

	@Test
	public void backPressClosesTheVideoThenFinishes() {
		SuperPlatformerAndroid activity = start(true);
		activity.trackEvent(ASK_FOR_VIDEO);
		idle();
		// The first press only closes the video dialog; the second finishes the activity.
		activity.onBackPressed();
		idle();
		assertFalse(dialog().isShowing());
		assertNull(ShadowToast.getLatestToast());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitAppFinishes() {
		SuperPlatformerAndroid activity = start(true);
		activity.trackEvent(EXIT_APP);
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void idsWithNoActionShowNothing() {
		SuperPlatformerAndroid activity = start(true);
		dialog().dismiss();
		// -1 checks that an id outside the constants is ignored too.
		for (int id : new int[] {SHOW_START_SCREEN, START_LEVEL, QUIT_TO_TITLE, SHOW_PLAY_SCREEN, GAME_WIN, GAME_OVER, GAME_OVER_SHOW_MAP, -1}) {
			activity.trackScreen(id);
			activity.trackEvent(id);
		}
		idle();
		assertFalse(dialog().isShowing());
		assertNull(ShadowToast.getLatestToast());
		assertFalse(activity.isFinishing());
	}
}
