/*
 * Hosts the libGDX game inside a full-screen Android activity and connects the game's tracking
 * calls to ad networks. The game reports screens and events through trackScreen and trackEvent,
 * which post the numeric id to a Handler; the handler then picks an action. A Startapp
 * interstitial shows once when it is first cached, and an AdMob interstitial shows each time the
 * level screen is reported. When the game asks for a video, a Chartboost rewarded video is cached
 * behind a progress dialog, shown once cached, and on completion the game is told through
 * onVideoCompleted.
 */
package com.norvavel.run.adventure;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker {

	private static final String TAG = "SuperPlatformerAndroid";
	private RelativeLayout mainLayout;
	private SuperPlatformer game;

	private static final String STARTAPP_ID = "YOUR_STARTAPP_ID";
	private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
	private static final String CHARTBOOST_APP_ID = "";
	private static final String CHARTBOOST_APP_SIGNATURE = "";

	private FullAds enterAds;
	private FullAds levelAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// Inflated with no parent, so the layout becomes the content view as is; the game's view
		// is added to it below.
		mainLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.main, null);

		this.setContentView(mainLayout);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;

		game = new SuperPlatformer(this);

		// Builds the rendering view for the game with the settings above, so the game must be
		// constructed first.
		View view = initializeForView(game, cfg);

		mainLayout.addView(view);

		// Only enterAds gets a listener; onCached shows it right away, so this interstitial
		// appears as soon as loading finishes.
		enterAds = new StartappAds(this,STARTAPP_ID);
		enterAds.setListener(new FullAds.Listener() {
			@Override
			public void onFailed() {

			}

			@Override
			public void onCached() {
				enterAds.show();
			}

			@Override
			public void onClosed() {

			}
		});

		// Loading starts only after the listener is attached, so the cached callback is not
		// missed.
		enterAds.load();



		// With auto-load on, levelAds is not loaded by hand here; it is only shown from the
		// handler on SHOW_LEVEL_SCREEN.
		levelAds = new AdmobAds(this,ADMOB_INTERSTITIAL_ID);
		levelAds.setAutoLoad(true);

		// Configure ChartBoost
		Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
		Chartboost.onCreate(this);
		// With auto-caching off, a rewarded video is fetched only when loadRewardedVideo asks for
		// one.
		Chartboost.setAutoCacheAds(false);
		Chartboost.setDelegate(cbDelegate);
		// The delegate callbacks dismiss this dialog, so it has to exist before any video request
		// reaches loadRewardedVideo.
		progress = new ProgressDialog(this);
		progress.setTitle("Loading");
		progress.setMessage("please wait .... ");
	}

	// Progress hud used to indicate to the user that the video is loading
	private ProgressDialog progress;
	// Handler used to send messages to the UI thread
	private Handler handler = new HandlerExtension();

	// Used to receive delegate methods from Chartboost to help determine when certain actions have been completed
	private ChartboostDelegate cbDelegate = new ChartboostDelegate() {


		@Override
		public void didCacheRewardedVideo(String location) {
			// Caching alone does not play the video; this callback closes the dialog and then
			// starts playback.
			super.didCacheRewardedVideo(location);
			Gdx.app.log(TAG, "Video Cached");
			progress.dismiss();
			showRewardedVideo();
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			// Only a completed video reports back to the game, through videoCompleted.
			super.didCompleteRewardedVideo(location, reward);
			Gdx.app.log(TAG, "Video Completed");
			// Display a success message to the user
			Toast.makeText(getApplicationContext(), "Level unlocked", Toast.LENGTH_LONG).show();
			videoCompleted();
		}

		@Override
		public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
			// On failure the dialog is closed and nothing is passed to the game, so the game gets
			// no onVideoCompleted call.
			super.didFailToLoadRewardedVideo(location, error);
			Gdx.app.log(TAG, "Video failed : " + error);
			progress.dismiss();
			Toast.makeText(getApplicationContext(), "Video not available", Toast.LENGTH_LONG).show();
		}


	};

	private void loadRewardedVideo() {
		// Start loading the rewarded video in the background
		// Go to the didCacheRewardedVideoDelegate when the video has been cached to see how to use the cached rewarded video
		// By default, the rewarded video loads with auto cache ads, which we have turned off
		Chartboost.cacheRewardedVideo(CBLocation.LOCATION_GAME_OVER);
		progress.show();
	}

	private void showRewardedVideo() {
		// The cached rewarded video is shown here.
		Chartboost.showRewardedVideo(CBLocation.LOCATION_GAME_OVER);
	}

	private void videoCompleted() {
		// The game handles the reward; this activity only forwards the completion.
		game.onVideoCompleted();
	}

	public void exitApp() {
		Gdx.app.log(TAG, "exit ");

		Gdx.app.exit();
	}

	@Override
	public void trackScreen(int id) {
		Gdx.app.log(TAG, "trackScreen, id="+id);			
		// The id is used as the message's what field, so trackScreen and trackEvent share one set
		// of codes, and the work runs on the handler's looper thread.
		handler.sendEmptyMessage(id);		
	}

	@Override
	public void trackEvent(int id) {		
		Gdx.app.log(TAG, "trackEvent, id="+id);			
		handler.sendEmptyMessage(id);
	}	

	/**
	 * Created as a field initializer without a Looper, so it is bound to the thread that
	 * constructs the activity.
	 */
	private final class HandlerExtension extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Ids in this list fall through with no effect, and ids not named anywhere in this
			// chain are also ignored.
			if(msg.what == GameTracker.SHOW_START_SCREEN ||
					msg.what == GameTracker.START_LEVEL ||
					msg.what == GameTracker.QUIT_TO_TITLE ||
					msg.what == GameTracker.SHOW_PLAY_SCREEN  ||
					msg.what == GameTracker.GAME_WIN ||
					msg.what == GameTracker.GAME_OVER  ||
					msg.what == GameTracker.GAME_OVER_SHOW_MAP) {
				// these screens and events need no action
			} else if(msg.what == GameTracker.SHOW_LEVEL_SCREEN) {
				if(levelAds != null)levelAds.show();
			} else if(msg.what == GameTracker.ASK_FOR_VIDEO) {
				loadRewardedVideo();
			} else if(msg.what == GameTracker.EXIT_APP) exitApp();
		}
	}

	@Override
	public void onBackPressed() {
		// If an interstitial is on screen, close it otherwise continue as normal.
		if (!Chartboost.onBackPressed())
			super.onBackPressed();
	}

	@Override
	protected void onStart() {
		// Each lifecycle callback forwards to Chartboost before the activity's own handling.
		Chartboost.onStart(this);
		super.onStart();
	}

	@Override
	protected void onResume() {
		Chartboost.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		Chartboost.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		Chartboost.onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Chartboost.onDestroy(this);
		super.onDestroy();
	}

}
