/*
 * Handles the frame/sticker mode radio group. Frame mode checks hideLayerToggle and hides the
 * layer list and panel. Sticker mode unchecks it and shows them, and when no stickers exist it
 * warns the user and schedules a switch back to frame mode.
 */
package com.landevo.main;

import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;

final class ModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final NE_GridActivity activity;

    ModeCheckedListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.rdiFrame) {
            this.activity.hideLayerToggle.setChecked(true);
            PhotoUtils.setVisibilityIfChanged(this.activity.layerList, View.GONE);
            PhotoUtils.setVisibilityIfChanged(this.activity.panel, View.GONE);
        } else if(checkedId == R.id.rdiStickee) {
            // The sticker views are still shown below. After 2000 ms, on the Handler of the thread
            // that made this call, DelayedStickerHintRunnable switches back to frame mode.
            if(this.activity.stickers.size() == 0) {
                Toast.makeText(this.activity.getBaseContext(), "no have sticker", Toast.LENGTH_LONG).show();
                (new Handler()).postDelayed(new DelayedStickerHintRunnable(this), 2000L);
            }

            this.activity.hideLayerToggle.setChecked(false);
            PhotoUtils.setVisibilityIfChanged(this.activity.layerList, View.VISIBLE);
            PhotoUtils.setVisibilityIfChanged(this.activity.panel, View.VISIBLE);
        }

    }
}
