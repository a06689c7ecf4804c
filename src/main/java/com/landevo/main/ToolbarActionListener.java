/*
 * Applies toolbar actions, chosen by an integer code, to the image of the activity's current slot,
 * or starts camera or gallery input; codes not listed are ignored.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import com.landevo.funstion.PhotoUtils;
import com.landevo.menu.ActionSelectListener;
import com.view.imagezoom.ImageZoom;

final class ToolbarActionListener implements ActionSelectListener
{
    private NE_BlurActivity activity;
    
    @Override
    public final void onActionSelected(final int action) {
        // 3 and 4 flip the image, 5 rotates it by 45 degrees
        if (action == 3 || action == 4) {
            try {
                // Action 4 passes mode 1 to flipBitmap and action 3 passes mode 2.
                final int mod = (action == 4) ? 1 : 2;
                // Throws if the drawable is not a BitmapDrawable; that and any other failure are
                // swallowed, and the photo is still marked unsaved below.
                final Bitmap tempBitmap = ((BitmapDrawable)this.activity.currentSlot.getImageView().getDrawable()).getBitmap();
                final Bitmap bitmap = PhotoUtils.flipBitmap(tempBitmap, mod);
                if (tempBitmap != null) {
                    this.activity.currentSlot.getImageView().setImageBitmap(bitmap);
                }
            }
            catch (Exception e) {}
            this.activity.setSaved(false);
        }
        else if (action == 5) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                final ImageZoom imageView = this.activity.currentSlot.getImageView();
                // Rotation accumulates, 0 to 45 to 90, and is also stored on the view through
                // setRotationAngle; below Honeycomb nothing happens.
                final float rotation = imageView.getRotation() + 45.0f;
                imageView.setRotation(rotation);
                this.activity.currentSlot.getImageView().setRotationAngle(rotation);
            }
        }
        else if (action == 6) {
            this.activity.checkCameraPermission();
        }
        else if (action == 7) {
            NE_BlurActivity.startPhotoPicker(this.activity, false);
        }
    }
    
    ToolbarActionListener(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
