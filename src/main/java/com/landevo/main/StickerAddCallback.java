/*
 * Listener for the paint dialog. A saved bitmap becomes a new touchable sticker on the activity's
 * panel, and while the dialog is open the editor's save, mode and layer controls are hidden. The
 * bitmap is placed at the origin through the sticker's own matrix, sized to the frame image, made
 * the selected view, added to the sticker list, and the work is marked unsaved.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.PaintDialogListener;
import com.landevo.funstion.PhotoUtils;
import com.landevo.view.StickerView;

final class StickerAddCallback implements PaintDialogListener {
   private DialogShowListener owner;

    StickerAddCallback(DialogShowListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onBitmapSaved(Bitmap bitmap) {
        NE_GridActivity activity = this.owner.activity;
        // A null bitmap only shows a failure toast and adds nothing.
        if(bitmap == null) {
            Toast.makeText(activity.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
        } else {
            try {
                StickerView sticker = new StickerView(activity.getBaseContext());
                sticker.setStartX(0.0F);
                sticker.setStartY(0.0F);
                sticker.setImageBitmap(bitmap);
                // The image matrix only takes effect with ScaleType.MATRIX, so this has to be set
                // for the scale and translate below to show.
                sticker.setScaleType(ImageView.ScaleType.MATRIX);
                // The activity handles touches for every sticker, which is how it moves and
                // selects them.
                sticker.setOnTouchListener(activity);
                // postScale then postTranslate means the image is scaled about the origin first
                // and then moved to the start point, which is (0,0) here.
                sticker.getStickerMatrix().postScale(sticker.getScale(), sticker.getScale());
                sticker.getStickerMatrix().postTranslate(sticker.getStartX(), sticker.getStartY());
                sticker.setImageMatrix(sticker.getStickerMatrix());
                // The sticker takes the frame image's current width and height, which are 0 if the
                // frame image has not been laid out yet.
                if(activity.frameImage != null) {
                    sticker.setLayoutParams(new FrameLayout.LayoutParams(activity.frameImage.getWidth(), activity.frameImage.getHeight()));
                } else {
                    sticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }

                activity.selectedView = sticker;
                activity.layerAdapter.notifyDataSetChanged();
                activity.stickers.add(sticker);
                activity.panel.addView(sticker);
                activity.setSaveStatus(false);
            } catch (NullPointerException e) {
                Toast.makeText(activity.getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
            } catch (OutOfMemoryError e) {
                Toast.makeText(activity.getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                ;
            }

        }
    }

    @Override
    public final void onClosed() {
        PhotoUtils.setVisibilityIfChanged(this.owner.activity.saveButton, 0);
        PhotoUtils.setVisibilityIfChanged(this.owner.activity.saveStatusView, 0);
        PhotoUtils.setVisibilityIfChanged(this.owner.activity.radioFrame, 0);
        PhotoUtils.setVisibilityIfChanged(this.owner.activity.radioSticker, 0);
        // The layer list is restored only if the toggle is unchecked, so the hidden state chosen
        // in ModeCheckedListener survives.
        if(!this.owner.activity.hideLayerToggle.isChecked()) {
            PhotoUtils.setVisibilityIfChanged(this.owner.activity.layerList, 0);
        }

        PhotoUtils.setVisibilityIfChanged(this.owner.activity.hideLayerToggle, 0);
    }

    @Override
    public final void onShown() {
        // Mirrors onClosed: the same six controls are hidden, and the layer list is touched only
        // when it would be shown.
        PhotoUtils.setVisibilityIfChanged(this.owner.activity.saveButton, 8);
        PhotoUtils.setVisibilityIfChanged(this.owner.activity.saveStatusView, 8);
        PhotoUtils.setVisibilityIfChanged(this.owner.activity.radioFrame, 8);
        PhotoUtils.setVisibilityIfChanged(this.owner.activity.radioSticker, 8);
        if(!this.owner.activity.hideLayerToggle.isChecked()) {
            PhotoUtils.setVisibilityIfChanged(this.owner.activity.layerList, 8);
        }

        PhotoUtils.setVisibilityIfChanged(this.owner.activity.hideLayerToggle, 8);
    }
}
