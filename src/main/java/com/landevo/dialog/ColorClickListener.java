/*
 * Each colour button gets its own listener, holding its colour string and the shared preview. The
 * choice is written to the dialog's selectedColor, where -1 means no colour to
 * FilterClickListener.
 */
package com.landevo.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

/**
 * One colour button of the tint dialog. A null colour removes the tint; any other "#rrggbb"
 * becomes the selected colour and tints the preview.
 */
final class ColorClickListener implements View.OnClickListener {
	private ImageEditDialog dialog;
	private final String color;
	private ImageView preview;

	ColorClickListener(ImageEditDialog dialog, String color, ImageView preview) {
		this.dialog = dialog;
		this.color = color;
		this.preview = preview;
	}

	@Override
	public final void onClick(View view) {
		if (this.color == null) {
			this.dialog.selectedColor = -1;
			this.preview.clearColorFilter();
			return;
		}
		// parseColor turns "#rrggbb" into an opaque ARGB int, which then tints the preview through
		// the dialog's filter helper.
		this.dialog.selectedColor = Color.parseColor(this.color);
		ImageEditDialog.applyViewFilter(this.dialog, this.preview, this.dialog.selectedColor);
	}
}
