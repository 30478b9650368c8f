/*
 * Stand-in for the ad SDK's InterstitialAd, which is an ad service and not served here. Like the
 * real one it answers later on the main thread, never inside loadAd: loadAd posts onAdLoaded and
 * the ad is then loaded. A loaded ad has nothing to display, so show() posts onAdClosed and the ad
 * is no longer loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	/**
	 * With no ad server behind the stand-in, the unit id selects nothing.
	 */
	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest)
	{
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (adListener != null)
					adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		if (!loaded)
			return;
		loaded = false;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null)
					adListener.onAdClosed();
			}
		});
	}
}
