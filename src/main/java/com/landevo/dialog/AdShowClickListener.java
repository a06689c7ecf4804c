/*
 * Click handler for the reward dialog that shows its rewarded ad only when isLoaded() reports
 * true, so a click before loading does nothing.
 */
package com.landevo.dialog;

import android.view.View;

final class AdShowClickListener implements View.OnClickListener {

	private RewardDialog owner;

	AdShowClickListener(RewardDialog rewardDialog) {
		owner = rewardDialog;
	}

	@Override
	public final void onClick(View view) {
		if (owner.rewardAd.isLoaded()) {
			owner.rewardAd.show();
		}
	}
}
