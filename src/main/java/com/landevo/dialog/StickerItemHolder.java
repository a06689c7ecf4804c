/*
 * Caches one sticker cell's image view; the adapter argument is not kept.
 */
package com.landevo.dialog;

import android.widget.ImageView;

final class StickerItemHolder {

	ImageView image;

	StickerItemHolder(StickerAdapter onlineItemAdapter) {
	}
}
