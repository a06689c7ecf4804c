/*
 * Config listener that refreshes the main activity's ad slots with the same showAdSlots call, on
 * both the first load and every update.
 */
package com.landevo.main;

import com.landevo.appconfig.AppConfig;
import com.landevo.appconfig.ConfigListener;

final class MainRefreshListener implements ConfigListener {
    private NE_MainActivity activity;
    
    MainRefreshListener(final NE_MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onConfigLoaded(AppConfig config) {
        NE_MainActivity.showAdSlots(activity, config);
    }
    
    @Override
    public final void onConfigUpdated(AppConfig config) {
        NE_MainActivity.showAdSlots(activity, config);
    }

}
