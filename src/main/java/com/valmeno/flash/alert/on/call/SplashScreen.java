/*
 * Shows a full-screen splash layout and requests an interstitial ad as soon as it is created. The
 * ad is shown once it loads. After the ad is closed, or if it fails to load, the screen waits one
 * second, then opens MainActivity and finishes itself. Those two listener callbacks are the only
 * calls that lead to the next screen.
 */
package com.valmeno.flash.alert.on.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.norvetra.alert.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends Activity {

	private static final String TAG = SplashScreen.class.getSimpleName();
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		// This only sets up and requests the ad; it is displayed later, in onAdLoaded.
		showInterstitialAd();
	}

	/**
	 * Initialize intrestitial ad
	 */
	private void showInterstitialAd() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.intrestial_ad_unit_id));
		requestNewInterstitial();
	}

	private void requestNewInterstitial() {
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				startSplashTimeOut();
				Log.d(TAG, "======onAdClosed====");
			}

			@Override
			public void onAdLoaded() {
				// Skips showing the ad if the splash is already closing, for example after the
				// user pressed Back while the ad loaded.
				if (!isFinishing()) {
					mInterstitialAd.show();
				}
				Log.d(TAG, "======onAdLoaded====");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				startSplashTimeOut();
				Log.d(TAG, "======onAdFailedToLoad====");
			}
		});
	}

	private void startSplashTimeOut() {
		// Created without a looper argument, so the runnable is posted to the calling thread's
		// looper after 1000 ms.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {				
				// Prevents opening MainActivity if the splash finished during the delay. finish()
				// removes the splash so Back does not return to it.
				if (!isFinishing()) {
					Intent i = new Intent(SplashScreen.this, MainActivity.class);
					startActivity(i);
					finish();
				}
			}
		}, 1000);
	}

}
