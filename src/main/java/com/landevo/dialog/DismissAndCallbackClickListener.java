/*
 * Click handler that dismisses the reward dialog and then calls onAccept on its callback; with a
 * null callback the click only dismisses.
 */
package com.landevo.dialog;

import android.view.View;

final class DismissAndCallbackClickListener implements View.OnClickListener {

	private RewardDialog owner;

	DismissAndCallbackClickListener(RewardDialog rewardDialog) {
		owner = rewardDialog;
	}

	@Override
	public final void onClick(View view) {
		owner.dismiss();
		if (owner.callback != null) {
			owner.callback.onAccept();
		}
	}
}
