/*
 * Action-view click handler that LoadImageTask.onPostExecute installs in place of
 * TabClickListener. It stores the slot as currentSlot and opens the item menu in the activity's
 * current modeEdit.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

final class IndexedClickListener implements View.OnClickListener {

	private LoadImageTask task;
	private int index;
	private SlotView item;

	IndexedClickListener(LoadImageTask task, int index, SlotView item) {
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
