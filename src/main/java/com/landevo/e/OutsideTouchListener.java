/*
 * Closes a BasePopup's window when a touch lands outside it, and leaves all other touches to
 * normal handling.
 */
package com.landevo.e;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {
	private BasePopup popup;

	OutsideTouchListener(BasePopup paramBasePopup) {
		this.popup = paramBasePopup;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// 4 is MotionEvent.ACTION_OUTSIDE
		if (paramMotionEvent.getAction() != 4)
			return false;
		// Returning true consumes the outside touch, while other events return false and reach the
		// popup's views.
		this.popup.window.dismiss();
		return true;
	}
}
