// Stand-in for the Chartboost ad service: a rewarded video is a plain dialog.
package com.chartboost.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {

	private static Activity activity;
	private static ChartboostDelegate delegate;
	private static String cachedVideo;
	private static AlertDialog video;

	/**
	 * The app id and signature are ignored here, unlike Chartboost, which starts its session with
	 * them.
	 */
	public static void startWithAppId(Activity host, String appId, String appSignature) {
		activity = host;
	}

	public static void onCreate(Activity host) {}
	public static void onStart(Activity host) {}
	public static void onResume(Activity host) {}
	public static void onPause(Activity host) {}
	public static void onStop(Activity host) {}
	public static void onDestroy(Activity host) {}
	/**
	 * Ignored in this stub, unlike Chartboost, where it switches automatic ad caching.
	 */
	public static void setAutoCacheAds(boolean autoCache) {}

	public static void setDelegate(ChartboostDelegate cbDelegate) {
		delegate = cbDelegate;
	}

	public static void cacheRewardedVideo(String location) {
		activity.getMainExecutor().execute(() -> {
			NetworkInfo net = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
			if (net == null || !net.isConnected()) {
				delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
				return;
			}
			cachedVideo = location;
			delegate.didCacheRewardedVideo(location);
		});
	}

	public static void showRewardedVideo(String location) {
		if (!location.equals(cachedVideo)) return;
		cachedVideo = null;
		video = new AlertDialog.Builder(activity).setMessage(location)
				.setPositiveButton("Close", (dialog, which) -> delegate.didCompleteRewardedVideo(location, 1))
				.setOnDismissListener(dialog -> video = null).show();
	}

	public static boolean onBackPressed() {
		if (video == null) return false;
		video.dismiss();
		return true;
	}
}
