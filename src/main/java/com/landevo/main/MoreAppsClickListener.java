/*
 * Click handler that opens the editor app through AppChecker. The editor package name from
 * PhotoPaths is passed as both arguments.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.appconfig.AppChecker;
import com.landevo.config.PhotoPaths;

final class MoreAppsClickListener implements View.OnClickListener {
    private NE_MainActivity activity;
    
    MoreAppsClickListener(final NE_MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        new AppChecker(activity).openApp(PhotoPaths.getEditorPackageName(), PhotoPaths.getEditorPackageName());
    }
    
}
