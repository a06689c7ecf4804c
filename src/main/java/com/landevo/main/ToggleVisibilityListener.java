/*
 * Keeps the layer toggle and the mode radios in step. Checking the toggle hides the drag list and
 * the sticker container and selects the frame radio. Unchecking shows them and selects the sticker
 * radio.
 */
package com.landevo.main;

import android.view.View;
import android.widget.CompoundButton;

final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	private NE_BlurActivity activity;

	ToggleVisibilityListener(NE_BlurActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.dragListView, View.GONE);
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.container, View.GONE);
			// If this checks the frame radio, ModeRadioListener sets the toggle to the state it
			// already has. CompoundButton reports only real changes, so the calls do not loop.
			activity.selectMode(activity.frameRadio);
		} else {
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.dragListView, View.VISIBLE);
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.container, View.VISIBLE);
			activity.selectMode(activity.stickerRadio);
		}
	}
}
