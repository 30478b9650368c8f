/*
 * Stand-in for the ad SDK's AdListener, which is an ad service and not served here. Each callback
 * does nothing unless a subclass overrides it.
 */
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdClosed()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}
}
