/*
 * Click handler for one frame cell in the grid: it stores the frame as the activity's selection,
 * then either asks for photos or opens the grid editor.
 */
package com.landevo.main;

import android.content.Intent;
import android.view.View;

import com.landevo.model.SlotLayout;

final class FrameClickListener implements android.view.View.OnClickListener {
	private FrameGridAdapter adapter;
	private SlotLayout frame;

	FrameClickListener(FrameGridAdapter adapter,
			SlotLayout frame) {
		this.adapter = adapter;
		this.frame = frame;
	}

	public final void onClick(View v)
    {
		this.adapter.activity.selectedFrame = this.frame;
		System.out.println("LLLLLLL======Get Image=====>>>>>" + this.frame);
		// With no photos chosen yet, the multi-pick screen is started for result with request code
		// 200 and asked for exactly as many photos as the frame has slots (KEY_FIXMAX true), so a
		// frame with 4 slots asks for 4.
		if (this.adapter.activity.selectedPhotos == null) {
	    	  Intent intent = new Intent(this.adapter.activity, MultiPickActivity.class);
		      intent.setAction("at.ACTION_MULTIPLE_PICK");
		      intent.putExtra("KEY_NUMBER_PHOTO", this.adapter.activity.selectedFrame.getSlotCount());
		      intent.putExtra("KEY_FIXMAX", true);
		      this.adapter.activity.startActivityForResult(intent, 200);
		      return;
		}
		// Once photos exist, the frame id, the slot count and the chosen photo list are passed to
		// NE_GridActivity.
		if (this.adapter.activity.selectedFrame != null) {
            Intent intent = new Intent(this.adapter.activity, NE_GridActivity.class);
		    intent.putExtra("IDFRAME", this.adapter.activity.selectedFrame.getFrameId());
		    intent.putExtra("NUMBER_SLOTS", this.adapter.activity.selectedFrame.getSlotCount());
		    intent.putExtra("LISTPHOTO", this.adapter.activity.selectedPhotos);
		    this.adapter.activity.startActivity(intent);
		}
    }
}
