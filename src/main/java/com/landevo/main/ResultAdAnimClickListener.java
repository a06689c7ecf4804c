/*
 * Click handler on the result screen that plays the scale_press animation on the tapped view. It
 * then opens the bound FrameInfo's app through AppChecker.
 */
package com.landevo.main;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.appconfig.AppChecker;

final class ResultAdAnimClickListener implements View.OnClickListener {
    private NE_ResuitActivity activity;
    private com.landevo.model.FrameInfo ad;
    
    ResultAdAnimClickListener(final NE_ResuitActivity activity, final com.landevo.model.FrameInfo ad) {
        this.activity = activity;
        this.ad = ad;
    }
    
    @Override
    public final void onClick(View view) {
        // The animation starts before openApp, so the press feedback begins even if openApp moves
        // away from the screen.
        view.startAnimation(AnimationUtils.loadAnimation(this.activity.getBaseContext(), R.anim.scale_press));
        new AppChecker(activity).openApp(ad.getIconUrl(), ad.getPreviewUrl());
    }

}
