/*
 * Background task that fetches the app config through ConfigStore off the main thread. On
 * completion it stores the result in the static ConfigStore.config, then asks the store activity
 * to build its grid, and only then hides the activity's progress bar.
 */
package com.landevo.main;

import android.app.Activity;
import android.view.View;

import lib.async.task.AsyncTaskBase;
import lib.async.task.TaskListener;
import lib.async.task.TaskPolicy;
import lib.async.task.ThreadPriority;
import com.landevo.appconfig.AppConfig;
import com.landevo.appconfig.ConfigStore;
import com.landevo.funstion.PhotoUtils;

public final class StoreLoadTask extends AsyncTaskBase {
    private Activity context;
    private NE_StoreActivity storeActivity;

    public StoreLoadTask(NE_StoreActivity activity, Activity ctx,  TaskListener listener) {
        // High thread priority and high task policy are passed to AsyncTaskBase along with the
        // listener.
        super(ThreadPriority.HIGH, TaskPolicy.HIGH, listener);
        storeActivity = activity;
        context = ctx;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        ConfigStore configStore = new ConfigStore();
        return configStore.getConfig(context);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The cast assumes doInBackground returned an AppConfig or null.
        ConfigStore.config = (AppConfig) result;
        storeActivity.setupGrid();
        PhotoUtils.setVisibilityIfChanged(storeActivity.progressBar, View.GONE);
    }
}
