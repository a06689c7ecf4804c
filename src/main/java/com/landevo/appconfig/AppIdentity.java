/*
 * Reports the installer package of this app. String.valueOf turns a null installer into the text
 * "null", so callers can compare it with expected without a null check.
 */
package com.landevo.appconfig;

import android.app.Activity;

/**
 * Who installed the app: promo entries 3 and 4 show only for an install from the store.
 */
public final class AppIdentity {
	public static final String expected = "com.android.vending";

	public static String of(Activity activity) {
		return String.valueOf(activity.getPackageManager().getInstallerPackageName(activity.getPackageName()));
	}
}
