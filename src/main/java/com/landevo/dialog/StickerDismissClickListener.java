/*
 * Click handler that dismisses the sticker dialog; it is attached to the optional view1 area.
 */
package com.landevo.dialog;

import android.view.View;

final class StickerDismissClickListener implements View.OnClickListener {

	private StickerDialog owner;

	StickerDismissClickListener(StickerDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		owner.dismiss();
	}
}
