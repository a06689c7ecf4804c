/*
 * Click handler for a slot's foreground view, set up by LoadImageTask. It stores the slot as
 * currentSlot and opens the item menu in mode 0, whatever modeEdit holds.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

final class DefaultTabClickListener implements View.OnClickListener {

	private LoadImageTask task;
	private int index;
	private SlotView item;

	DefaultTabClickListener(LoadImageTask task, int index, SlotView item) {
		this.task = task;
		this.index = index;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		task.activity.currentSlot = item;
		task.activity.showItemMenu(view, 0);
	}
}
