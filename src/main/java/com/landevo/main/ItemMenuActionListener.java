/*
 * Applies an action chosen from a layer's popup menu to the layer view it was built for. Action 2
 * deletes the layer: it drops the view from the activity's layer list and container, clears any
 * photo or overlay reference to it, and, if it was selected, selects another layer. Actions 3 and
 * 4 flip the view's bitmap in place, and action 5 rotates it. Each handled action sets unmodified
 * to false and refreshes the layer list; other codes do nothing.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.landevo.menu.ActionSelectListener;
import com.landevo.view.ScaleImageView;

final class ItemMenuActionListener implements ActionSelectListener {


    private LayerListAdapter adapter;
    private View itemView;

    ItemMenuActionListener(LayerListAdapter layerlistadapter, View view) {
        adapter = layerlistadapter;
        itemView = view;
    }

    @Override
    public final void onActionSelected(int i) {
        if (i == 2) {
            try {
                // Taken before removal so it can be compared with the adapter's selected index
                // afterwards; it is -1 if the view was already absent from the list.
                int index = this.adapter.activity.editableViews.indexOf(this.itemView);
                this.adapter.activity.editableViews.remove(this.itemView);
                this.adapter.activity.panelContainer.removeView(this.itemView);
                // Photo references are checked only for ScaleImageView layers and overlay
                // references only for other views, so the removed view is no longer held in
                // whichever field pointed at it.
                if ((this.itemView instanceof ScaleImageView)) {
                    if (this.itemView.equals(this.adapter.activity.photoView)) {
                        this.adapter.activity.photoView = null;
                    }
                } else if (this.itemView.equals(this.adapter.activity.overlayView)) {
                    this.adapter.activity.overlayView = null;
                }
                // Runs only when the removed layer was selected and others remain. Example:
                // removing index 2 of 3 leaves size 2, so index becomes 1, the new last layer.
                if ((this.adapter.selectedIndex == index) && (this.adapter.activity.editableViews.size() > 0)) {
                    if (index == this.adapter.activity.editableViews.size()) {
                        index--;
                    }
                    ((View) this.adapter.activity.editableViews.get(index)).setClickable(true);
                    ((View) this.adapter.activity.editableViews.get(index)).setOnTouchListener(this.adapter.activity);
                    // The new selection must be a StickerView. If the neighbour is not one, the
                    // cast fails and the first layer is tried instead; if that fails too, the
                    // previous selectedView stays.
                    try {
                        this.adapter.activity.selectedView = ((com.landevo.view.StickerView) this.adapter.activity.editableViews.get(index));
                    } catch (ClassCastException e) {
                        if ((this.adapter.activity.editableViews.size() > 0) && ((this.adapter.activity.editableViews.get(0) instanceof com.landevo.view.StickerView))) {
                            try {
                                this.adapter.activity.selectedView = ((com.landevo.view.StickerView) this.adapter.activity.editableViews.get(0));
                            } catch (ClassCastException e1) {
                            }
                        }
                    }
                }
                // -1 matches no row position, so LayerListAdapter no longer highlights a row
                // through this marker.
                this.adapter.activity.pendingRequestCode = -1;
                this.adapter.activity.layerAdapter.notifyDataSetChanged();
                this.adapter.activity.unmodified = false;
            } catch (NullPointerException e) {
            }
            // Returns here because the list was already refreshed above, so the shared refresh at
            // the end does not run twice.
            return;
        } else if ((i == 3) || (i == 4)) {
            // Action 4 (the Flip Vertical entry built in ItemMenuClickListener2) passes 1, and
            // action 3 (Flip Horizontal) passes 2, unchanged to PhotoUtils.flipBitmap.
            int orientation = 1;
            if (i != 4) {
                orientation = 2;
            }
            try {
                Bitmap source;
                // Both branches expect a BitmapDrawable. Any other drawable, or none, throws, and
                // the catch below leaves the view as it was.
                if ((this.itemView instanceof ScaleImageView)) {
                    source = ((BitmapDrawable) ((ScaleImageView) this.itemView).getDrawable()).getBitmap();
                } else {
                    source = ((BitmapDrawable) ((ImageView) this.itemView).getDrawable()).getBitmap();
                }
                Bitmap flipped = com.landevo.funstion.PhotoUtils.flipBitmap(source, orientation);
                // The layer keeps its place in the list; only its image is swapped for the flipped
                // copy.
                if (source != null) {
                    if ((this.itemView instanceof ScaleImageView)) {
                        ((ScaleImageView) this.itemView).setImageBitmap(flipped);
                    } else if ((this.itemView instanceof ImageView)) {
                        ((ImageView) this.itemView).setImageBitmap(flipped);
                    }
                }
            } catch (Exception e) {
            }
            // Set even when the flip threw, so choosing a flip always marks the work as changed.
            this.adapter.activity.unmodified = false;
        } else if (i == 5) {
            // Guarded like the flip branch: a layer without a bitmap (the empty overlay row, or a
            // sticker still loading) is left as it is.
            try {
            Bitmap source;
            if ((this.itemView instanceof ScaleImageView)) {
                source = ((BitmapDrawable) ((ScaleImageView) this.itemView).getDrawable()).getBitmap();
            } else {
                source = ((BitmapDrawable) ((ImageView) this.itemView).getDrawable()).getBitmap();
            }
            // Same swap as the flip branch, with the source passed to PhotoUtils.rotateBitmap90.
            Bitmap rotated = com.landevo.funstion.PhotoUtils.rotateBitmap90(source);
            if (source != null) {
                if ((this.itemView instanceof ScaleImageView)) {
                    ((ScaleImageView) this.itemView).setImageBitmap(rotated);
                } else if ((this.itemView instanceof ImageView)) {
                    ((ImageView) this.itemView).setImageBitmap(rotated);
                }
            }
            } catch (Exception e) {
            }
            // As with flips, the work is marked changed even if rotating threw.
            this.adapter.activity.unmodified = false;
        } else {
            // Codes other than 2 to 5 return before the refresh and leave everything untouched.
            return;
        }
        // Reached only after a flip or rotate, so the row thumbnails are rebuilt from the changed
        // bitmaps.
        this.adapter.activity.layerAdapter.notifyDataSetChanged();
    }


}
