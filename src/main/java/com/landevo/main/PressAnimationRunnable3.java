/*
 * Plays the press-scale animation on the menu button of NE_GridActivity's current slot. If there
 * is no current slot or button, the NullPointerException is caught and nothing happens.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class PressAnimationRunnable3 implements Runnable
{
	  private NE_GridActivity activity;
	  
	  PressAnimationRunnable3(NE_GridActivity activity)
	  {
	    this.activity = activity;
	  }
	  
	  public final void run() {
	    try
	    {
	      this.activity.currentSlot.getMenuButton().startAnimation(AnimationUtils.loadAnimation(this.activity.getBaseContext(), R.anim.scale_press));
	    }
	    catch (NullPointerException e) {}
	  }
	}
