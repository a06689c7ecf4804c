/*
 * Rebuilds the caption and the grid sizing whenever the caption text or shadow option changes.
 * Non-empty text shows and styles the caption view; empty text hides it. Both paths then reset the
 * overlay and frame to fill their parent, recompute the layout container's height from
 * pendingIndex, choose margins by caption visibility, and re-initialise every slot. Every change
 * marks the collage as unsaved through setSaveStatus(false).
 */
package com.landevo.main;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.landevo.dialog.OnEditChangeListener;
import com.landevo.funstion.PhotoUtils;
import com.landevo.model.SlotView;

import java.util.Iterator;

final class CaptionInputListener implements OnEditChangeListener {
   private NE_GridActivity activity;

    CaptionInputListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEditChanged(EditText input, boolean shadow) {
        // Trimming means input that is only whitespace counts as empty and takes the hide branch.
        String text = input.getText().toString().trim();
        FrameLayout.LayoutParams frameParams;
        if(text != null && !text.equals("")) {
            PhotoUtils.setVisibilityIfChanged(this.activity.captionView, 0);
            this.activity.captionView.setText(text);
            this.activity.setSaveStatus(false);
            this.activity.captionView.setTypeface(input.getTypeface());
            this.activity.captionView.setGravity(input.getGravity());
            // The caption size comes from settings and defaults to 20 when nothing has been
            // stored.
            this.activity.captionView.setTextSize(this.activity.settings.getInt("KEY_CAPTION_SIZE", 20));
            this.activity.captionView.setTextColor(input.getTextColors());
            // One shared params object makes both the overlay and the frame image fill the whole
            // panel again.
            frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.activity.overlayImage.setLayoutParams(frameParams);
            this.activity.frameImage.setLayoutParams(frameParams);
            if(shadow) {
                // Radius 2 with a 1 px offset draws the shadow. The else branch keeps the same
                // colour but uses radius 0, which removes the shadow.
                this.activity.captionView.setShadowLayer(2.0F, 1.0F, 1.0F, -12303292);
            } else {
                this.activity.captionView.setShadowLayer(0.0F, 0.0F, 0.0F, -12303292);
            }

            LinearLayout.LayoutParams params;
            // pendingIndex selects the container height. 0 gives a square of screenWidth, for
            // example 1080 high on a 1080-wide screen. 1 adds halfSpareHeight. 3 uses fixedHeight.
            // Any other value uses weight 1, so the container takes whatever height is left over.
            if(this.activity.pendingIndex == 0) {
                 params = new LinearLayout.LayoutParams(-1, this.activity.screenWidth, 0.0F);
            } else if(this.activity.pendingIndex == 1) {
                params = new LinearLayout.LayoutParams(-1, this.activity.screenWidth + this.activity.halfSpareHeight, 0.0F);
            } else if(this.activity.pendingIndex == 3) {
                params = new LinearLayout.LayoutParams(-1, this.activity.fixedHeight, 0.0F);
            } else {
                params = new LinearLayout.LayoutParams(-1, 0, 1.0F);
            }

            // When the caption is visible, the bottom margin is 0 and the other three sides keep
            // border2Size; otherwise all four sides get border2Size.
            if(this.activity.captionView.getVisibility() == 0) {
                params.setMargins(this.activity.border2Size, this.activity.border2Size, this.activity.border2Size, 0);
            } else {
                params.setMargins(this.activity.border2Size, this.activity.border2Size, this.activity.border2Size, this.activity.border2Size);
            }

            this.activity.layoutContainer.setLayoutParams(params);
            // Slots are re-initialised after the container is resized so that their images and
            // text follow the new size.
            Iterator slotIterator = this.activity.currentLayout.getSlots().iterator();

            while(slotIterator.hasNext()) {
                SlotView slot = (SlotView)slotIterator.next();
                this.activity.initSlotImageAndText(slot, false);
            }

        } else {
            // 8 is View.GONE, so the caption also gives up its space in the layout.
            PhotoUtils.setVisibilityIfChanged(this.activity.captionView, 8);
            this.activity.setSaveStatus(false);
            frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.activity.overlayImage.setLayoutParams(frameParams);
            this.activity.frameImage.setLayoutParams(frameParams);
            LinearLayout.LayoutParams params;
            if(this.activity.pendingIndex == 0) {
                params = new LinearLayout.LayoutParams(-1, this.activity.screenWidth, 0.0F);
            } else if(this.activity.pendingIndex == 1) {
                params = new LinearLayout.LayoutParams(-1, this.activity.screenWidth + this.activity.halfSpareHeight, 0.0F);
            } else if(this.activity.pendingIndex == 3) {
                params = new LinearLayout.LayoutParams(-1, this.activity.fixedHeight, 0.0F);
            } else {
                params = new LinearLayout.LayoutParams(-1, 0, 1.0F);
            }

            // The caption was just hidden, so this normally takes the all-four-margins branch.
            if(this.activity.captionView.getVisibility() == 0) {
                params.setMargins(this.activity.border2Size, this.activity.border2Size, this.activity.border2Size, 0);
            } else {
                params.setMargins(this.activity.border2Size, this.activity.border2Size, this.activity.border2Size, this.activity.border2Size);
            }

            this.activity.layoutContainer.setLayoutParams(params);
            Iterator slotIterator = this.activity.currentLayout.getSlots().iterator();

            while(slotIterator.hasNext()) {
                SlotView slot = (SlotView)slotIterator.next();
                this.activity.initSlotImageAndText(slot, false);
            }

        }
    }
}
