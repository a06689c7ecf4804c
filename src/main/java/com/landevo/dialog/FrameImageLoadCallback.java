package com.landevo.dialog;

import android.widget.ImageView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.a.ai;
import it.sephiroth.android.library.a.l;

/**
 * Counts failed frame loads in the dialog; once zoomCount is above 10, zoomAllowed turns off and
 * stays off for this dialog.
 */
final class FrameImageLoadCallback implements l {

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
	public final void a() {
		// Counts down only while zoomAllowed is on, and never below zero.
		if(owner.owner.zoomAllowed&&owner.owner.zoomCount>0)
		owner.owner.zoomCount--;
	}

	@Override
	public final void b() {
		// Starting from 0 with only failures, the 12th failure sees 11 and disables.
		if (owner.owner.zoomCount > 10)
			owner.owner.zoomAllowed = false;
		if (owner.owner.zoomAllowed)
			owner.owner.zoomCount++;
		ai.a(owner.owner.activity).a(frame.getOriginalUrl())
				.a(R.drawable.progress_animation)
				.a(owner.owner.itemWidth, owner.owner.itemHeight).c()
				.a(image);
	}
}
