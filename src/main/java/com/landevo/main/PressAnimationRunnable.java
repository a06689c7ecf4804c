/*
 * Runnable that starts the scale_press animation on the current slot's menu button.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class PressAnimationRunnable implements Runnable
{
    private NE_BlurActivity activity;
    
    @Override
    public final void run() {
        // A missing current slot or a null menu button throws a NullPointerException, which is
        // caught so nothing animates.
        try {
            this.activity.currentSlot.getMenuButton().startAnimation(AnimationUtils.loadAnimation(this.activity.getBaseContext(), R.anim.scale_press));
        }
        catch (NullPointerException ex) {}
    }
    
    PressAnimationRunnable(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
