/*
 * Picasso callback for loading an ImageSource into the frame image view. On success it sets the
 * save button's label to Save. On error it retries from the photo's original thumbnail URL with a
 * progress placeholder, and SaveLabelCallback resets the label however that retry ends.
 */
package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

final class ImageLoadCallback implements Callback {

	final EditorCallbacks owner;
	private ImageSource photo;

	ImageLoadCallback(EditorCallbacks owner, ImageSource photo) {
		this.owner = owner;
		this.photo = photo;
	}

	@Override
	public final void onSuccess() {
		owner.activity.saveButton.setText(R.string.Save);
	}

	@Override
	public final void onError() {
		// Load the image again, this time with a placeholder
		Picasso.with(owner.activity.getBaseContext())
				.load(photo.getOriginalThumbUrl()).placeholder(R.drawable.progress_animation2)
				.into(owner.activity.frameImageView, new SaveLabelCallback(this));
	}
}
