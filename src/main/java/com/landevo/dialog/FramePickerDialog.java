/*
 * Dialog that shows frames in a grid and reports the tapped one to a FrameSelectListener. onCreate
 * sizes square cells from one dimension resource. It attaches the adapter and click listener only
 * when the list is non-empty. zoomCount, zoomAllowed and holder are shared state that FrameAdapter
 * and FrameImageLoadCallback read and write.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.GridView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class FramePickerDialog extends Dialog {

	Activity activity;
	List frames;
	int itemHeight;
	private FrameAdapter adapter;
	FrameSelectListener listener;
	private GridView gridView;
	/**
	 * Net count of thumbnail load failures, raised on errors and lowered on successes while
	 * zoomAllowed is true.
	 */
	int zoomCount;
	/**
	 * Starts true; the image callback clears it once zoomCount exceeds 10, and from then on the
	 * adapter loads original URLs.
	 */
	boolean zoomAllowed;
	int itemWidth;
	/**
	 * Holder of the cell most recently bound by the adapter; load callbacks read its image view
	 * when they are constructed.
	 */
	FrameItemHolder holder;

	public FramePickerDialog(Activity activity, List frames,
			FrameSelectListener frameListener) {
		super(activity, R.style.DialogTheme);
		this.zoomAllowed = true;
		this.frames = new ArrayList();
		this.activity = activity;
		this.frames = frames;
		// May be null; setListener replaces it.
		this.listener = frameListener;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.dialog_frames);
		android.support.c.a.Helpers.setWideWindow(this);
		itemWidth = activity.getResources().getDimensionPixelOffset(
				R.dimen.h_itemdialogframe);
		itemHeight = activity.getResources().getDimensionPixelOffset(
				R.dimen.h_itemdialogframe);
		this.gridView = (GridView) this.findViewById(R.id.lvItem);
		// With a null or empty list no adapter is set, so a later setFrames finds adapter null and
		// the grid is not refreshed.
		if (frames != null && frames.size() != 0) {
			adapter = new FrameAdapter(this);
			this.gridView.setAdapter(this.adapter);
			this.gridView.setOnItemClickListener(new FrameItemClickListener2(this));
		}
		this.setCanceledOnTouchOutside(true);

		WindowManager.LayoutParams window = this.getWindow().getAttributes();
		// Dims the content behind the dialog to 90% black.
		window.dimAmount = 0.9f;
		this.getWindow().setAttributes(window);
	}

	/**
	 * Replaces the list the adapter reads through this dialog, then redraws the grid if an adapter
	 * exists.
	 */
	public final void setFrames(List frames) {
		this.frames = frames;
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	public final void setListener(FrameSelectListener listener) {
		this.listener = listener;
	}

}
