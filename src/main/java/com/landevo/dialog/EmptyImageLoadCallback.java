/*
 * Picasso callback that ignores both outcomes and ends a retry chain; its constructor argument is
 * not kept.
 */
package com.landevo.dialog;

import it.sephiroth.android.library.picasso.Callback;

final class EmptyImageLoadCallback implements Callback {

	EmptyImageLoadCallback(RewardImageLoadCallback callback) {
	}

	@Override
	public final void onSuccess() {
	}

	@Override
	public final void onError() {
	}
}
