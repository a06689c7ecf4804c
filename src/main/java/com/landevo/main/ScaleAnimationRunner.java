/*
 * Plays the scale_press animation on the current slot's menu button. A NullPointerException, for
 * example when no slot is current, is ignored, so nothing happens.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class ScaleAnimationRunner implements Runnable {
    private NE_GridActivity activity;

    ScaleAnimationRunner(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    @Override
    public final void run() {
        try {
            this.activity.currentSlot.getMenuButton().startAnimation(AnimationUtils.loadAnimation(this.activity.getBaseContext(), R.anim.scale_press));
        } catch (NullPointerException e) {
        }
    }
}
