/*
 * A click on the view it is attached to opens the activity's caption editor through editCaption.
 */
package com.landevo.main;

import android.view.View;

final class MainClickListener implements View.OnClickListener {

	private NE_BlurActivity activity;

	MainClickListener(NE_BlurActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.editCaption();
	}
}
