/*
 * Mirrors alpha seek bar changes onto the edit dialog, reaching it through its BitmapReadyListener
 * parent; touch start and stop are ignored.
 */
package com.landevo.dialog;

import android.widget.SeekBar;

final class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	private BitmapReadyListener parent;

	AlphaSeekListener(BitmapReadyListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The preview fades at once, and the same progress is stored in dialog.alpha, which
		// ApplyClickListener later passes to the callback.
		this.parent.dialog.imageView.setAlpha(progress);
		this.parent.dialog.alpha = progress;
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
