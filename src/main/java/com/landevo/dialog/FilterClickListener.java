/*
 * Holds the bitmap shown in the tint dialog. OK passes either that bitmap or a tinted copy, always
 * with the dialog's alpha. It marks the dialog confirmed before dismissing it, on both paths.
 */
package com.landevo.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * OK of the tint dialog once a bitmap is shown: hands the tinted bitmap and alpha to the dialog
 * callback, marks the dialog confirmed, then dismisses it.
 */
final class FilterClickListener implements View.OnClickListener {
	private ImageEditDialog dialog;
	private final Bitmap source;

	FilterClickListener(ImageEditDialog dialog, Bitmap bitmap) {
		this.dialog = dialog;
		this.source = bitmap;
	}

	@Override
	public final void onClick(View view) {
		// -1 means no color chosen: the source bitmap is passed on as is.
		if (this.dialog.selectedColor == -1) {
			this.dialog.callback.onFilterApplied(this.source, this.dialog.alpha);
			ImageEditDialog.markConfirmed(this.dialog, true);
			this.dialog.dismiss();
			return;
		}
		// The filter is drawn onto a mutable ARGB_8888 copy, so the source stays unchanged.
		Bitmap tinted = this.source.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint();
		// The selected colour becomes a colour filter on the paint, and drawing the copy onto its
		// own canvas through that paint tints it in place.
		ImageEditDialog.applyPaintFilter(this.dialog, paint, this.dialog.selectedColor);
		new Canvas(tinted).drawBitmap(tinted, 0.0F, 0.0F, paint);
		// The callback runs before dismiss, so the caller already has the bitmap when the dialog
		// closes.
		this.dialog.callback.onFilterApplied(tinted, this.dialog.alpha);
		ImageEditDialog.markConfirmed(this.dialog, true);
		this.dialog.dismiss();
	}
}
