/*
 * Reads KEY_FULLSCREEN afresh on every apply call. defaultFullscreen is the value used while the
 * key is unset. The string overload of setStatusBarColor parses the colour and delegates to the
 * int overload.
 */
package com.landevo.funstion;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

/**
 * Window style of the screens: full screen from the settings, and the status bar colour.
 */
public final class ActivityStyler {
	public static boolean defaultFullscreen = false;

	/** Applies KEY_FULLSCREEN; called before setContentView and again when the setting changes. */
	public static void apply(Activity activity) {
		// Both branches touch the flag, so apply can switch full screen off as well as on.
		if (new PreferencesHelper(activity).getBoolean2("KEY_FULLSCREEN", defaultFullscreen)) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	public static void setStatusBarColor(Activity activity, int color) {
		// setStatusBarColor exists from API 21, so older devices are left unchanged. The window
		// must draw system bar backgrounds for the colour to show.
		if (Build.VERSION.SDK_INT >= 21) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			activity.getWindow().setStatusBarColor(color);
		}
	}

	public static void setStatusBarColor(Activity activity, String color) {
		// parseColor throws IllegalArgumentException for a string it cannot read.
		setStatusBarColor(activity, Color.parseColor(color));
	}
}
