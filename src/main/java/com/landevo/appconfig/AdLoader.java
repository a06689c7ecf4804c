/*
 * Loads the shared AppConfig in the background and then acts on it. doInBackground gets the config
 * from ConfigStore and publishes it. onProgressUpdate stores it, notifies the listener and may
 * show one update dialog. onPostExecute stores the final result, falling back to the saved file,
 * and calls onConfigLoaded.
 */
package com.landevo.appconfig;

import lib.async.task.AsyncTaskBase;
import lib.async.task.TaskListener;
import lib.async.task.TaskPolicy;
import lib.async.task.ThreadPriority;

import android.app.Activity;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.UpdateAllDialog;
import com.landevo.model.PhotoItem;

public final class AdLoader extends AsyncTaskBase {
	Activity activity;
	private ConfigListener listener;

	public AdLoader(Activity activity, ConfigListener listener,
			TaskListener taskListener) {
		super(ThreadPriority.MEDIUM, TaskPolicy.MEDIUM, taskListener);

		this.listener = listener;
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// When ConfigStore.config is already set, this returns it without touching disk or
		// network.
		AppConfig config = new ConfigStore().getConfig(activity);
		// the loaded config also goes to onProgressUpdate: listeners' onConfigUpdated and the update prompts
		publishProgress(config);
		return config;
	}

	@Override
	protected final void onPostExecute(Object param) {
		AppConfig config = (AppConfig) param;

		// Null means loadConfig found nothing usable, so the saved file is read whatever its date;
		// that result may still be null.
		if (config == null) {
			config = new ConfigStore().readSavedConfig();
		}

		ConfigStore.config = config;

		if (listener != null) {
			listener.onConfigLoaded(config);
		}

		super.onPostExecute(config);
	}

	@Override
	protected final void onProgressUpdate(Object param) {
		AppConfig config = (AppConfig) param;
		if (config != null) {
			try {
				ConfigStore.config = config;
				if (listener != null) {
					listener.onConfigUpdated(config);
				}
				PhotoItem allUpdateApp = ConfigStore.config.getAllUpdateApp();
				if (allUpdateApp != null) {
					// The prompt is skipped when the allupdate title is this app's own package or
					// is already installed.
					if (!activity.getPackageName().equals(
							allUpdateApp.getTitle())
							&& !AppChecker.isInstalled(activity,
									allUpdateApp.getTitle())) {
						new UpdateAllDialog(activity, null,
								new OpenUpdateListener(this, allUpdateApp))
								.show();
					}
					// Returning here whether or not a dialog appeared means an allupdate entry
					// always suppresses the current-app prompt.
					return;
				}
				PhotoItem currentApp = config.getCurrentApp(activity);
				// A null or "no" thumbnail disables this prompt; any other value becomes the
				// package OpenAppListener opens.
				if (currentApp != null
						&& currentApp.getThumbnail() != null
						&& !currentApp.getThumbnail().equals("no")) {
					new UpdateAllDialog(activity, activity.getString(R.string.updatemes),
							new OpenAppListener(this, currentApp)).show();
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
				return;
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}
		}
	}
}
