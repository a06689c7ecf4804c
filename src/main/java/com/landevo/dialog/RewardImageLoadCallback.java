package com.landevo.dialog;

import android.widget.ImageView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

/**
 * Keeps the item and its cell's image so onError() can request its original URL into that cell.
 */
final class RewardImageLoadCallback implements Callback {

	private ImageSource item;
	private RewardGridAdapter owner;
	private ImageView image;

	RewardImageLoadCallback(RewardGridAdapter grid, ImageSource item) {
		owner = grid;
		this.item = item;
		// getView has just pointed the shared holder at this item's cell.
		image = grid.owner.holder.image;
	}

	// Falls back to the original image when the thumbnail fails to load
	@Override
	public final void onError() {
		Picasso
				.with(owner.owner.activity)
				.load(item.getOriginalUrl())
				.error(R.drawable.bgimgloaderor2)
				.placeholder(owner.owner.colorRes)
				.resize(owner.itemWidth, owner.itemHeight)
				.centerInside()
				.into(image, new EmptyImageLoadCallback(this));
	}

	/**
	 * Empty; only onError() starts a further load.
	 */
	@Override
	public final void onSuccess() {
	}
}
