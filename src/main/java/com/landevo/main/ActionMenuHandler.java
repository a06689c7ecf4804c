/*
 * Applies an action picked from a layer's popup menu to one sticker view. Delete removes the view
 * from the activity's sticker list and panel and, when it was the adapter's selected row, passes
 * selection to the sticker now at that index, or the one before it if the deleted sticker was
 * last. Flips and rotation read the view's bitmap, put a transformed copy from PhotoUtils back
 * into the view, and call setSaveStatus(false). Every handled action ends with a refresh of the
 * layer list; any other id does nothing.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.landevo.funstion.PhotoUtils;
import com.landevo.menu.ActionSelectListener;
import com.landevo.view.ScaleImageView;
import com.landevo.view.StickerView;

final class ActionMenuHandler implements ActionSelectListener {

	private LayerAdapter2 adapter;
	private final View view;



	ActionMenuHandler(LayerAdapter2 adapter, View view) {

		this.adapter = adapter;
		this.view = view;

	}





	// Action ids: 2 delete, 3 flip horizontal, 4 flip vertical, 5 rotate
	@Override public final void onActionSelected(int actionId) {

		if (actionId == 2) {

			// The index must be read before removal, because afterwards that slot holds the next
			// sticker. Example: deleting index 2 of 4 moves the old index 3 down to 2.
			int index = adapter.activity.stickers.indexOf(view);


			adapter.activity.stickers.remove(view);

			adapter.activity.panel.removeView(view);

			// A deleted sticker stays selected no longer, even when no sticker takes its place.
			if (view == adapter.activity.selectedView) adapter.activity.selectedView = null;


			// Selection moves only when the deleted sticker was the adapter's selected row and at
			// least one sticker is left.
			if (adapter.selectedPosition == index && adapter.activity.stickers.size() > 0) {

		    	// When the last sticker was deleted, the index equals the new size, so it steps
		    	// back one. Example: deleting index 3 of 4 leaves size 3 and selects index 2.
		    	if (index == adapter.activity.stickers.size()) index--;


				try {

					// A layer that is not a StickerView throws here, so it is neither selected nor
					// made touchable.
					adapter.activity.selectedView = (StickerView) adapter.activity.stickers.get(index);

					((View) adapter.activity.stickers.get(index)).setClickable(true);

					((View) adapter.activity.stickers.get(index)).setOnTouchListener(adapter.activity);

				}

				catch (ClassCastException e) { }



			}

			adapter.activity.layerAdapter.notifyDataSetChanged();

			adapter.activity.setSaveStatus(false);

			adapter.activity.updateToggleVisibility();

			// Delete returns here because it has already refreshed the list, so it skips the
			// shared refresh at the end.
			return;

		}


		else if (actionId == 3 || actionId == 4) {

			// Action 3 passes mode 2 and action 4 passes mode 1 to PhotoUtils.flipBitmap.
			int mode = 2;

			if (actionId == 4) mode = 1;

			try {

				Bitmap b;

				// A ScaleImageView is checked first and any other view is cast to ImageView, so a
				// view of neither type throws and the catch leaves it unchanged.
				if (view instanceof ScaleImageView) b = ((BitmapDrawable) ((ScaleImageView) view).getDrawable()).getBitmap();

				else b = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();



				Bitmap flip = PhotoUtils.flipBitmap(b, mode);

				if (b != null) { if (view instanceof ScaleImageView) ((ScaleImageView) view).setImageBitmap(flip); else if (view instanceof ImageView) ((ImageView) view).setImageBitmap(flip); }

			}

			catch (Exception e) { }

			// The save status is reset even when the flip threw and the image did not change.
			adapter.activity.setSaveStatus(false);

		}


		else if (actionId == 5) {

			try {

				Bitmap b;

				// As with the flips, a drawable that is not a BitmapDrawable leaves the layer as it is.
				if (view instanceof ScaleImageView) b = ((BitmapDrawable) ((ScaleImageView) view).getDrawable()).getBitmap();

				else b = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();



				Bitmap rotate = PhotoUtils.rotateBitmap90(b);



				if (b != null) { if (view instanceof ScaleImageView) ((ScaleImageView) view).setImageBitmap(rotate); else if (view instanceof ImageView) ((ImageView) view).setImageBitmap(rotate); }

			}

			catch (Exception e) { }

			adapter.activity.setSaveStatus(false);

		}

		else return;


		// Flips and rotation share this refresh so the layer thumbnails show the new bitmap.
		adapter.activity.layerAdapter.notifyDataSetChanged();

	}

}
