/*
 * Counts frame load failures on the picker dialog and retries a failed frame with its original
 * URL. While zoomAllowed is true, errors raise zoomCount and successes lower it.
 */
package com.landevo.dialog;

import android.widget.ImageView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

final class FrameImageLoadCallback implements Callback {

	private ImageSource frame;
	private FrameAdapter owner;
	private ImageView image;

	FrameImageLoadCallback(FrameAdapter itemAdapter, ImageSource imageSource) {
		owner = itemAdapter;
		frame = imageSource;
		// The dialog's shared holder is this frame's cell while getView binds it.
		image = itemAdapter.owner.holder.image;
	}

	@Override
	public final void onSuccess() {
		if(owner.owner.zoomAllowed&&owner.owner.zoomCount>0)
		owner.owner.zoomCount--;
	}

	@Override
	public final void onError() {
		// Trace: from 0 with no successes, eleven errors raise zoomCount to 11, and the twelfth
		// sees 11 > 10 and clears zoomAllowed. After that neither method changes the count, so it
		// stays at 11.
		if (owner.owner.zoomCount > 10)
			owner.owner.zoomAllowed = false;
		if (owner.owner.zoomAllowed)
			owner.owner.zoomCount++;
		// The retry goes into the image view captured at construction and has no callback, so its
		// outcome changes no counters.
		Picasso.with(owner.owner.activity).load(frame.getOriginalUrl())
				.placeholder(R.drawable.progress_animation)
				.resize(owner.owner.itemWidth, owner.owner.itemHeight).centerInside()
				.into(image);
	}
}
