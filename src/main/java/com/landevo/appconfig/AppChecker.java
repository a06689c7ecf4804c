/*
 * Wraps package manager and store intents. isInstalled probes for a package, openApp launches it
 * or falls back, and openInstallPage opens its store listing. The static isInstalled serves
 * callers that have no instance, and the instance methods use the context given to the
 * constructor.
 */
package com.landevo.appconfig;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Asks the package manager whether an app is installed, starts it, or opens its store page.
 */
public final class AppChecker {
	private Context context;

	public AppChecker(Context context) {
		this.context = context;
	}

	public static boolean isInstalled(Context context, String pkg) {
		try {
			// For a package that is not installed, getPackageInfo throws NameNotFoundException,
			// which becomes false.
			context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public final boolean isInstalled(String pkg) {
		return isInstalled(this.context, pkg);
	}

	/** The store page of pkg; referrer is added when it is not empty. */
	public final void openInstallPage(String pkg, String referrer) {
		// With pkg "a.b" and referrer "x" the query is "a.b&referrer=x"; an empty referrer leaves
		// just "a.b".
		String query = pkg + (referrer.length() > 0 ? "&referrer=" + referrer : "");
		try {
			// The market: scheme is tried first; when no app handles it, the same query goes to
			// the web store page.
			this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + query)));
		} catch (ActivityNotFoundException e) {
			this.context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + query)));
		}
	}

	/**
	 * Starts pkg when it is installed. Otherwise opens fallback: a web address as it is, or
	 * else the store page of that package.
	 */
	public final void openApp(String pkg, String fallback) {
		Intent launch = this.context.getPackageManager().getLaunchIntentForPackage(pkg);
		if (launch != null) {
			this.context.startActivity(launch);
		} else if (fallback.startsWith("http")) {
			// Any fallback starting with "http", https included, opens as a web page; any other
			// fallback is taken as a package name.
			this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallback)));
		} else {
			openInstallPage(fallback, "");
		}
	}
}
