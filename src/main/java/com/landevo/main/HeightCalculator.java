/*
 * Runnable meant to run after the layout is measured. It stores half of the height beyond a
 * screen-width square: a height of 1500 and a width of 1080 give halfSpareHeight 210, with integer
 * division truncating.
 */
package com.landevo.main;

import android.widget.RelativeLayout;

final class HeightCalculator implements Runnable {
    private NE_GridActivity activity;
   private final RelativeLayout layout;

    HeightCalculator(NE_GridActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        activity.halfSpareHeight = this.layout.getHeight() - activity.screenWidth;
        activity.halfSpareHeight = activity.halfSpareHeight / 2;
    }
}
