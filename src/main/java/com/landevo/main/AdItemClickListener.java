/*
 * Click handler for an ad tile. It passes the bound FrameInfo's icon URL and preview URL to a new
 * AppChecker's openApp, with the activity as context.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.appconfig.AppChecker;

final class AdItemClickListener implements View.OnClickListener {
    private NE_MainActivity activity;
    private com.landevo.model.FrameInfo ad;
    
    AdItemClickListener(final NE_MainActivity activity, final com.landevo.model.FrameInfo ad) {
        this.activity = activity;
        this.ad = ad;
    }
    
    @Override
    public final void onClick(View view) {
        new AppChecker(activity).openApp(ad.getIconUrl(), ad.getPreviewUrl());
    }
}
