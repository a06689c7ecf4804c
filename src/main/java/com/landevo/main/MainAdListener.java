/*
 * Config listener for the main screen. On load it fills the ad slots. On update it also fills them
 * and, two seconds later, runs the video-ad check through AdDelayTask and VideoAdRunnable.
 */
package com.landevo.main;

import com.landevo.appconfig.AppConfig;
import com.landevo.appconfig.ConfigListener;

import java.util.List;
import java.util.Random;
import java.util.Timer;

final class MainAdListener implements ConfigListener {
    final NE_MainActivity activity;
    
    MainAdListener(final NE_MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onConfigLoaded(final AppConfig config) {
        NE_MainActivity.showAdSlots(activity, config);
    }
    
    @Override
    public final void onConfigUpdated(final AppConfig config) {
        NE_MainActivity.showAdSlots(activity, config);
        NE_MainActivity activityObj = activity;
        if (new Random().nextInt(3) == 0 && config != null) {
            List sortedApps = config.getSelectableApps(activityObj);
            if (sortedApps != null) {
                if (sortedApps.size() != 0) {
                    sortedApps.get(0);
                }
            }
        }
        
        // Passing false makes a non-daemon timer thread, and a new Timer is created on every
        // update.
        Timer videoTimer = new Timer(false);
        // The 2000 ms delay postpones the video-ad check to two seconds after the update.
        videoTimer.schedule(new AdDelayTask(this, config), 2000L);
    }

}
