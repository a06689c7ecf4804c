package com.landevo.dialog;

import android.widget.ImageView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.a.ai;
import it.sephiroth.android.library.a.l;

/**
 * Keeps the item and its cell's image so b() can request its original URL into that cell.
 */
final class RewardImageLoadCallback implements l {

	private ImageSource item;
	private RewardGridAdapter owner;
	private ImageView image;

	RewardImageLoadCallback(RewardGridAdapter grid, ImageSource item) {
		owner = grid;
		this.item = item;
		// getView has just pointed the shared holder at this item's cell.
		image = grid.owner.listener.image;
	}

	// Falls back to the original image when the thumbnail fails to load
	@Override
	public final void b() {
		ai
				.a(owner.owner.activity)
				.a(item.getOriginalUrl())
				.b(R.drawable.bgimgloaderor2)
				.a(owner.owner.colorRes)
				.a(owner.itemWidth, owner.itemHeight)
				.c()
				.a(image, new EmptyImageLoadCallback(this));
	}

	/**
	 * Empty; only b() starts a further load.
	 */
	@Override
	public final void a() {
	}
}
