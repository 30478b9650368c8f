/*
 * Stand-in for the ad SDK's AdRequest, which is an ad service and not served here. A request
 * carries nothing: the stand-in InterstitialAd has no server to send it to.
 */
package com.google.android.gms.ads;

public final class AdRequest
{
	private AdRequest()
	{
	}

	public static final class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
