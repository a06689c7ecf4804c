/*
 * Toggles a shadow on CaptionDialog's text input as its checkbox changes, and saves the checked
 * state under KEY_SHADOW.
 */
package com.landevo.dialog;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.landevo.funstion.PreferencesHelper;

final class ShadowCheckListener implements CompoundButton.OnCheckedChangeListener {
	private CaptionDialog settings;

	ShadowCheckListener(CaptionDialog settings) {
		this.settings = settings;
	}

	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		// The shadow is black (ARGB); checked gives radius 2 offset 1 pixel right and down, while
		// unchecked uses radius 0, which removes the shadow layer.
		int shadowColor = -16777216;
		if (checked) {
			TextView shadowText = this.settings.textInput;
			float radius = 2.0F;
			float offset = 1.0F;
			shadowText.setShadowLayer(radius, offset, offset, shadowColor);
		} else {
			TextView plainText = this.settings.textInput;
			float zero = 0.0F;
			plainText.setShadowLayer(zero, zero, zero, shadowColor);
		}

		PreferencesHelper preferencesHelper = this.settings.prefs;
		preferencesHelper.saveBoolean("KEY_SHADOW", checked);
	}
}
