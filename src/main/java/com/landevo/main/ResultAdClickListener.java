/*
 * Click handler on the result screen that passes the bound FrameInfo's icon URL and preview URL to
 * AppChecker.openApp.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.appconfig.AppChecker;

final class ResultAdClickListener implements View.OnClickListener {
    private NE_ResuitActivity activity;
    private com.landevo.model.FrameInfo ad;
    
    ResultAdClickListener(final NE_ResuitActivity activity, final com.landevo.model.FrameInfo ad) {
        this.activity = activity;
        this.ad = ad;
    }
    
    @Override
    public final void onClick(View view) {
        new AppChecker(activity).openApp(ad.getIconUrl(), ad.getPreviewUrl());
    }

}
