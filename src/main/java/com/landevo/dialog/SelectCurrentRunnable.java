/*
 * Posted by FramesDialog.setFrames, it runs later on the UI thread and scrolls the grid to the
 * position stored for the current name; only the first matching history entry is used.
 */
package com.landevo.dialog;

import java.util.Iterator;

final class SelectCurrentRunnable implements Runnable {
	private FramesDialog host;

	SelectCurrentRunnable(FramesDialog host) {
		this.host = host;
	}

	public final void run() {
		Iterator iterator = this.host.frameHistory.iterator();

		while (iterator.hasNext()) {
			FrameHistoryItem historyItem = (FrameHistoryItem) iterator.next();
			if (historyItem.getName().equals(this.host.currentName)) {
				int position = historyItem.getPosition();
				this.host.gridView.setSelection(position);
				break;
			}
		}

	}
}
