/*
 * Click handler on the result screen that plays the scale_press animation on the tapped view. It
 * then opens the editor app, passing the PhotoPaths package name as both arguments.
 */
package com.landevo.main;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class ResultMoreAnimClickListener implements View.OnClickListener {
    private NE_ResuitActivity activity;
    
    ResultMoreAnimClickListener(final NE_ResuitActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.activity.getBaseContext(), R.anim.scale_press));
        new com.landevo.appconfig.AppChecker(activity).openApp(com.landevo.config.PhotoPaths.getEditorPackageName(), com.landevo.config.PhotoPaths.getEditorPackageName());
    }
    
}
