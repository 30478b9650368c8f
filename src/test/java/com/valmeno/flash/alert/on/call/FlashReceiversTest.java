/*
 * Sends phone-state and SMS broadcasts to the app's receivers and compares the camera steps that
 * TorchRecorder logs with TorchRecorder.blinks(n). Each test stores settings in MYPREFS and sets
 * the ringer mode first. deliver then waits for the threads that the receiver starts.
 */
package com.valmeno.flash.alert.on.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TorchRecorder.class)
public class FlashReceiversTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("MYPREFS", Context.MODE_PRIVATE);

	@Before
	public void shortInterval()
	{
		// The recorder's fields are static, so each test empties them; otherwise steps from
		// earlier tests would come before this one's.
		TorchRecorder.steps.clear();
		TorchRecorder.openedOnMainThread = false;
		prefs.edit().putString("seekinterval", "0").commit();
	}

	@Test
	public void ringingCallBlinksSeekamountOverFiveTimes()
	{
		// Only "ring" is on, the key that the mode screen stores for normal mode. The expected
		// count is seekamount / 5, so 10 gives 2 blinks.
		prefs.edit().putString("ring", "yes").putString("seekamount", "10").commit();

		call(TelephonyManager.EXTRA_STATE_RINGING);

		assertEquals(TorchRecorder.blinks(2), TorchRecorder.steps);
	}

	@Test
	public void callWithNoStoredAmountBlinksTheScreensDefaultFiveTimes()
	{
		// With no seekamount stored the test expects 5 blinks, the count that the call-blinks
		// screen shows for its default of 25.
		prefs.edit().putString("ring", "yes").commit();

		call(TelephonyManager.EXTRA_STATE_RINGING);

		assertEquals(TorchRecorder.blinks(5), TorchRecorder.steps);
	}

	@Test
	public void callFlashesOnlyWhenRingingInAModeWhoseKeyIsYes()
	{
		prefs.edit().putString("ring", "yes").putString("silent", "yes").putString("vibrate", "no").commit();
		// Idle and off-hook never flash, and vibrate mode's key is "no", so nothing may reach the
		// camera yet.
		call(TelephonyManager.EXTRA_STATE_IDLE);
		call(TelephonyManager.EXTRA_STATE_OFFHOOK);
		ringerMode(AudioManager.RINGER_MODE_VIBRATE);
		call(TelephonyManager.EXTRA_STATE_RINGING);
		assertEquals(Collections.emptyList(), TorchRecorder.steps);

		ringerMode(AudioManager.RINGER_MODE_SILENT);
		call(TelephonyManager.EXTRA_STATE_RINGING);
		assertEquals(TorchRecorder.blinks(5), TorchRecorder.steps);
	}

	@Test
	public void smsBlinksSeeksmsOverTenTimes()
	{
		// The SMS count is seeksms / 10, so 20 gives 2. "ring" is also "yes" because an SMS
		// flashes only in a mode whose key is "yes".
		prefs.edit().putString("sms", "yes").putString("ring", "yes").putString("seeksms", "20").commit();

		sms();

		assertEquals(TorchRecorder.blinks(2), TorchRecorder.steps);
	}

	@Test
	public void smsFlashesOnlyWhenSwitchedOnInAModeWhoseKeyIsYes()
	{
		prefs.edit().putString("sms", "no").putString("vibrate", "yes").putString("ring", "no").commit();
		ringerMode(AudioManager.RINGER_MODE_VIBRATE);
		sms();
		assertEquals(Collections.emptyList(), TorchRecorder.steps);

		prefs.edit().putString("sms", "yes").commit();
		ringerMode(AudioManager.RINGER_MODE_NORMAL);
		sms();
		assertEquals(Collections.emptyList(), TorchRecorder.steps);

		ringerMode(AudioManager.RINGER_MODE_VIBRATE);
		sms();
		assertEquals("the default seeksms blinks 5 times", TorchRecorder.blinks(5), TorchRecorder.steps);
	}

	@Test
	public void callAndSmsBlinkOffTheMainThread()
	{
		prefs.edit().putString("ring", "yes").putString("sms", "yes").commit();

		call(TelephonyManager.EXTRA_STATE_RINGING);
		sms();

		// There is one release per broadcast. The flag is OR-ed on every open, so false means that
		// no open ran on the main thread.
		assertEquals(2, Collections.frequency(TorchRecorder.steps, "release"));
		assertFalse(TorchRecorder.openedOnMainThread);
	}

	private void ringerMode(int mode)
	{
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
	}

	private void call(String state)
	{
		deliver(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state));
	}

	private void sms()
	{
		deliver(new Intent("android.provider.Telephony.SMS_RECEIVED"));
	}

	/**
	 * Sends the broadcast and waits for the threads that its receiver starts to end.
	 */
	private void deliver(Intent intent)
	{
		// Threads that are missing from this snapshot but alive after the looper has run the
		// receiver are the ones it started, and each is joined for up to 5 s.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
		for (Thread thread : Thread.getAllStackTraces().keySet())
		{
			if (!before.contains(thread))
			{
				try
				{
					thread.join(5000);
				}
				catch (InterruptedException e)
				{
					// An interrupt fails the test rather than letting it compare steps while
					// blinks may still be running.
					throw new AssertionError(e);
				}
			}
		}
	}
}
