/*
 * Flashes the camera torch when the broadcast it is registered for arrives, if the "sms" switch in
 * "MYPREFS" is "yes" and flashing is enabled for the current ringer mode. onReceive checks the SMS
 * switch first and then the ringer-mode key, and only then runs blink on a thread of its own, so
 * that the main thread is not held while it sleeps. blink opens the camera and alternates
 * turnOnFlash and turnOffFlash, sleeping between steps. The camera, params and isFlashOn are shared
 * by these calls, and the camera is released at the end.
 */
package com.valmeno.flash.alert.on.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.util.Log;

public class SMSFlash extends BroadcastReceiver
{
	private Camera camera;
	private boolean isFlashOn;
	Camera.Parameters params;
	SharedPreferences sharedPreferences;
	String value;
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		sharedPreferences=context.getSharedPreferences("MYPREFS",Context.MODE_PRIVATE);
		// The SMS switch is the master gate: when it is off, the ringer mode is never read.
		if(sharedPreferences.getString("sms", "").equals("yes"))
		{
			AudioManager am= (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

			switch (am.getRingerMode())
			{
			case AudioManager.RINGER_MODE_SILENT:
				value=sharedPreferences.getString("silent", "");
				// As in CallFlash, only the exact string "yes" enables the mode; a missing key
				// gives "".
				if(value.equals("yes"))
					blinkInBackground();
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				value=sharedPreferences.getString("vibrate", "");
				if(value.equals("yes"))
					blinkInBackground();
				break;
			case AudioManager.RINGER_MODE_NORMAL:
				value=sharedPreferences.getString("ring", "");
				if(value.equals("yes"))
					blinkInBackground();
			}
		}
	}

	private void blinkInBackground()
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				blink();
			}
		}).start();
	}

	private void blink()
	{
		// '0' steps turn the flash on, '1' steps turn it off
		String blinkPattern = "0101010101010101010101010101010101010101";
		String value=sharedPreferences.getString("seekinterval", "50");
		// Uses the same interval key and default as call flashing: "50" means 500 ms per step.
		long blinkDelay = Long.parseLong(value)*10;
		// The blink count comes from "seeksms" divided by 10: "50", also the default that the SMS
		// screen shows, gives 5 blinks and 10 steps.
		int length=Integer.parseInt(sharedPreferences.getString("seeksms", "50"))/10;

		getCamera();
		// Even steps turn the torch on and odd steps turn it off. length*2 must stay within the
		// pattern's 40 characters.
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

	/**
	 * Does nothing when the torch is already on. It re-reads the parameters before switching to
	 * torch mode and starts the preview.
	 */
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
	/**
	 * Opens the camera only once per receiver instance. If opening throws, camera stays null and
	 * every later flash step is skipped.
	 */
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
