/*
 * Selects the layer at a fixed list position when its row thumbnail is clicked. A StickerView is
 * re-armed for touch, becomes the activity's selected view and resets pendingRequestCode to -1. A
 * ScaleImageView instead sets pendingRequestCode to 0. In every case the layer list is then
 * refreshed to move the highlight.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.view.ScaleImageView;
import com.landevo.view.StickerView;

import java.util.List;

final class ItemSelectListener implements android.view.View.OnClickListener {

     ItemSelectListener(LayerListAdapter layerListAdapter, int i) {
        adapter = layerListAdapter;
        position = i;
    }

    private LayerListAdapter adapter;
    private int position;
    @Override
    public final void onClick(View v)

    {
        adapter.selectedIndex = position;

        // Turning off clickability and the touch listener on every layer first means gestures
        // reach only the layer re-enabled below.
        for (View objView : (List<View>) adapter.activity.editableViews) {
            objView.setClickable(false);
            objView.setOnTouchListener(null);
        }
        try {
            if (adapter.activity.editableViews.get(position) instanceof StickerView) {
                ((View) adapter.activity.editableViews.get(position)).setClickable(true);
                ((View) adapter.activity.editableViews
                        .get(position)).setOnTouchListener(adapter.activity);
                adapter.activity.selectedView = ((StickerView) adapter.activity.editableViews.get(position));
                adapter.activity.pendingRequestCode = -1;
            } else if ((adapter.activity.editableViews.get(position) instanceof ScaleImageView)) {
                adapter.activity.pendingRequestCode = 0;
            }
        } catch (ClassCastException e) {

              adapter.activity.selectedView = null;
              adapter.activity.pendingRequestCode = position;
        }
        adapter.activity.layerAdapter.notifyDataSetChanged();
    }
}
