/*
 * Flashes the camera torch while an incoming call is ringing, if the user enabled flashing for the
 * phone's current ringer mode. onReceive loads the shared "MYPREFS" store and picks the "silent",
 * "vibrate" or "ring" key from the ringer mode. If that key is enabled it runs blink on a thread of
 * its own, so that the main thread is not held while it sleeps. blink opens the camera once and
 * steps through an on/off pattern with turnOnFlash and turnOffFlash. The camera, its parameters
 * and isFlashOn are shared by these calls, and the camera is released when the pattern ends.
 */
package com.valmeno.flash.alert.on.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CallFlash extends BroadcastReceiver
{
	private Camera camera;
	/**
	 * Tracks the torch state so that a repeated on step or off step does nothing.
	 */
	private boolean isFlashOn;
	Camera.Parameters params;
	SharedPreferences sharedPreferences;
	String value;
	@Override
	public void onReceive(Context context, Intent intent)
	{
		sharedPreferences=context.getSharedPreferences("MYPREFS",Context.MODE_PRIVATE);
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

		AudioManager am= (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		switch (am.getRingerMode())
		{
		case AudioManager.RINGER_MODE_SILENT:
			value=sharedPreferences.getString("silent", "");
			// Only the exact string "yes" enables flashing; a missing key reads as "" and stays
			// off.
			if(value.equals("yes"))
				blinkInBackground(state);
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			value=sharedPreferences.getString("vibrate", "");
			if(value.equals("yes"))
				blinkInBackground(state);
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			value=sharedPreferences.getString("ring", "");
			if(value.equals("yes"))
				blinkInBackground(state);

		}
	}

	private void blinkInBackground(final String state)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				blink(state);
			}
		}).start();
	}

	private void blink(String state)
	{
		// Only the ringing state flashes; any other phone state in the broadcast does nothing.
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(state))
		{
			// '0' steps turn the flash on, '1' steps turn it off
			String blinkPattern = "0101010101010101010101010101010101010101";
			String value=sharedPreferences.getString("seekinterval", "50");
			// The stored interval is in tens of milliseconds, so "50", also the default that the
			// call-blinks screen shows, gives a 500 ms sleep after each step.
			long blinkDelay = Long.parseLong(value)*10;
			// length is the number of blinks: a stored "25", also the default that the call-blinks
			// screen shows, gives 5.
			int length=Integer.parseInt(sharedPreferences.getString("seekamount", "25"))/5;
			getCamera();
			// Each blink is two steps, on then off, so 5 blinks run 10 steps; charAt needs
			// length*2 to stay within the 40-character pattern.
			for (int i = 0; i < length*2; i++)
			{
				if (blinkPattern.charAt(i) == '0')
				{
					turnOnFlash();
				} else
				{
					turnOffFlash();
				}
				try {
					Thread.sleep(blinkDelay);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
			if (camera != null)
				camera.release();
		} 
	}

	private void turnOnFlash()
	{
		if (!isFlashOn)
		{
			getCamera();
			if (camera != null && params != null)
			{
				params = camera.getParameters();
				params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(params);
				camera.startPreview();
				isFlashOn=true;
			}
		}
	}
	private void getCamera()
	{
		if (camera == null)
		{
			try
			{
				camera = Camera.open();
				params = camera.getParameters();
			}
			catch (RuntimeException e)
			{
				Log.e("Camera Error. Failed to Open. Error: ", e.getMessage());
			}
		}
	}

	private void turnOffFlash()
	{

		if (isFlashOn)
		{
			if (camera != null && params != null)
			{
				params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(params);
				camera.stopPreview();
				isFlashOn=false;
			}
		}
	}
}
