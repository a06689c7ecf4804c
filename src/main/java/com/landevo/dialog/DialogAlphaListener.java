/*
 * Applies alpha seek bar progress to the edit dialog's preview and stores it in the dialog. It
 * holds the dialog directly instead of going through a parent.
 */
package com.landevo.dialog;

import android.widget.SeekBar;

final class DialogAlphaListener implements SeekBar.OnSeekBarChangeListener {
	private ImageEditDialog dialog;

	DialogAlphaListener(ImageEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		this.dialog.imageView.setAlpha(progress);
		// The stored value is what the apply step later sends along with the bitmap.
		this.dialog.alpha = progress;
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
