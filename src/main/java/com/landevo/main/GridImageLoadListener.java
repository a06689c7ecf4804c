/*
 * Load callback that refreshes the layer list after an image loads, so its thumbnail updates;
 * nothing happens when the adapter does not exist yet or the load fails.
 */
package com.landevo.main;

import it.sephiroth.android.library.picasso.Callback;

final class GridImageLoadListener implements Callback {

	private GridImageSelectHandler owner;


	GridImageLoadListener(GridImageSelectHandler owner) { this.owner = owner; }





	@Override public final void onSuccess() {

		if (owner.activity.layerAdapter != null) owner.activity.layerAdapter.notifyDataSetChanged();

	}


	@Override public final void onError() {



	}

}
