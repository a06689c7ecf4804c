/*
 * Runs on the UI thread after AdDelayTask fires. It walks the config's sorted apps and starts the
 * Dialog_NE_Video activity for the first one that qualifies, or does nothing if none does.
 */
package com.landevo.main;

import android.content.Intent;

import com.landevo.appconfig.AppChecker;
import com.landevo.appconfig.AppConfig;
import com.landevo.dialog.Dialog_NE_Video;
import com.landevo.funstion.PreferencesHelper;
import com.landevo.model.FrameInfo;

import java.util.Iterator;

final class VideoAdRunnable implements Runnable {
    private AdDelayTask task;
    private AppConfig ad;
    
    VideoAdRunnable(AdDelayTask task, AppConfig adConfig) {
        this.task = task;
        this.ad = adConfig;
    }
    
    @Override
    public final void run() {
        Iterator sortedApps = ad.getSortedApps(task.listener.activity).iterator();
        do {
            FrameInfo app;
            // The inner loop skips an app whose title is null, empty or "null", or whose icon URL
            // AppChecker reports as installed. It also skips every app when the KEY_DIALOGVIDEOAD
            // preference is false (default true), so no dialog shows.
            do {
                if (!sortedApps.hasNext()) {
                    return;
                }
                app = (FrameInfo) sortedApps.next();
            } while (app.getTitle() == null || app.getTitle().equals("") || app.getTitle().equals("null") || !new PreferencesHelper(task.listener.activity.getBaseContext()).getBoolean2("KEY_DIALOGVIDEOAD", true) || AppChecker.isInstalled(task.listener.activity, app.getIconUrl()));
            // Because the outer condition is always false, the dialog starts at most once and the
            // method then returns.
            task.listener.activity.startActivity(new Intent(task.listener.activity, Dialog_NE_Video.class));
        } while (!true);
    }

}
