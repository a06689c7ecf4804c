/*
 * Connects the alpha seek bar, which GridItemListener.onPickedAt wires up on first use, to the
 * overlay image's opacity. Only progress changes have any effect.
 */
package com.landevo.main;

import android.os.Build;
import android.widget.SeekBar;

final class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
   private GridItemListener owner;

    AlphaSeekListener(GridItemListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The raw progress is passed to setAlpha. Below API 11 the bar still moves but the overlay
        // keeps its opacity.
        if(Build.VERSION.SDK_INT >= 11) {
            this.owner.activity.overlayImage.setAlpha(progress);
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
    }
}
