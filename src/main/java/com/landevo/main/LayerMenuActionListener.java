/*
 * Carries out the action chosen in a layer's popup menu on the layer view it was created for.
 * Delete removes the view from canvasViews and from the container, and may move the sticker
 * selection to a neighbouring layer. Flips and rotation replace the view's bitmap with a
 * transformed copy from PhotoUtils. Each known action marks the work unsaved and refreshes the
 * layer list; any other id returns with no effect.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.landevo.funstion.PhotoUtils;
import com.landevo.menu.ActionSelectListener;
import com.landevo.view.ScaleImageView;
import com.landevo.view.StickerView;

final class LayerMenuActionListener
        implements ActionSelectListener
    {

        private LayerAdapter adapter;
        private View view;

        // 2: delete, 3: flip horizontal, 4: flip vertical, 5: rotate
        @Override
        public final void onActionSelected(int actionId)
        {
            if(actionId == 2)
            {
                // The index has to be read before removal, because it is compared with
                // selectedPosition and used to pick the next layer.
                int removedIndex = adapter.activity.canvasViews.indexOf(view);
                adapter.activity.canvasViews.remove(view);
                adapter.activity.container.removeView(view);
                // A deleted sticker stays selected no longer, even when no sticker takes its place.
                if(view == adapter.activity.currentSticker)
                    adapter.activity.currentSticker = null;
                // Only when the deleted layer was the selected row and layers remain: the layer
                // now at the same index takes over, or the new last one if the deleted layer was
                // last; deleting index 2 of 3 leaves size 2 and picks 1, while deleting index 0
                // picks the new 0.
                if(adapter.selectedPosition == removedIndex && adapter.activity.canvasViews.size() > 0)
                {
                    int nextIndex;
                    if(removedIndex == adapter.activity.canvasViews.size())
                        nextIndex = -1 + adapter.activity.canvasViews.size();
                    else
                        nextIndex = removedIndex;
                    try
                    {
                        // If that layer is not a StickerView, the cast throws before anything is
                        // made clickable, and currentSticker keeps the value it had after the
                        // check above.
                        adapter.activity.currentSticker = (StickerView)adapter.activity.canvasViews.get(nextIndex);
                        adapter.activity.canvasViews.get(nextIndex).setClickable(true);
                        adapter.activity.canvasViews.get(nextIndex).setOnTouchListener(adapter.activity);
                    }
                    catch(ClassCastException classcastexception1) { }
                }
                adapter.activity.adapter.notifyDataSetChanged();
                adapter.activity.setSaved(false);
                adapter.activity.updateHideToggle();
                return;
            } else
            if(actionId == 3 || actionId == 4)
            {
                // Action 4 (vertical) passes flipMode 1 to flipBitmap; action 3 (horizontal)
                // passes 2.
                int flipMode = 1;
                if(actionId != 4)
                    flipMode = 2;
                try
                {
                    Bitmap bitmap;
                    // A view that is not an ImageView, or a drawable that is not a BitmapDrawable,
                    // throws here and the catch leaves the layer as it was.
                    if(view instanceof ScaleImageView)
                        bitmap = ((BitmapDrawable)((ScaleImageView)view).getDrawable()).getBitmap();
                    else
                        bitmap = ((BitmapDrawable)((ImageView)view).getDrawable()).getBitmap();

                    Bitmap bitmap1 = PhotoUtils.flipBitmap(bitmap, flipMode);
                    // The flipped copy is set only when the source bitmap was not null.
                    if(bitmap != null)
                        if(view instanceof ScaleImageView)
                        {
                            ((ScaleImageView)view).setImageBitmap(bitmap1);
                        } else
                        {
                            if(view instanceof ImageView)
                                ((ImageView)view).setImageBitmap(bitmap1);
                        }
                }
                catch(Exception exception) { }
                // Marked unsaved even when the flip threw and nothing changed.
                adapter.activity.setSaved(false);
            } else
            if(actionId == 5)
            {
                // As with the flips, a layer without a bitmap is left as it is.
                try
                {
                    Bitmap bitmap = null;
                    if(view instanceof ScaleImageView)
                        bitmap = ((BitmapDrawable)((ScaleImageView)view).getDrawable()).getBitmap();
                    else
                        bitmap = ((BitmapDrawable)((ImageView)view).getDrawable()).getBitmap();
                    Bitmap bitmap1 = PhotoUtils.rotateBitmap90(bitmap);
                    if(bitmap != null)
                        if(view instanceof ScaleImageView)
                            ((ScaleImageView)view).setImageBitmap(bitmap1);
                        else
                        if(view instanceof ImageView)
                            ((ImageView)view).setImageBitmap(bitmap1);
                }
                catch(Exception exception) { }
                // As with the flips, marked unsaved even when the rotation threw.
                adapter.activity.setSaved(false);
            } else
                return;
            // Reached only after a flip or rotation; delete refreshes and returns above.
            adapter.activity.adapter.notifyDataSetChanged();
        }

        LayerMenuActionListener(LayerAdapter adapter, View view)
        {
            this.adapter = adapter;
            this.view = view;
        }
    }
