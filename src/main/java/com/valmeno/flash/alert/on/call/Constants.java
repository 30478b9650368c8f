/*
 * Shared fixed values: a debug flag and the privacy-policy link.
 */
package com.valmeno.flash.alert.on.call;

public class Constants {
	public static final boolean DEBUG = false;

	public static final String PRIVACY_POLICY_URL = "http://flashalert.example/privacy-policy.html";
}
