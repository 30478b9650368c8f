package com.valmeno.flash.alert.on.call;

import android.hardware.Camera;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's camera, recording each step that the receivers take with it, so that a test can
 * watch the torch.
 */
@Implements(Camera.class)
public class TorchRecorder extends ShadowCamera
{
	static final List<String> steps = new ArrayList<>();
	static boolean openedOnMainThread;

	@Implementation
	protected static Camera open()
	{
		steps.add("open");
		openedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
		return ShadowCamera.open();
	}

	@Implementation
	protected void setParameters(Camera.Parameters params)
	{
		steps.add(params.getFlashMode());
		super.setParameters(params);
	}

	@Implementation
	protected void startPreview()
	{
		steps.add("start");
		super.startPreview();
	}

	@Implementation
	protected void stopPreview()
	{
		steps.add("stop");
		super.stopPreview();
	}

	@Implementation
	protected void release()
	{
		steps.add("release");
		super.release();
	}

	/**
	 * What the torch does for the given number of blinks: on with the preview started, off with
	 * it stopped, between opening and releasing the camera.
	 */
	static List<String> blinks(int count)
	{
		List<String> expected = new ArrayList<>();
		expected.add("open");
		for (int i = 0; i < count; i++)
		{
			expected.add(Camera.Parameters.FLASH_MODE_TORCH);
			expected.add("start");
			expected.add(Camera.Parameters.FLASH_MODE_OFF);
			expected.add("stop");
		}
		expected.add("release");
		return expected;
	}
}
