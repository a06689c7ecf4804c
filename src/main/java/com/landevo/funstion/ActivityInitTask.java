/*
 * Loads configuration for the held activity through a new ConfigStore; EditorLauncher runs it on
 * its own thread and ignores the result.
 */
package com.landevo.funstion;

import android.app.Activity;

import com.landevo.appconfig.ConfigStore;

final class ActivityInitTask implements Runnable {
	
	private final Activity activity;
	
	ActivityInitTask(Activity activity) {
		super();
		this.activity = activity;
	}
	
	public final void run() {
		synchronized(this) {
			ConfigStore cs = new ConfigStore();
			cs.getConfig(activity);
		}
	}
}
