package com.landevo.main;

import android.content.Intent;
import android.view.View;

import com.landevo.model.SlotLayout;

final class FrameClickListener implements android.view.View.OnClickListener {
	private FrameGridAdapter adapter;
	private SlotLayout frame;

	FrameClickListener(FrameGridAdapter paramFrameGridAdapter,
			SlotLayout paramSlotLayout) {
		this.adapter = paramFrameGridAdapter;
		this.frame = paramSlotLayout;
	}

	public final void onClick(View paramView)
    {
		this.adapter.activity.selectedFrame = this.frame;
		System.out.println("LLLLLLL======Get Image=====>>>>>" + this.frame);
		// Without picked photos, opens the multi-picker limited to the frame's slot count, with
		// request code 200. Otherwise it opens the grid editor with the frame id, slot count and
		// photos.
		if (this.adapter.activity.selectedPhotos == null) {
	    	  Intent localIntent = new Intent(this.adapter.activity, MultiPickActivity.class);
		      localIntent.setAction("at.ACTION_MULTIPLE_PICK");
		      localIntent.putExtra("KEY_NUMBER_PHOTO", this.adapter.activity.selectedFrame.getSlotCount());
		      localIntent.putExtra("KEY_FIXMAX", true);
		      this.adapter.activity.startActivityForResult(localIntent, 200);
		      return;
		}
		if (this.adapter.activity.selectedFrame != null) {
            Intent localIntent2 = new Intent(this.adapter.activity, NE_GridActivity.class);
		    localIntent2.putExtra("IDFRAME", this.adapter.activity.selectedFrame.getFrameId());
		    localIntent2.putExtra("NUMBER_SLOTS", this.adapter.activity.selectedFrame.getSlotCount());
		    localIntent2.putExtra("LISTPHOTO", this.adapter.activity.selectedPhotos);
		    this.adapter.activity.startActivity(localIntent2);
		}
    }
}
