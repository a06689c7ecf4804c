/*
 * Maps a size-menu action id to a text size for TattooTextDialog. It saves the size under
 * "KEY_MTattooTEXTSIZE", shows the number on the size button and applies it to the text input.
 */
package com.landevo.main;

import com.landevo.menu.ActionSelectListener;

final class TextSizeChangeListener implements ActionSelectListener {

	private TattooTextDialog owner;

	TextSizeChangeListener(TattooTextDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onActionSelected(int id) {
		// Ids 1 to 11 map to 20 through 70 in steps of 5, then 12 maps to 90, 13 to 110 and 14 to
		// 140; for example, id 4 gives 35. An unknown id keeps the current size, but that size is
		// still saved and reapplied.
		if (id == 1) {
			owner.textSize = 20;
		}
		if (id == 2) {
			owner.textSize = 25;
		}
		if (id == 3) {
			owner.textSize = 30;
		}
		if (id == 4) {
			owner.textSize = 35;
		}
		if (id == 5) {
			owner.textSize = 40;
		}
		if (id == 6) {
			owner.textSize = 45;
		}
		if (id == 7) {
			owner.textSize = 50;
		}
		if (id == 8) {
			owner.textSize = 55;
		}
		if (id == 9) {
			owner.textSize = 60;
		}
		if (id == 10) {
			owner.textSize = 65;
		}
		if (id == 11) {
			owner.textSize = 70;
		}
		if (id == 12) {
			owner.textSize = 90;
		}
		if (id == 13) {
			owner.textSize = 110;
		}
		if (id == 14) {
			owner.textSize = 140;
		}
		owner.prefs.saveInt("KEY_MTattooTEXTSIZE", owner.textSize);
		this.owner.sizeButton.setText(new StringBuilder(String.valueOf(owner.textSize)).toString());
		// TextView.setTextSize with a single argument treats the value as scaled pixels (sp).
		owner.textInput.setTextSize(this.owner.textSize);
	}
}
