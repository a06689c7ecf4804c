/*
 * Pinch handler that multiplies NE_BlurActivity's current sticker scale by each gesture's factor,
 * kept between 0.1 and 10.
 */
package com.landevo.main;

import android.view.ScaleGestureDetector;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
	  private NE_BlurActivity activity;
	  
	  public ZoomScaleListener(NE_BlurActivity activity)
	  {
	    this.activity = activity;
	  }
	  
	  public final boolean onScale(ScaleGestureDetector detector)
	  {
	    try
	    {
	      // Example: a scale of 8 times a factor of 1.5 gives 12, clamped to 10; any exception,
	      // such as no current sticker, is ignored.
	      activity.currentSticker.setScale(Math.max(0.1F, Math.min(activity.currentSticker.getScale() * detector.getScaleFactor(), 10.0F)));
	    }
	    catch (Exception e) {}
	    return true;
	  }
	}
