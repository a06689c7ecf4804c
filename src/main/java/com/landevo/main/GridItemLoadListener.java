/*
 * Callback for the fallback load of a sticker image. On success it makes that sticker the selected
 * view, refreshes the layer list and plays the scale-in animation. A failed load is ignored, and
 * any exception on the success path is swallowed.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.view.StickerView;

import it.sephiroth.android.library.picasso.Callback;

final class GridItemLoadListener implements Callback {

	private GridItemSelectHandler owner;
	private final StickerView itemView;


	GridItemLoadListener(GridItemSelectHandler owner, StickerView itemView) {

		this.owner = owner;
		this.itemView = itemView;

	}



	@Override public final void onSuccess() {

		try {

			owner.activity.selectedView = itemView;

			if (owner.activity.layerAdapter != null) owner.activity.layerAdapter.notifyDataSetChanged();

			itemView.startAnimation(AnimationUtils.loadAnimation(owner.activity.getBaseContext(), R.anim.scale_in2));

		}

		catch (Exception e) { }

	}



	@Override public final void onError() { }

}
