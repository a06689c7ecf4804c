package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.a.ai;
import it.sephiroth.android.library.a.l;

final class ImageLoadCallback implements l {

	final EditorCallbacks owner;
	private ImageSource photo;

	ImageLoadCallback(EditorCallbacks owner, ImageSource photo) {
		this.owner = owner;
		this.photo = photo;
	}

	@Override
	public final void a() {
		// Restores the save button's label once the load finishes.
		owner.activity.saveButton.setText(R.string.Save);
	}

	@Override
	public final void b() {
		// Load the image again, this time with a placeholder
		ai.a(owner.activity.getBaseContext())
				.a(photo.getOriginalThumbUrl()).a(R.drawable.progress_animation2)
				.a(owner.activity.frameImageView, new SaveLabelCallback(this));
	}
}
