/*
 * Caches one reward cell's image view; the adapter argument is not kept.
 */
package com.landevo.dialog;

import android.widget.ImageView;

final class RewardItemHolder {
	
	ImageView image;

	RewardItemHolder(RewardGridAdapter adapter) {
	}
	
}
