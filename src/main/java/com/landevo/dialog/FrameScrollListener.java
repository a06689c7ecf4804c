/*
 * Records where the frames grid stops scrolling. When the state becomes idle (0), the first
 * visible position is saved into the history entry named like the dialog's current name, which
 * SelectCurrentRunnable later restores. A NullPointerException during the walk is caught, leaving
 * all positions as they were.
 */
package com.landevo.dialog;

import android.widget.AbsListView;

import java.util.Iterator;

final class FrameScrollListener implements AbsListView.OnScrollListener {
	private FramesDialog host;

	FrameScrollListener(FramesDialog host) {
		this.host = host;
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == 0) {
			try {
				Iterator iterator = this.host.frameHistory.iterator();

				while (iterator.hasNext()) {
					FrameHistoryItem fitem = (FrameHistoryItem) iterator.next();
					if (fitem.getName() != null && fitem.getName().equals(this.host.currentName)) {
						int pos = this.host.gridView.getFirstVisiblePosition();
						fitem.setPosition(pos);
						break;
					}
				}
			} catch (NullPointerException e) {
			}
		}

	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
