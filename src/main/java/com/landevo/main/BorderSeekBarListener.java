/*
 * Seek-bar listener for the inner slot border. While dragging, it sets equal margins on each
 * slot's frame, caption text and image scroll container. On release, it saves the size under
 * KEY_BORDER_SIZE and reapplies applySlotBorder to every slot.
 */
package com.landevo.main;

import android.widget.FrameLayout.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.landevo.model.SlotView;

import java.util.List;

final class BorderSeekBarListener implements OnSeekBarChangeListener {
    private BorderSettingsListener owner;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    BorderSeekBarListener(BorderSettingsListener borderSettingsListener) {
        this.owner = borderSettingsListener;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The write is skipped when the progress equals the stored size, so a tap with no movement
        // saves nothing; the borders are still reapplied.
        if (this.owner.activity.borderSize != seekBar.getProgress()) {
            this.owner.activity.borderSize = seekBar.getProgress();
            this.owner.activity.settings.putInt("KEY_BORDER_SIZE", this.owner.activity.borderSize);
        }
        for (SlotView slotView : (List<SlotView>) this.owner.activity.currentLayout.getSlots()) {
            NE_GridActivity.applySlotBorder(this.owner.activity, slotView, false);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Layout ids 1000 to 1100 inclusive get margins on slot 0 only. Any other id, for example
        // 999 or 1101, gets margins on every slot.
        if (this.owner.activity.currentLayout.getLayoutId() < 1000 || this.owner.activity.currentLayout.getLayoutId() > 1100) {
            for (SlotView slotView : (List<SlotView>) this.owner.activity.currentLayout.getSlots()) {
                // Each slot gets a fresh params object shared by its three views, with the raw
                // progress used as a pixel margin on every side.
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(i, i, i, i);
                // The image's grandparent is cast to HorizontalScrollView, so each slot image must
                // sit two levels inside one.
                slotView.getFrame().setLayoutParams(layoutParams);
                slotView.getTextView().setLayoutParams(layoutParams);
                ((HorizontalScrollView) slotView.getImageView().getParent().getParent()).setLayoutParams(layoutParams);
            }
            return;
        }
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams2.setMargins(i, i, i, i);
        ((SlotView) this.owner.activity.currentLayout.getSlots().get(0)).getFrame().setLayoutParams(layoutParams2);
        ((SlotView) this.owner.activity.currentLayout.getSlots().get(0)).getTextView().setLayoutParams(layoutParams2);
        ((HorizontalScrollView) ((SlotView) this.owner.activity.currentLayout.getSlots().get(0)).getImageView().getParent().getParent()).setLayoutParams(layoutParams2);
    }
}
