/*
 * Pairs a sticker-list key with its last saved grid position, which starts at 0; the dialog
 * argument is not kept.
 */
package com.landevo.dialog;

final class StickerScrollState {

	private String key;
	private int position = 0;

	public StickerScrollState(StickerDialog dialog, String key) {
		this.key = key;
	}

	public final String getKey() {
		return key;
	}

	public final int getPosition() {
		return position;
	}

	public final void setPosition(int position) {
		this.position = position;
	}
}
