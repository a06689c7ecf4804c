package com.landevo.dialog;

import android.widget.SeekBar;

/**
 * Same as AlphaSeekListener, but holds the dialog directly instead of going through
 * BitmapReadyListener.
 */
final class DialogAlphaListener implements SeekBar.OnSeekBarChangeListener {
	private ImageEditDialog dialog;

	DialogAlphaListener(ImageEditDialog paramImageEditDialog) {
		this.dialog = paramImageEditDialog;
	}

	@Override
	public final void onProgressChanged(SeekBar paramSeekBar, int paramInt,
			boolean paramBoolean) {
		this.dialog.imageView.setAlpha(paramInt);
		this.dialog.alpha = paramInt;
	}

	@Override
	public final void onStartTrackingTouch(SeekBar paramSeekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar paramSeekBar) {
	}
}
