/*
 * Callback for a sticker image load that refreshes the layer list, plays the scale-in animation
 * and switches to sticker mode if the sticker radio is not checked. Unlike GridItemSelectHandler,
 * it neither adds the view to the sticker list nor changes the selection, and it ignores a failed
 * load.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.view.StickerView;

import it.sephiroth.android.library.picasso.Callback;

final class GridItemShowHandler implements Callback {

	private NE_GridActivity activity;
	private final StickerView itemView;


	GridItemShowHandler(NE_GridActivity activity, StickerView itemView) { this.activity = activity; this.itemView = itemView; }





	@Override public final void onSuccess() {

		try {

			if (activity.layerAdapter != null) activity.layerAdapter.notifyDataSetChanged();

			itemView.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.scale_in2));

			if (!activity.radioSticker.isChecked()) activity.switchMode(activity.radioSticker);

		}

		catch (Exception e) { }

	}



	@Override public final void onError() { }

}
