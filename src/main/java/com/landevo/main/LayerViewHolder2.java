/*
 * Caches the three image views of a layer row so LayerAdapter2 can reuse rows.
 */
package com.landevo.main;

import android.widget.ImageView;

final class LayerViewHolder2 {

	ImageView dragHandle;
	ImageView editButton;
	ImageView image;


	LayerViewHolder2(LayerAdapter2 adapter) { }

}
