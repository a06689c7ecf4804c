/*
 * Dialog callback that opens the store listing named by the current app's thumbnail value, the
 * same value AdLoader checked was neither null nor "no".
 */
package com.landevo.appconfig;

import com.landevo.dialog.OnUpdateAllListener;
import com.landevo.model.PhotoItem;

final class OpenAppListener implements OnUpdateAllListener {
	private AdLoader owner;
	private PhotoItem app;

	OpenAppListener(AdLoader paramAdLoader, PhotoItem paramPhotoItem) {
		this.owner = paramAdLoader;
		this.app = paramPhotoItem;
	}

	@Override
	public final void onUpdateAll() {
		ConfigStore.openStorePage(this.owner.activity, this.app.getThumbnail());
	}
}
