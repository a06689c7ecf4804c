/*
 * Turns a filtered bitmap into a new sticker layer, or returns to the picker the user came from
 * when the filter is cleared. An applied result first closes the image pick dialog if it is open.
 * It then builds a full-size StickerView with the given alpha and a matrix holding the sticker's
 * own scale and position, selects it, and appends it to the layer list and container. A null
 * bitmap only shows a failure toast.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.FilterCallback;
import com.landevo.view.StickerView;

final class PhotoAddCallback implements FilterCallback {

    PhotoAddCallback(NE_ItemActivity n_itemactivity) {
        activity = n_itemactivity;
    }

    private NE_ItemActivity activity;
    @Override
    public final void onFilterApplied(Bitmap bitmap, int i)
    {
        if(activity.imagePickDialog!=null && activity.imagePickDialog.isShowing()){
            activity.imagePickDialog.dismiss();
        }
        NE_ItemActivity target = activity;
        if(bitmap == null)
        {
            Toast.makeText(target.getBaseContext(),  R.string.getphotofail, Toast.LENGTH_LONG).show();
            return;
        }
        try
        {
            StickerView sticker = new StickerView(target.getBaseContext());
            sticker.setImageBitmap(bitmap);
            sticker.setAlpha(i);
            sticker.setScaleType(ImageView.ScaleType.MATRIX);
            sticker.setOnTouchListener(target);
            // Scale is applied before translate, so the position offset is not itself scaled; the
            // combined matrix is then set on the view.
            sticker.getTransformMatrix().postScale(sticker.getScale(), sticker.getScale());
            sticker.getTransformMatrix().postTranslate(sticker.getPositionX(), sticker.getPositionY());
            sticker.setImageMatrix(sticker.getTransformMatrix());
            FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            sticker.setLayoutParams(layoutparams);
            target.selectedView = sticker;
            target.layerAdapter.notifyDataSetChanged();
            // Added last to both the list and the container, so the new sticker is the top layer
            // in each.
            target.editableViews.add(sticker);
            target.panelContainer.addView(sticker);
            target.unmodified = false;
            return;
        }
        catch(NullPointerException nullpointerexception)
        {
            Toast.makeText(target.getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
            return;
        }
        catch(OutOfMemoryError outofmemoryerror)
        {
            Toast.makeText(target.getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
            return;
        }
        catch(Exception exception1) { }
    }

    @Override
    public final void onFilterCleared()
    {
        // addingFromImage chooses the way back: the image pick dialog after an image addition,
        // otherwise the frames dialog. Neither is reopened if it is missing or already showing.
        if(activity.addingFromImage)
        {
            if(activity.imagePickDialog != null && !activity.imagePickDialog.isShowing())
                activity.imagePickDialog.show();
        } else
        if(activity.framesDialog != null && !activity.framesDialog.isShowing())
            activity.framesDialog.show();
    }
}
