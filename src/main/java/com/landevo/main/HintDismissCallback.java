/*
 * On confirm, writes false under PhotoPaths.keyFirstTutorial in the activity's prefs.
 */
package com.landevo.main;

import com.landevo.config.PhotoPaths;
import com.landevo.dialog.OnConfirmListener;

final class HintDismissCallback implements OnConfirmListener {

	private NE_BlurActivity activity;

	HintDismissCallback(NE_BlurActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		activity.prefs.putBoolean(PhotoPaths.keyFirstTutorial, false);
	}
}
