/*
 * Dialog that shows a grid of frame images and remembers a scroll position for each frame-list
 * name. The caller fills it through setFrames, which replaces the items, creates the
 * FrameListAdapter on first use and, when the name changes, posts SelectCurrentRunnable to restore
 * the position saved in frameHistory. FrameScrollListener writes those positions and
 * FrameItemClickListener handles taps. The adapter and FrameImageCallback share the pendingCount
 * and holder fields.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PreferencesHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FramesDialog extends Dialog {
	Activity activity;
	private FrameListAdapter adapter;
	String currentName;
	int backgroundRes;
	int pendingCount;
	int itemSize;
	GridView gridView;
	List items;
	List frameHistory;
	FrameSelectListener listener;
	FrameViewHolder holder;

	public FramesDialog(Activity activity, List frames, FrameSelectListener listener) {
		super(activity, R.style.DialogTheme);
		this.items = new ArrayList();
		this.backgroundRes = -111;
		this.frameHistory = new ArrayList();
		this.pendingCount = 0;
		this.currentName = "";
		this.backgroundRes = -111;
		this.activity = activity;
		this.items = null;
		this.listener = listener;
		this.frameHistory = new ArrayList();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A stored preference picks the big or the normal layout; the lookups below use the same
		// view ids for both.
		boolean bigRows = (new PreferencesHelper(this.activity)).getBoolean2("KEY_DialogRow", false);
		if (bigRows) {
			this.setContentView(R.layout.dialogne_framesmain_big);
		} else {
			this.setContentView(R.layout.dialogne_framesmain);
		}

		android.support.c.a.Helpers.setWideWindow(this);
		// itemSize is the pixel edge that Picasso resizes every frame to, both in the adapter and
		// in the retry.
		this.itemSize = this.activity.getResources().getDimensionPixelOffset(R.dimen.whframetabitem);
		this.activity.getResources().getDimensionPixelOffset(R.dimen.whframetabitemh);
		View closeView = this.findViewById(R.id.view1);
		// The close view is optional; a layout without view1 simply gets no close listener.
		if (closeView != null) {
			closeView.setOnClickListener(new DialogDismissListener(this));
		}

		this.gridView = (GridView) this.findViewById(R.id.lvItem);
		// The adapter is created here only if items already exist; otherwise setFrames creates it
		// on its first call.
		if (this.items != null && this.items.size() > 0) {
			this.adapter = new FrameListAdapter(this);
			this.gridView.setAdapter(this.adapter);
		}

		AdapterView.OnItemClickListener itemClickListener = new FrameItemClickListener(this);
		this.gridView.setOnItemClickListener(itemClickListener);
		AbsListView.OnScrollListener scrollListener = new FrameScrollListener(this);
		this.gridView.setOnScrollListener(scrollListener);
		this.setCanceledOnTouchOutside(true);
	}

	/**
	 * setFrames uses gridView directly, so onCreate must have run before it is called, e.g. after
	 * show.
	 */
	public final void setFrames(String name, List frames) {
		boolean found = false;
		if (this.items == null) {
			this.items = new ArrayList();
		}

		this.items.clear();
		this.items.addAll(frames);
		if (this.adapter == null) {
			this.adapter = new FrameListAdapter(this);
			this.gridView.setAdapter(this.adapter);
		}

		if (this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}

		// The comparison uses the previous name, so a restore is posted only on a switch to
		// another list. Because post defers it, it runs after the new name is stored below.
		if (!this.currentName.equals(name)) {
			this.gridView.post(new SelectCurrentRunnable(this));
		}

		this.currentName = name;
		Iterator iterator = this.frameHistory.iterator();

		while (iterator.hasNext()) {
			FrameHistoryItem historyItem = (FrameHistoryItem) iterator.next();
			if (historyItem.getName().equals(name)) {
				found = true;
				break;
			}
		}

		// Each name gets a single history entry, created with position 0 the first time it
		// appears.
		if (!found) {
			FrameHistoryItem newItem = new FrameHistoryItem(this, name);
			this.frameHistory.add(newItem);
		}

	}

	public void show() {
		super.show();
	}
}
