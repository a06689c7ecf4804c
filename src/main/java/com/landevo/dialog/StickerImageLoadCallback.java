/*
 * Counts sticker load failures on the dialog and, after a failure, reloads the sticker from its
 * original URL into the holder's image view. The static PhotoPaths.enabled flag it may clear also
 * changes which URL StickerAdapter requests, for every sticker dialog.
 */
package com.landevo.dialog;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

final class StickerImageLoadCallback implements Callback {

	private final ImageSource item;
	private StickerAdapter owner;
	private final StickerItemHolder holder;

	StickerImageLoadCallback(StickerAdapter adapter,final  ImageSource item,final StickerItemHolder holder) {
		this.owner = adapter;
		this.item = item;
		this.holder = holder;

	}

	@Override
	public final void onSuccess() {
		// Successes only pay down the count while the flag is still on.
		if ((PhotoPaths.enabled)&&(owner.owner.loadCount>0))
			owner.owner.loadCount--;
	}

	// After more than 10 failures thumbnails are no longer preferred
	@Override
	public final void onError() {
		// Trace: starting at 0, eleven errors lift loadCount to 11, and the twelfth sees 11 > 10
		// and clears the flag. After that neither method changes the count.
		if (owner.owner.loadCount > 10)
			PhotoPaths.enabled = false;
		if (PhotoPaths.enabled)
			owner.owner.loadCount++;
		// The retry has no callback, so its result leaves the counter alone.
		Picasso.with(owner.owner.activity).load(this.item.getOriginalUrl())
				.placeholder(R.drawable.progress_animation)
				.resize(owner.owner.itemSize, owner.owner.itemSize).centerInside()
				.into(holder.image);
	}
}
