/*
 * Checks the home screen in Robolectric. Each of its three images starts a settings screen and
 * shows the interstitial ad, the privacy link opens a browser, and back exits only on a quick
 * second press.
 */
package com.valmeno.flash.alert.on.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.norvetra.alert.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	@Test
	public void eachImageStartsItsScreenThenShowsTheLoadedAdAndLoadsANewOne()
	{
		int[] images = { R.id.ma_ivSelectMode, R.id.ma_ivSelectType, R.id.ma_ivSpeedTime };
		Class<?>[] screens = { SelectModeActivity.class, SelectTypeActivity.class, SpeedTimeActivity.class };
		for (int i = 0; i < images.length; i++)
		{
			// The ad's callbacks are posted to the main looper, so the looper must run before the
			// ad reports loaded. The field is private and is read by reflection.
			shadowOf(Looper.getMainLooper()).idle();
			InterstitialAd ad = ReflectionHelpers.getField(activity, "mInterstitialAd");
			assertTrue(ad.isLoaded());

			activity.findViewById(images[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertFalse("the click shows the ad", ad.isLoaded());
			// Running the looper delivers onAdClosed, and after that the activity has loaded the
			// ad again.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue("closing the ad loads a new one", ad.isLoaded());
		}
	}

	@Test
	public void privacyLinkOpensThePolicyInABrowser()
	{
		activity.findViewById(R.id.tvPrivacyPolicy).performClick();

		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse(Constants.PRIVACY_POLICY_URL), browser.getData());
	}

	@Test
	public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds()
	{
		activity.onBackPressed();
		assertEquals("Click BACK again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// Advances the looper clock 2000 ms, past the window, and clears the first toast so that
		// the next assert sees a new one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		ShadowToast.reset();
		activity.onBackPressed();
		assertEquals("a press after 2 s asks again", "Click BACK again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// This press comes right after the previous one, so it finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
