/*
 * When the first-run dialog is confirmed, stores false under the first-tutorial key, and
 * GridItemSelectHandler then no longer shows that dialog.
 */
package com.landevo.main;

import com.landevo.config.PhotoPaths;
import com.landevo.dialog.OnConfirmListener;

final class GridDismissListener implements OnConfirmListener {

	private GridItemSelectHandler owner;


	GridDismissListener(GridItemSelectHandler owner) { this.owner = owner; }





	@Override public final void onConfirm() { owner.activity.settings.putBoolean(PhotoPaths.keyFirstTutorial, false); }

}
