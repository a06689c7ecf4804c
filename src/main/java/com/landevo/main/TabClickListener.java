/*
 * Action-view click handler set in LoadImageTask.doInBackground and later replaced by
 * IndexedClickListener. It stores the slot as currentSlot and opens the item menu in modeEdit.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

final class TabClickListener implements View.OnClickListener {

	private LoadImageTask task;
	private int index;
	private SlotView item;

	TabClickListener(LoadImageTask task, int index, SlotView item) {
		this.task = task;
		this.index = index;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		task.activity.currentSlot = item;
		task.activity.showItemMenu(view, task.activity.modeEdit);
	}
}
