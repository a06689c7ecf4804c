/*
 * Per-row view references for the layer list, kept in the row's tag so recycled rows skip lookups.
 */
package com.landevo.main;

import android.widget.ImageView;

final class LayerViewHolder3 {

     LayerViewHolder3(LayerListAdapter layerlistadapter) {
        thumbnail = null;
        editButton = null;
        dragHandle = null;
    }

    ImageView thumbnail;
    ImageView editButton;
    ImageView dragHandle;
}
