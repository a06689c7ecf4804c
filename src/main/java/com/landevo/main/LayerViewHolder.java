/*
 * Holds the three image views of a layer row so that LayerAdapter can reuse them through the row's
 * tag.
 */
package com.landevo.main;

import android.widget.ImageView;

final class LayerViewHolder
    {
        ImageView dragHandle;
        ImageView editButton;
        ImageView thumbnail;

        LayerViewHolder(LayerAdapter layeradapter)
        {
        }
}
