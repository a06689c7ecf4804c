/*
 * Seek-bar listener for the outer border. Each move stores the value in border2Size and replaces
 * the layout container's LinearLayout params. Releasing the thumb saves the value under
 * KEY_BORDER2_SIZE. The height is rebuilt on every move because the new params replace the old
 * ones entirely.
 */
package com.landevo.main;

import android.widget.LinearLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

final class BorderSeekBar2Listener implements OnSeekBarChangeListener {
    private BorderSettingsListener owner;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    BorderSeekBar2Listener(BorderSettingsListener borderSettingsListener) {
        this.owner = borderSettingsListener;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Only the stop event writes to settings, so the intermediate values seen while dragging
        // are not saved.
        this.owner.activity.settings.putInt("KEY_BORDER2_SIZE", this.owner.activity.border2Size);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        this.owner.activity.border2Size = i;
        LayoutParams layoutParams;
        // Height by pendingIndex: 0 gives screenWidth, 1 gives screenWidth + halfSpareHeight (e.g.
        // 1080 + 120 = 1200), 3 gives fixedHeight, and others fill by weight 1.
        if (this.owner.activity.pendingIndex == 0) {
            layoutParams = new LayoutParams(-1, this.owner.activity.screenWidth, 0.0f);
        } else if (this.owner.activity.pendingIndex == 1) {
            layoutParams = new LayoutParams(-1, this.owner.activity.screenWidth + this.owner.activity.halfSpareHeight, 0.0f);
        } else if (this.owner.activity.pendingIndex == 3) {
            layoutParams = new LayoutParams(-1, this.owner.activity.fixedHeight, 0.0f);
        } else {
            layoutParams = new LayoutParams(-1, 0, 1.0f);
        }
        // Visibility 0 is View.VISIBLE. When the caption is shown, the bottom margin is dropped so
        // the caption sits directly under the container; for example, progress 12 gives margins
        // 12, 12, 12, 0, and a hidden caption gives 12 on all sides.
        if (this.owner.activity.captionView.getVisibility() == 0) {
            layoutParams.setMargins(this.owner.activity.border2Size, this.owner.activity.border2Size, this.owner.activity.border2Size, 0);
        } else {
            layoutParams.setMargins(this.owner.activity.border2Size, this.owner.activity.border2Size, this.owner.activity.border2Size, this.owner.activity.border2Size);
        }
        this.owner.activity.layoutContainer.setLayoutParams(layoutParams);
    }
}
