/*
 * Delayed runnable from PhotoLoadTask that plays the scale_press animation on the menu button of
 * whatever currentSlot is when it runs; a null slot is ignored by the catch.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class PressAnimationRunnable2 implements Runnable {

    private PhotoLoadTask task;

    @Override
    public final void run()
    {
        try
        {
            task.activity.currentSlot.getMenuButton().startAnimation(AnimationUtils.loadAnimation(task.activity.getBaseContext(), R.anim.scale_press));
        }
        catch(NullPointerException nullpointerexception) { }
    }

    PressAnimationRunnable2(PhotoLoadTask asynctask)
    {
        task = asynctask;
    }
}
