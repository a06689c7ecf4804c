/*
 * Opens the activity's add menu at the clicked view, using the activity's current edit mode.
 */
package com.landevo.main;

import android.view.View;

final class GridClickHandler implements View.OnClickListener {

	private PhotoLoadTask2 task;



	GridClickHandler(PhotoLoadTask2 task) { this.task = task; }




	@Override public final void onClick(View v) { task.activity.showAddMenu(v, task.activity.editMode); }

}
