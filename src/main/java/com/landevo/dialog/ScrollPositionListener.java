/*
 * Scroll listener for FontDialog's grid that reads the grid's first visible position whenever
 * scrolling comes to rest; per-frame scroll events are ignored.
 */
package com.landevo.dialog;

import android.widget.AbsListView;

final class ScrollPositionListener implements AbsListView.OnScrollListener {
	private FontDialog host;

	ScrollPositionListener(FontDialog host) {
		this.host = host;
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == 0) {
			this.host.gridView.getFirstVisiblePosition();
		}

	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
