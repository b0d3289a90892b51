// Stand-in for the ads library over StartApp and AdMob: an ad is a plain dialog.
package com.boontaran.android.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class FullAds {

	public interface Listener {
		void onFailed();
		void onCached();
		void onClosed();
	}

	private final Activity activity;
	private final String id;
	private Listener listener;
	private boolean autoLoad, cached;

	protected FullAds(Activity activity, String id) {
		this.activity = activity;
		this.id = id;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad && !cached) load();
	}

	public void load() {
		activity.getMainExecutor().execute(() -> {
			// This stub counts an ad as cached whenever a network is connected, and never requests
			// one from an ad network.
			NetworkInfo net = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
			cached = net != null && net.isConnected();
			if (listener == null) return;
			if (cached) listener.onCached();
			else listener.onFailed();
		});
	}

	public void show() {
		if (!cached) return;
		cached = false;
		new AlertDialog.Builder(activity).setMessage(id).setOnDismissListener(dialog -> {
			if (listener != null) listener.onClosed();
			if (autoLoad) load();
		}).show();
	}
}
