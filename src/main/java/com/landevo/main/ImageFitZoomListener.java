package com.landevo.main;

import android.graphics.RectF;

import com.landevo.model.SlotView;
import com.view.imagezoom.OnImageRectListener;

final class ImageFitZoomListener implements OnImageRectListener {
    private SlotView slot;

    ImageFitZoomListener(NE_BlurActivity activity, SlotView slot) {
        this.slot = slot;
    }

    // zooms in so the image covers the view (at most 4x), then stops listening
    @Override
    public final void onImageRect(RectF rect) {
        // A zoom happens only when the measured view is larger than the image rect. For example,
        // 1080 px over 540 px gives 2.0, and ratios above 4 are cut to 4.
        if(this.slot.getImageView().getMeasuredWidth() > rect.right - rect.left) {
            float widthScale = (float)this.slot.getImageView().getMeasuredWidth() / (rect.right - rect.left);
            if(widthScale > 4.0F) {
                widthScale = 4.0F;
            }

            this.slot.getImageView().zoomTo(widthScale, rect.right / 2.0F, 0.0F, true);
        }

        if(this.slot.getImageView().getMeasuredHeight() > rect.bottom - rect.top
                && this.slot.getImageView().getMeasuredHeight() / (rect.bottom - rect.top) > this.slot.getImageView().getMeasuredWidth() / (rect.right - rect.left)) {
            float heightScale = (float)this.slot.getImageView().getMeasuredHeight() / (rect.bottom - rect.top);
            if(heightScale > 4.0F) {
                heightScale = 4.0F;
            }

            // If both checks pass, this height zoom is the larger one and replaces the width zoom.
            this.slot.getImageView().zoomTo(heightScale, rect.right / 2.0F, 0.0F, true);
        }

        // Removing the listener makes the fit run only once, on the first reported rect.
        this.slot.getImageView().setOnImageRectListener(null);
    }
}
