package com.landevo.dialog;

import it.sephiroth.android.library.a.l;

/**
 * Both methods do nothing, so the second load ends the chain with no more retries.
 */
final class EmptyImageLoadCallback implements l {

	EmptyImageLoadCallback(RewardImageLoadCallback callback) {
	}

	@Override
	public final void a() {
	}

	@Override
	public final void b() {
	}
}
