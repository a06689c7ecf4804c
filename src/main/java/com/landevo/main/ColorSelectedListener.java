/*
 * Applies a color picked for the background. It stores the color in bgColor and tints the
 * container's parent, the slot frames, the empty panel, the caption view and framegg with a
 * MULTIPLY filter. It also colors slot captions and resets slot margins to borderSize. The layout
 * id decides whether every slot or only slots 0 and 1 are updated, and setSaveStatus(false) is
 * called afterwards.
 */
package com.landevo.main;

import android.graphics.PorterDuff.Mode;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.SlotView;
import com.landevo.dialog.OnColorSelectedListener;

import java.util.List;

final class ColorSelectedListener implements OnColorSelectedListener {
    private BackgroundColorPickerListener owner;

    ColorSelectedListener(BackgroundColorPickerListener backgroundColorPickerListener) {
        this.owner = backgroundColorPickerListener;
    }

    @Override
    public final void onColorSelected(int i) {
        this.owner.activity.bgColor = i;
        ((LinearLayout) this.owner.activity.layoutContainer.getParent()).getBackground().setColorFilter(this.owner.activity.bgColor, Mode.MULTIPLY);
        // Ids outside 1000 to 1100, for example 5 or 1200, update every slot the same way. Ids
        // inside that range handle slots 0 and 1 separately, so those layouts must hold at least
        // two slots.
        if (this.owner.activity.currentLayout.getLayoutId() < 1000 || this.owner.activity.currentLayout.getLayoutId() > 1100) {
            for (SlotView slotView : (List<SlotView>) this.owner.activity.currentLayout.getSlots()) {
                // The frame's background is replaced with defaultBorder before tinting, so the
                // filter applies to that drawable and not to whatever was there before.
                slotView.getFrame().setBackgroundResource(this.owner.activity.defaultBorder);
                slotView.getFrame().getBackground().setColorFilter(this.owner.activity.bgColor, Mode.MULTIPLY);
                slotView.getTextView().setBackgroundColor(this.owner.activity.bgColor);
                // Margins are rebuilt from borderSize, so after a color change the slots keep the
                // size set by the inner border seek bar.
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(this.owner.activity.borderSize, this.owner.activity.borderSize, this.owner.activity.borderSize, this.owner.activity.borderSize);
                slotView.getFrame().setLayoutParams(layoutParams);
                slotView.getTextView().setLayoutParams(layoutParams);
                ((HorizontalScrollView) slotView.getImageView().getParent().getParent()).setLayoutParams(layoutParams);
                slotView.getImageView().setScaleType(ScaleType.CENTER_CROP);
                NE_GridActivity.applySlotBorder(this.owner.activity, slotView, false);
            }
        } else {
            ((SlotView) this.owner.activity.currentLayout.getSlots().get(0)).getFrame().setBackgroundResource(this.owner.activity.defaultBorder);
            ((SlotView) this.owner.activity.currentLayout.getSlots().get(0)).getFrame().getBackground().setColorFilter(this.owner.activity.bgColor, Mode.MULTIPLY);
            ((SlotView) this.owner.activity.currentLayout.getSlots().get(1)).getFrame().getBackground().setColorFilter(this.owner.activity.bgColor, Mode.MULTIPLY);
            ((SlotView) this.owner.activity.currentLayout.getSlots().get(0)).getTextView().setBackgroundColor(this.owner.activity.bgColor);
            ((SlotView) this.owner.activity.currentLayout.getSlots().get(1)).getTextView().setBackgroundColor(this.owner.activity.bgColor);
            // In the 1000 to 1100 range only slot 0 gets margins and applySlotBorder with true.
            // Slot 1 keeps its current frame drawable, gets only the tint, and shows its image
            // centered without scaling.
            LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams2.setMargins(this.owner.activity.borderSize, this.owner.activity.borderSize, this.owner.activity.borderSize, this.owner.activity.borderSize);
            ((SlotView) this.owner.activity.currentLayout.getSlots().get(0)).getFrame().setLayoutParams(layoutParams2);
            ((SlotView) this.owner.activity.currentLayout.getSlots().get(0)).getTextView().setLayoutParams(layoutParams2);
            ((HorizontalScrollView) ((SlotView) this.owner.activity.currentLayout.getSlots().get(0)).getImageView().getParent().getParent()).setLayoutParams(layoutParams2);
            NE_GridActivity.applySlotBorder(this.owner.activity, (SlotView) this.owner.activity.currentLayout.getSlots().get(0), true);
            ((SlotView) this.owner.activity.currentLayout.getSlots().get(1)).getImageView().setScaleType(ScaleType.CENTER);
        }
        // emptyPanel is looked up by id again on every call and cached in the activity field
        // before it is tinted.
        this.owner.activity.emptyPanel = (FrameLayout) this.owner.activity.findViewById(R.id.mainpanelsub);
        this.owner.activity.emptyPanel.getBackground().setColorFilter(this.owner.activity.bgColor, Mode.MULTIPLY);
        this.owner.activity.captionView.getBackground().setColorFilter(this.owner.activity.bgColor, Mode.MULTIPLY);
        this.owner.activity.setSaveStatus(false);
        // A missing framegg view or background throws a NullPointerException, which is ignored;
        // because this step runs last, a failure here skips nothing else.
        try {
            this.owner.activity.findViewById(R.id.framegg).getBackground().setColorFilter(this.owner.activity.bgColor, Mode.MULTIPLY);
        } catch (NullPointerException e) {
        }
    }
}
