/*
 * Starts the mobile ads SDK at most once per process, with the application context, guarded by a
 * static flag.
 */
package com.landevo.ads;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads SDK once for the app.
 */
public final class AdManager {
	private static boolean initialized;

	public static void init(Activity activity) {
		if (!initialized) {
			MobileAds.initialize(activity.getApplicationContext());
			initialized = true;
		}
	}
}
