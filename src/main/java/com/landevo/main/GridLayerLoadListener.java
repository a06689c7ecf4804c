/*
 * Success callback that refreshes the layer list after an image load, skipped while the adapter
 * does not exist yet; failures are ignored.
 */
package com.landevo.main;

import it.sephiroth.android.library.picasso.Callback;

final class GridLayerLoadListener implements Callback {

	private GridLayerSelectHandler owner;


	GridLayerLoadListener(GridLayerSelectHandler owner) { this.owner = owner; }





	@Override public final void onSuccess() {

		if (owner.activity.layerAdapter != null) owner.activity.layerAdapter.notifyDataSetChanged();

	}



	@Override public final void onError() { }

}
