/*
 * Saves the grid's first visible position into the scroll state for the dialog's currentKey
 * whenever scrolling comes to rest.
 */
package com.landevo.dialog;

import android.widget.AbsListView;

import java.util.Iterator;

final class StickerScrollListener implements AbsListView.OnScrollListener {

	private StickerDialog owner;

	StickerScrollListener(StickerDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
		// Only the idle state records a position, so positions passed mid-fling are not saved.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
			try {
				// A NullPointerException from a null list or grid is caught, and then no position
				// is recorded.
				Iterator iterator = owner.scrollStates.iterator();
				while (iterator.hasNext()) {
					StickerScrollState itemState = (StickerScrollState) iterator
							.next();
					// Null keys are skipped so equals is never called on them; the first match
					// ends the loop.
					if (itemState.getKey() == null)
						continue;
					if (!itemState.getKey().equals(owner.currentKey))
						continue;
					itemState.setPosition(owner.gridView
							.getFirstVisiblePosition());
					break;
				}
			} catch (NullPointerException e) {
			}

	}

}
