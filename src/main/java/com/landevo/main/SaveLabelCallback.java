package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import it.sephiroth.android.library.a.l;

/**
 * Callback for the retry in ImageLoadCallback; both outcomes end with the save button reading
 * Save.
 */
final class SaveLabelCallback implements l {

	private ImageLoadCallback parent;

	SaveLabelCallback(ImageLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void a() {
		parent.owner.activity.saveButton.setText(R.string.Save);
	}

	@Override
	public final void b() {
		parent.owner.activity.saveButton.setText(R.string.Save);
	}
}
