package com.landevo.main;

import android.graphics.RectF;

import com.landevo.model.SlotView;
import com.view.imagezoom.OnDrawableRectListener;

final class ZoomRectListener implements OnDrawableRectListener {
   private final SlotView item;

    ZoomRectListener(NE_GridActivity activity, SlotView item) {
        this.item = item;
    }

    // zooms in (at most 4x) so the image fills the view, then stops listening
    @Override
    public final void onDrawableRect(RectF rect) {
        if(this.item.getImageView().getMeasuredWidth() > rect.right - rect.left) {
            float scale = this.item.getImageView().getMeasuredWidth() / (rect.right - rect.left);
            if(scale > 4.0F) {
                scale = 4.0F;
            }

            this.item.getImageView().zoomTo(scale, rect.right / 2.0F, 0.0F, true);
        }

        // When both axes are short, this height zoom runs last, and only when its scale is the
        // larger one, which then replaces the width one.
        if(this.item.getImageView().getMeasuredHeight() > rect.bottom - rect.top
                && this.item.getImageView().getMeasuredHeight() / (rect.bottom - rect.top) > this.item.getImageView().getMeasuredWidth() / (rect.right - rect.left)) {
            float scale = this.item.getImageView().getMeasuredHeight() / (rect.bottom - rect.top);
            if(scale > 4.0F) {
                scale = 4.0F;
            }

            this.item.getImageView().zoomTo(scale, rect.right / 2.0F, 0.0F, true);
        }

        // Clearing the listener means the fit is applied only on the first rect report.
        this.item.getImageView().setOnDrawableRectListener(null);
    }
}
