/*
 * Opens the three settings screens in Robolectric and checks how their boxes and bars read and
 * write the MYPREFS preferences that the flash receivers use. Boxes store "yes" or "no" under
 * their keys. Bars store their raw progress as text, and each screen shows a value derived from
 * that progress.
 */
package com.valmeno.flash.alert.on.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvetra.alert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest
{
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("MYPREFS", Context.MODE_PRIVATE);

	@Test
	public void eachScreenOpensFromHomeWithItsHeadingAndTheUpArrowClosesIt() throws Exception
	{
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		int[] images = { R.id.ma_ivSelectMode, R.id.ma_ivSelectType, R.id.ma_ivSpeedTime };
		String[] headings = { "Ringer Modes", "Call Blinks", "SMS Flash" };
		for (int i = 0; i < images.length; i++)
		{
			home.findViewById(images[i]).performClick();
			// bringToFront creates, starts and resumes the screen that the click asked for, so its
			// action bar and custom heading view exist.
			Activity screen = StartApp.bringToFront(shadowOf(home).getNextStartedActivity());
			TextView heading = (TextView) screen.getActionBar().getCustomView().findViewById(R.id.heading);
			assertEquals(headings[i], heading.getText().toString());

			shadowOf(screen).clickMenuItem(android.R.id.home);
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void ringerModeBoxesShowAndStoreTheirKeys()
	{
		// These are stored before setup so that onCreate reads them. "vibrate" is absent, and its
		// box must start unchecked.
		prefs.edit().putString("silent", "yes").putString("ring", "no").commit();
		SelectModeActivity screen = Robolectric.setupActivity(SelectModeActivity.class);
		CheckBox silent = (CheckBox) screen.findViewById(R.id.checksilent);
		CheckBox normal = (CheckBox) screen.findViewById(R.id.checkNormal);
		CheckBox vibrate = (CheckBox) screen.findViewById(R.id.checkVibrate);
		assertTrue(silent.isChecked());
		assertFalse(normal.isChecked());
		assertFalse(vibrate.isChecked());

		// Each click flips its box and stores the new state as "yes" or "no". The normal-mode box
		// uses the key "ring".
		silent.performClick();
		normal.performClick();
		vibrate.performClick();
		assertEquals("no", prefs.getString("silent", null));
		assertEquals("yes", prefs.getString("ring", null));
		assertEquals("yes", prefs.getString("vibrate", null));

		// A fresh screen reads the stored keys back, which shows that the clicks were saved and
		// did not only change the views.
		screen = Robolectric.setupActivity(SelectModeActivity.class);
		assertFalse(((CheckBox) screen.findViewById(R.id.checksilent)).isChecked());
		assertTrue(((CheckBox) screen.findViewById(R.id.checkNormal)).isChecked());
		assertTrue(((CheckBox) screen.findViewById(R.id.checkVibrate)).isChecked());
	}

	@Test
	public void callBlinksShowDefaultsAndStoreRawProgress()
	{
		// Nothing is stored first, so the asserts show what opening the screen writes: "25" and
		// "50". These are shown as 25 / 5 = 5 blinks and 50 / 100 = 0.5.
		SelectTypeActivity screen = Robolectric.setupActivity(SelectTypeActivity.class);
		TextView amount = (TextView) screen.findViewById(R.id.tv_amount_rate);
		TextView interval = (TextView) screen.findViewById(R.id.tv_interval);
		assertEquals("5", amount.getText().toString());
		assertEquals("0.5", interval.getText().toString());
		assertEquals("25", prefs.getString("seekamount", null));
		assertEquals("50", prefs.getString("seekinterval", null));

		((SeekBar) screen.findViewById(R.id.seek_amount)).setProgress(42);
		((SeekBar) screen.findViewById(R.id.seek_interval)).setProgress(130);
		// Amount shows progress / 5 with integer division, so 42 gives 8. Interval shows progress
		// / 100, and 130 is clamped to the bar's maximum of 100, which gives "1.0".
		assertEquals("8", amount.getText().toString());
		assertEquals("the bar stops at 100", "1.0", interval.getText().toString());
		assertEquals("42", prefs.getString("seekamount", null));
		assertEquals("100", prefs.getString("seekinterval", null));
	}

	@Test
	public void smsBoxAndBarStoreTheirValues()
	{
		SpeedTimeActivity screen = Robolectric.setupActivity(SpeedTimeActivity.class);
		CheckBox sms = (CheckBox) screen.findViewById(R.id.checkMsg);
		TextView rate = (TextView) screen.findViewById(R.id.tv_sms_rate);
		assertFalse(sms.isChecked());
		assertEquals("5", rate.getText().toString());

		// Two clicks check that the box stores both states, not only "yes".
		sms.performClick();
		assertEquals("yes", prefs.getString("sms", null));
		sms.performClick();
		assertEquals("no", prefs.getString("sms", null));

		((SeekBar) screen.findViewById(R.id.seek_sms)).setProgress(37);
		// The SMS rate is progress / 10 with integer division, so 37 shows 3 while the raw 37 is
		// what gets stored.
		assertEquals("3", rate.getText().toString());
		assertEquals("37", prefs.getString("seeksms", null));
	}
}
