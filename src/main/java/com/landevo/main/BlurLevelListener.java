package com.landevo.main;

import android.widget.SeekBar;

/**
 * The blur level bar: the background slot is blurred again with the new radius.
 */
final class BlurLevelListener implements SeekBar.OnSeekBarChangeListener {
	private NE_BlurActivity activity;

	BlurLevelListener(NE_BlurActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.blurLevel = progress;
		// Until the photo has been loaded there is nothing to blur again.
		if (activity.blurBitmap != null) {
			NE_BlurActivity.applyBlurBitmap(activity);
			activity.setSaved(false);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
