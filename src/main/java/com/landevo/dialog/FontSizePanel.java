/*
 * Builds the same size list as FontSizeClickListener, but reads CaptionDialog's context and
 * fontSize; picks go to FontSizeItemListener.
 */
package com.landevo.dialog;

import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

/**
 * Font size button of the caption dialog: lists the sizes and applies the chosen one through
 * FontSizeItemListener.
 */
final class FontSizePanel implements View.OnClickListener {
	final CaptionDialog editor;
	private Button sizeButton;

	FontSizePanel(CaptionDialog editor, Button sizeButton) {
		this.editor = editor;
		this.sizeButton = sizeButton;
	}

	@Override
	public final void onClick(View v) {
		// Sizes 10 to 60; the current one is highlighted.
		List sizes = new ArrayList();
		for (int size = 10; size <= 60; size++) {
			sizes.add(String.valueOf(size));
		}
		FontsDialog sizeDialog = new FontsDialog(editor.context, sizes,
				new FontSizeItemListener(this, sizes, sizeButton));
		// A stored size of 36 is found at index 26; a size outside 10 to 60 keeps the default
		// selection.
		int current = sizes.indexOf(String.valueOf(editor.fontSize));
		if (current >= 0) {
			sizeDialog.selectedIndex = current;
		}
		sizeDialog.show();
	}
}
