/*
 * Delayed step after a slot photo loads: it plays the press animation on the current slot's menu
 * button and does nothing if the slot or the button is null by then.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class PressAnimationRunnable4 implements Runnable {

	private PhotoLoadTask2 task;



	PressAnimationRunnable4(PhotoLoadTask2 task) { this.task = task; }



	@Override public final void run() {

		try { task.activity.currentSlot.getMenuButton().startAnimation(AnimationUtils.loadAnimation(task.activity.getBaseContext(), R.anim.scale_press)); }

		catch (NullPointerException e) { }

	}

}
