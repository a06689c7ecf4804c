/*
 * Applies a font size chosen by list position: the chosen entry updates the editor's size field, a
 * size button label, a stored preference and the caption view.
 */
package com.landevo.dialog;

import android.widget.Button;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.List;

final class FontSizeItemListener implements OnColorSelectedListener {

	private FontSizePanel owner;
	private List sizes;
	private Button sizeButton;

	FontSizeItemListener(FontSizePanel panel, List sizes,
			Button sizeButton) {
		this.owner = panel;
		this.sizes = sizes;
		this.sizeButton = sizeButton;
	}

	@Override
	public final void onColorSelected(int position) {
		// Each entry must be a String holding an integer; for example sizes ["12","16"] with
		// position 1 gives 16, and the label reads "<FontSize text>: 16".
		owner.editor.fontSize = Integer.valueOf((String) sizes.get(position));
		sizeButton.setText(new StringBuilder(String
				.valueOf(owner.editor.context.getString(R.string.FontSize)))
				.append(": ").append(owner.editor.fontSize).toString());
		owner.editor.prefs.put("KEY_CAPTION_SIZE",
				owner.editor.fontSize);
		owner.editor.captionView.setTextSize(owner.editor.fontSize);
	}
}
