/*
 * Callback for ImageLoadCallback's retry load. Whether the retry succeeds or fails, the save
 * button's label is set back to Save.
 */
package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import it.sephiroth.android.library.picasso.Callback;

final class SaveLabelCallback implements Callback {

	private ImageLoadCallback parent;

	SaveLabelCallback(ImageLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onSuccess() {
		parent.owner.activity.saveButton.setText(R.string.Save);
	}

	@Override
	public final void onError() {
		parent.owner.activity.saveButton.setText(R.string.Save);
	}
}
