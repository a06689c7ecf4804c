/*
 * Handles a tap in the frame grid by passing the frame at that index to the dialog's listener,
 * then dismissing the dialog.
 */
package com.landevo.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.landevo.model.ImageSource;

final class FrameItemClickListener2 implements AdapterView.OnItemClickListener {

	private FramePickerDialog owner;

	FrameItemClickListener2(FramePickerDialog blendingDialog) {
	owner = blendingDialog;
	}

	@Override
	public final void onItemClick(AdapterView adapterView,
			View view, int index, long id) {
		// The grid index maps straight into the frames list, matching the positions the adapter
		// bound.
		owner.listener.onSelect((ImageSource) owner.frames.get(index));
		owner.dismiss();
	}
}
