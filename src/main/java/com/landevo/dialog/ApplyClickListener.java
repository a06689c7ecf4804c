/*
 * Handles the edit dialog's OK click by sending a bitmap to the dialog's callback, marking the
 * dialog confirmed and closing it.
 */
package com.landevo.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

final class ApplyClickListener implements View.OnClickListener {
	private BitmapReadyListener parent;
	private final Bitmap source;

	ApplyClickListener(BitmapReadyListener parent,
			Bitmap bitmap) {
		this.parent = parent;
		this.source = bitmap;
	}

	@Override
	public final void onClick(View view) {
		// When selectedColor is -1, the loaded bitmap is passed on unchanged together with the
		// current alpha.
		if (this.parent.dialog.selectedColor == -1) {
			this.parent.dialog.callback.onFilterApplied(this.source,
					this.parent.dialog.alpha);
			ImageEditDialog.markConfirmed(this.parent.dialog, true);
			this.parent.dialog.dismiss();
			return;
		}
		// The copy is mutable ARGB_8888 so that a Canvas can draw into it, and the loaded source
		// bitmap itself is not altered.
		Bitmap tinted = this.source.copy(
				Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint();
		if (this.parent.dialog.selectedColor != -1) {
			ImageEditDialog.applyPaintFilter(this.parent.dialog,
					paint, this.parent.dialog.selectedColor);
		}
		new Canvas(tinted).drawBitmap(
				tinted, 0.0F, 0.0F, paint);
		this.parent.dialog.callback.onFilterApplied(tinted,
				this.parent.dialog.alpha);
		ImageEditDialog.markConfirmed(this.parent.dialog, true);
		this.parent.dialog.dismiss();
	}
}
