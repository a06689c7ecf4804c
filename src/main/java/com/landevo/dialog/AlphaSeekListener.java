package com.landevo.dialog;

import android.widget.SeekBar;

/**
 * Mirrors the seek bar into both the preview and dialog.alpha, the value later passed to onApply.
 */
final class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	private BitmapReadyListener parent;

	AlphaSeekListener(BitmapReadyListener paramBitmapReadyListener) {
		this.parent = paramBitmapReadyListener;
	}

	@Override
	public final void onProgressChanged(SeekBar paramSeekBar, int paramInt,
			boolean paramBoolean) {
		// ImageView.setAlpha(int) takes 0..255, the same range as the seek bar.
		this.parent.dialog.imageView.setAlpha(paramInt);
		this.parent.dialog.alpha = paramInt;
	}

	@Override
	public final void onStartTrackingTouch(SeekBar paramSeekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar paramSeekBar) {
	}
}
