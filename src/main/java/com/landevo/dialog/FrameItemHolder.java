/*
 * Caches one frame cell's image view; the adapter argument is not kept.
 */
package com.landevo.dialog;

import android.widget.ImageView;

final class FrameItemHolder {

	ImageView image;

	FrameItemHolder(FrameAdapter adapter) {
	}
}
