/*
 * Selects a layer from its row. Touch is first disabled on every sticker; then the chosen one
 * becomes the activity's selected view and alone gets clicks and the activity's touch listener. A
 * layer that is not a StickerView clears the selection and stores its position in defaultSlot,
 * which LayerAdapter2 uses to highlight that row.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.view.StickerView;

import java.util.List;

final class LayerClickListener2 implements View.OnClickListener {

	private LayerAdapter2 adapter;
	private final int position;




	LayerClickListener2(LayerAdapter2 adapter, int position) { this.adapter = adapter; this.position = position; }






	@Override public final void onClick(View v) {

		adapter.selectedPosition = position;

		// Disabling every sticker first means that at most the chosen one responds to touch
		// afterwards.
		for (View screenSticker : (List<View>) adapter.activity.stickers) {

			screenSticker.setClickable(false);

			screenSticker.setOnTouchListener(null);

		}


		try {

			adapter.activity.selectedView = (StickerView) adapter.activity.stickers.get(position);

			((View) adapter.activity.stickers.get(position)).setClickable(true);

			((View) adapter.activity.stickers.get(position)).setOnTouchListener(adapter.activity);

			// defaultSlot is reset so the adapter's highlight follows selectedView again.
			adapter.activity.defaultSlot = -1;

		}

		catch (ClassCastException e) { adapter.activity.selectedView = null; adapter.activity.defaultSlot = position; }

		adapter.activity.layerAdapter.notifyDataSetChanged();

	}

}
