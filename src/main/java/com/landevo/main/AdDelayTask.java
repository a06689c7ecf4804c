/*
 * A one-shot TimerTask that carries an AppConfig until the timer fires. It then hands the config
 * to a VideoAdRunnable on the listener's activity.
 */
package com.landevo.main;

import com.landevo.appconfig.AppConfig;

import java.util.TimerTask;

final class AdDelayTask extends TimerTask {
    final MainAdListener listener;
    private AppConfig ad;
    
    AdDelayTask(MainAdListener listener, AppConfig adConfig) {
        super();
        this.listener = listener;
        this.ad = adConfig;
    }
    
    @Override
    public final void run() {
        NE_MainActivity activity = this.listener.activity;
        AppConfig ad = this.ad;
        // TimerTask.run executes on the Timer's own background thread, so the work is posted to
        // the activity's UI thread instead of being done here.
        activity.runOnUiThread(new VideoAdRunnable(this, ad));
    }

}
