/*
 * Picasso callback for loading a chosen sticker's image. On success the sticker joins the
 * activity's sticker list, becomes selected, animates in and switches the activity to sticker
 * mode, and on the first run the tutorial confirm dialog appears. On error the load is retried
 * from the original URL at thumbnail size, and GridItemLoadListener handles that outcome.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.dialog.ConfirmDialog;
import com.landevo.model.ImageSource;
import com.landevo.view.StickerView;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

final class GridItemSelectHandler implements Callback {

	final NE_GridActivity activity;
	private final StickerView itemView;
	private final ImageSource layer;


	GridItemSelectHandler(NE_GridActivity activity, StickerView itemView, ImageSource layer) {

		this.activity = activity;
		this.itemView = itemView;
		this.layer = layer;

	}



	@Override public final void onSuccess() {

		try {

			// The contains check keeps the sticker list free of duplicates when this view is
			// already listed.
			if (!activity.stickers.contains(itemView)) activity.stickers.add(itemView);

			activity.selectedView = itemView;

			if (activity.layerAdapter != null) activity.layerAdapter.notifyDataSetChanged();

			itemView.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.scale_in2));

			if (!activity.radioSticker.isChecked()) activity.switchMode(activity.radioSticker);

			// The setting is read only while firstRun is still true; the key's default of true
			// means the dialog appears until it has been confirmed once.
			if (activity.firstRun) activity.firstRun = activity.settings.getBoolean(PhotoPaths.keyFirstTutorial, true);

			if (activity.firstRun) {

				// Clearing the flag before showing the dialog keeps later stickers in this session
				// from opening it again.
				activity.firstRun = false;

				new ConfirmDialog(activity, new GridDismissListener(this)).show();

			}


			activity.updateToggleVisibility();

		}

		catch (Exception e) { }

	}



	@Override public final void onError() {

		// The retry is sized to thumbSize by thumbSize with centerInside, so the image keeps its
		// aspect ratio inside that square.
		Picasso.with(activity.getBaseContext()).load(layer.getOriginalUrl()).placeholder(R.drawable.progress_animation2).resize(activity.thumbSize, activity.thumbSize)

				.centerInside().into(itemView, new GridItemLoadListener(this, itemView));

	}

}
