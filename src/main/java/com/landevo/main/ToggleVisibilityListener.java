package com.landevo.main;

import android.view.View;
import android.widget.CompoundButton;

final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	private NE_BlurActivity activity;

	ToggleVisibilityListener(NE_BlurActivity activity) {
		this.activity = activity;
	}

	/**
	 * Checked means frame mode: the sticker toolbar and container are hidden and the frame tab is
	 * selected. Unchecked restores both and selects the sticker tab.
	 */
	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.stickerToolbar, View.GONE);
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.stickerContainer, View.GONE);
			activity.selectTab(activity.frameTab);
		} else {
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.stickerToolbar, View.VISIBLE);
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.stickerContainer, View.VISIBLE);
			activity.selectTab(activity.stickerTab);
		}
	}
}
