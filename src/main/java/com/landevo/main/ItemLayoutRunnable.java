/*
 * Fills the first two slots for the blur view: slot 1 shows blurBitmap unchanged and centered,
 * slot 0 a copy blurred at blurLevel, each with its label cleared, unclickable and colored
 * borderColor. It ends by closing the progress dialog if showing, and needs at least two slots.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.landevo.model.SlotView;

final class ItemLayoutRunnable implements Runnable
{
    private NE_BlurActivity activity;
    
    @Override
    public final void run() {
        final SlotView right = (SlotView) this.activity.slotLayout.getSlots().get(1);
        right.getImageView().setImageBitmap(this.activity.blurBitmap);
        // A tenth of the screen per weight unit: 1080 px with weight 4 gives 4320 / 10 = 432 px;
        // -1 is MATCH_PARENT for the height.
        right.getImageView().setLayoutParams(new LinearLayout.LayoutParams(this.activity.screenWidth * right.getWeight() / 10, -1));
        right.getTextView().setOnClickListener(null);
        right.getTextView().setText("");
        right.getTextView().setBackgroundColor(this.activity.borderColor);
        right.getImageView().setScaleType(ImageView.ScaleType.CENTER);
        final SlotView left = (SlotView) this.activity.slotLayout.getSlots().get(0);
        // the first slot shows the blurred version of the bitmap
        final Bitmap filteredBitmap = new com.d.a.Blur().blur(this.activity.blurBitmap, this.activity.blurLevel);
        left.getImageView().setImageBitmap(filteredBitmap);
        
        left.getTextView().setOnClickListener(null);
        left.getTextView().setText("");
        left.getTextView().setBackgroundColor(this.activity.borderColor);
        NE_BlurActivity.setSlotEnabled(this.activity, left, true);
        left.getImageView().setScaleType(this.activity.scaleType);
        
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }
    
    ItemLayoutRunnable(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
