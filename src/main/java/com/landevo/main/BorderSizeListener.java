/*
 * Resizes the content area live as the border seek bar moves, and stores the size when the drag
 * ends. Each progress value becomes borderSize, and the content layout params are then rebuilt for
 * the current layout mode with that size as margins.
 */
package com.landevo.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

final class BorderSizeListener implements SeekBar.OnSeekBarChangeListener {
    private BorderSeekBarBinder owner;

    BorderSizeListener(BorderSeekBarBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Only the value at drag end is persisted, under the blur border key; moves in between
        // change the layout but not the stored setting.
        this.owner.activity.prefs.putInt("KEY_BORDER2_SIZEblur", this.owner.activity.borderSize);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.owner.activity.borderSize = progress;
        LinearLayout.LayoutParams params;
        // Width is always match parent (-1). Height depends on the mode: mode 0 uses screenWidth,
        // 1 uses screenWidth plus extraSpace, 3 uses fixedHeight, and any other mode uses height 0
        // with weight 1.
        if(this.owner.activity.layoutMode == 0) {
            params = new LinearLayout.LayoutParams(-1, this.owner.activity.screenWidth, 0.0F);
        } else if(this.owner.activity.layoutMode == 1) {
            params = new LinearLayout.LayoutParams(-1, this.owner.activity.screenWidth + this.owner.activity.extraSpace, 0.0F);
        } else if(this.owner.activity.layoutMode == 3) {
            params = new LinearLayout.LayoutParams(-1, this.owner.activity.fixedHeight, 0.0F);
        } else {
            params = new LinearLayout.LayoutParams(-1, 0, 1.0F);
        }

        // While the menu shows, the bottom margin stays 0. For example, progress 12 in mode 1 with
        // screenWidth 1080 and extraSpace 200 gives height 1280 and margins 12, 12, 12, 0.
        if(this.owner.activity.menuLayout.getVisibility() == View.VISIBLE) {
            params.setMargins(this.owner.activity.borderSize, this.owner.activity.borderSize, this.owner.activity.borderSize, 0);
        } else {
            params.setMargins(this.owner.activity.borderSize, this.owner.activity.borderSize, this.owner.activity.borderSize, this.owner.activity.borderSize);
        }

        this.owner.activity.contentLayout.setLayoutParams(params);
    }
}
