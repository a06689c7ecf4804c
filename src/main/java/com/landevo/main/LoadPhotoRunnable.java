package com.landevo.main;

import android.net.Uri;

import com.landevo.model.SlotView;

/**
 * Posted to the UI thread once per slot. Each run calls loadPickedImage on the activity.
 */
final class LoadPhotoRunnable implements Runnable {

	private SlotView photo;
	private Uri uri;
	private LayerSetupTask owner;


	LoadPhotoRunnable(LayerSetupTask owner, Uri uri, SlotView photo) {

		this.owner = owner;
		this.uri = uri;
		this.photo = photo;

	}




	@Override public void run() { owner.activity.loadPickedImage(); }

}
