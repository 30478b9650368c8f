/*
 * Shows the home screen, whose three image buttons open the ringer-mode, call-blink and SMS
 * settings screens, and whose text link opens the privacy policy in a browser. After starting a
 * settings screen, each click handler shows an interstitial ad, but only if one has been created
 * and has finished loading. showInterstitialAd creates that ad and keeps it reloaded through its
 * listener, and requestNewInterstitial does the loading. onBackPressed asks for a second back
 * press within two seconds before the activity exits.
 */
package com.valmeno.flash.alert.on.call;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvetra.alert.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity 
{
	private static final String TAG = MainActivity.class.getSimpleName();

	private ImageView mivSelectMode;
	private ImageView mivSelectType;
	private ImageView mivSpeedTime;
	private TextView tvPrivacyPolicy;
	private boolean doubleBackToExitPressedOnce = false;

	/**
	 * Stays null until showInterstitialAd runs at the end of onCreate, which is why every click
	 * handler checks for null before showing it.
	 */
	private InterstitialAd mInterstitialAd;

	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order has to stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		init();
		showInterstitialAd();
	}

	/**
	 * Puts the heading bitmap behind the action bar and replaces the title with empty styled text,
	 * so only the image shows.
	 */
	private void setActionbar(){

		Bitmap bMap = BitmapFactory.decodeResource(this.getResources(), R.drawable.heading);
		BitmapDrawable actionBarBackground = new BitmapDrawable(getResources(),bMap);
		ActionBar bar = getActionBar();
		bar.setBackgroundDrawable(actionBarBackground);
		bar.setTitle((Html.fromHtml("<font color='#800000'></font>")));
		getActionBar().setDisplayShowHomeEnabled(false);

	}

	/**
	 * Creates the ad, sets its unit id from resources and attaches a listener, then starts the
	 * first load. Its listener loads a new ad after the current one closes or fails, so a loaded
	 * ad is usually ready for the next click.
	 */
	private void showInterstitialAd() 
	{
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.intrestial_ad_unit_id));
		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				Log.d(TAG, "======onAdClosed====");
				requestNewInterstitial();
			}

			@Override
			public void onAdLoaded() {
				Log.d(TAG, "======onAdLoaded====");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d(TAG, "======onAdFailedToLoad====");
				// A failed load is retried at once, with no delay and no limit on the number of
				// tries.
				requestNewInterstitial();
			}
		});

		requestNewInterstitial();
	}

	/**
	 * Needs mInterstitialAd to be assigned first, because loadAd is called on it directly.
	 */
	private void requestNewInterstitial() 
	{
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	private void init()
	{

		mivSelectMode=(ImageView)findViewById(R.id.ma_ivSelectMode);
		mivSelectType=(ImageView)findViewById(R.id.ma_ivSelectType);
		mivSpeedTime=(ImageView)findViewById(R.id.ma_ivSpeedTime);

		tvPrivacyPolicy = (TextView)findViewById(R.id.tvPrivacyPolicy);

		mivSelectMode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The settings screen is started before the ad check, so the screen opens whether
				// or not an ad is ready.
				startSelectModeActivity();
				if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});

		mivSelectType.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				startSelectTypeActivity();
				if (mInterstitialAd != null && mInterstitialAd.isLoaded()) 
				{
					mInterstitialAd.show();
				}
			}
		});

		mivSpeedTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startSpeedTimeActivity();
				if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});

		tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showPrivacyPolicyURL();
			}
		});

	}

	private void showPrivacyPolicyURL() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PRIVACY_POLICY_URL));
		startActivity(browserIntent);
	}

	private void startSelectModeActivity()
	{
		Intent mIntent=new Intent(this,SelectModeActivity.class);
		startActivity(mIntent);
	}

	private void startSelectTypeActivity()
	{
		Intent mIntent=new Intent(this,SelectTypeActivity.class);
		startActivity(mIntent);
	}

	private void startSpeedTimeActivity()
	{
		Intent mIntent=new Intent(this,SpeedTimeActivity.class);
		startActivity(mIntent);
	}

	/**
	 * A first press only sets the flag and shows a toast. A second press within 2000 ms reaches
	 * super.onBackPressed and leaves the screen. After that window the posted Runnable clears the
	 * flag, so the next press needs confirming again.
	 */
	@Override
	public void onBackPressed() {

		if (doubleBackToExitPressedOnce)
			super.onBackPressed();
		else{
			doubleBackToExitPressedOnce = true;
			Toast.makeText(this, "Click BACK again to exit", Toast.LENGTH_SHORT).show();
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {

					doubleBackToExitPressedOnce = false;
				}
			}, 2000);
		}
	}
}
