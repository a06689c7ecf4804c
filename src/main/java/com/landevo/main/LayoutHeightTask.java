/*
 * Sets extraSpace to half of the layout height that exceeds screenWidth, using integer division.
 * For example, height 1500 and width 1080 give (1500 - 1080) / 2 = 210.
 */
package com.landevo.main;

import android.widget.RelativeLayout;

final class LayoutHeightTask implements Runnable {

	private NE_BlurActivity activity;
	private RelativeLayout layout;

	LayoutHeightTask(NE_BlurActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public final void run() {
		activity.extraSpace = layout.getHeight() - activity.screenWidth;
		activity.extraSpace = activity.extraSpace / 2;
	}
}
