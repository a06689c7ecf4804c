/*
 * Click handler on the result screen that hands sharing to ShareHelper.share with the activity.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.appconfig.ShareHelper;

final class ResultShareClickListener implements View.OnClickListener {
    private NE_ResuitActivity activity;
    
    ResultShareClickListener(final NE_ResuitActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        ShareHelper.share(activity);
    }

}
