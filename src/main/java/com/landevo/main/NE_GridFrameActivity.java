/*
 * Shows the layouts for one slot count in a grid and switches counts from the tagged buttons. A
 * tap on a layout starts the picker; its result comes back here and re-enters the same click path
 * with the photos set.
 */
package com.landevo.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.ActivityStyler;
import com.landevo.model.SlotLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the collage layouts of one slot count. Tapping a layout picks that many photos
 * (FrameClickListener, request 200), then opens NE_GridActivity with the layout and the photos.
 */
public class NE_GridFrameActivity extends Activity {

	// layouts of the chosen slot count, shown by FrameGridAdapter
	List<SlotLayout> frames = new ArrayList<SlotLayout>();

	// layout tapped last
	SlotLayout selectedFrame;

	// photos returned by the picker for selectedFrame, passed on as LISTPHOTO
	String[] selectedPhotos;

	// slot count whose layouts are listed
	private int slotCount = 0;

	private FrameGridAdapter adapter;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		ActivityStyler.apply(this);

		setContentView(R.layout.activity_gridframe);

		adapter = new FrameGridAdapter(this);
		GridView gridView = (GridView) findViewById(R.id.gvFrames);
		gridView.setAdapter(adapter);

		// slotCount starts at 0, so this first call always passes the early return in showFrames.
		showFrames(1);
	}

	/**
	 * The tag of the tapped button holds its slot count, 1 to 9.
	 */
	public void onSlotCountClick(View v) {
		// The tag must be set and hold a plain integer, or parsing throws.
		showFrames(Integer.parseInt(v.getTag().toString()));
	}

	public void onBackClick(View v) {
		finish();
	}

	private void showFrames(int count) {
		// Tapping the current count again keeps the grid as it is and skips the reload.
		if (count == slotCount) {
			return;
		}
		slotCount = count;
		// The frames list is emptied and refilled in place rather than replaced by a new list.
		frames.clear();
		frames.addAll(android.arch.lifecycle.Utils.collageLayouts(this, count));
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker returns the chosen paths under all_path. With them, the same click path now
		// opens the grid editor; they are dropped afterwards, so the next tap picks again.
		if (requestCode == 200 && resultCode == RESULT_OK && data != null && selectedFrame != null) {
			// A missing extra yields null, which the next check treats like an empty pick.
			selectedPhotos = data.getStringArrayExtra("all_path");
			if (selectedPhotos != null && selectedPhotos.length > 0) {
				new FrameClickListener(adapter, selectedFrame).onClick(null);
			}
			selectedPhotos = null;
		}
	}
}
