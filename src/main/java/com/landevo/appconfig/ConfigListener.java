/*
 * Callback pair that AdLoader invokes when a config is published or finally loaded.
 */
package com.landevo.appconfig;

public abstract interface ConfigListener {
	public abstract void onConfigLoaded(AppConfig config);

	public abstract void onConfigUpdated(AppConfig config);
}
