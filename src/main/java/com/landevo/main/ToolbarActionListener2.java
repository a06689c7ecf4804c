/*
 * Maps toolbar action codes to edits of the current slot: 3 and 4 flip its bitmap, 5 rotates it by
 * 45 degrees, 6 requests camera permission and 7 picks a photo. Any other code does nothing.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import com.landevo.funstion.PhotoUtils;
import com.landevo.menu.ActionSelectListener;
import com.view.imagezoom.ImageZoom;

final class ToolbarActionListener2 implements ActionSelectListener {

    private NE_GridActivity activity;

    ToolbarActionListener2(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionSelected(int action) {
        if(action != 3 && action != 4) {
            if(action == 5) {
                if(Build.VERSION.SDK_INT >= 11) {
                    ImageZoom zoom = this.activity.currentSlot.getImageView();
                    // Rotation accumulates across taps (45, 90, 135 and so on), and the same angle
                    // is stored with setRotationAngle so the two values stay in step.
                    float ratate = zoom.getRotation() + 45.0F;
                    zoom.setRotation(ratate);
                    this.activity.currentSlot.getImageView().setRotationAngle(ratate);
                }
            } else if(action == 6) {
                this.activity.requestCameraPermission();
            } else if(action == 7) {
                this.activity.pickPhoto(false);
            }
        } else {
            try {
                // Action 4 passes direction 1 to flipBitmap and action 3 passes 2.
                int direction = action == 4?1:2;
                // If the drawable is not a BitmapDrawable, the cast throws and the exception is
                // swallowed, so the image is left as it was.
                Bitmap source = ((BitmapDrawable)this.activity.currentSlot.getImageView().getDrawable()).getBitmap();
                Bitmap flipped = PhotoUtils.flipBitmap(source, direction);
                if(source != null) {
                    this.activity.currentSlot.getImageView().setImageBitmap(flipped);
                }
            } catch (Exception e) {
                ;
            }

            // Only the flip path marks the work as unsaved, and it does so even when the flip
            // failed.
            this.activity.setSaveStatus(false);
        }

    }
}
