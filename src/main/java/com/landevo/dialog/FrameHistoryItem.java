/*
 * Pairs a frame-list name with the grid's last resting scroll position, which starts at 0.
 */
package com.landevo.dialog;

final class FrameHistoryItem {
	private String name;
	private int position = 0;

	public FrameHistoryItem(FramesDialog dialog, String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	public final int getPosition() {
		return this.position;
	}

	public final void setPosition(int position) {
		this.position = position;
	}
}
