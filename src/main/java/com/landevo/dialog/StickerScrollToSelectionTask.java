/*
 * Scrolls the dialog's grid to the saved position for currentKey; it is posted by updateSelection
 * after the grid is rebound.
 */
package com.landevo.dialog;

import java.util.Iterator;

final class StickerScrollToSelectionTask implements Runnable {

	private StickerDialog owner;

	StickerScrollToSelectionTask(StickerDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void run() {
		// Only the first matching state is used; with no match the grid stays where setAdapter
		// left it.
		Iterator iterator = owner.scrollStates.iterator();
		while (iterator.hasNext()) {
			StickerScrollState itemState = (StickerScrollState) iterator
					.next();
			if (!itemState.getKey().equals(owner.currentKey))
				continue;
			owner.gridView.setSelection(itemState.getPosition());
			break;
		}
	}
}
