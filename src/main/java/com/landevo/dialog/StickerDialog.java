/*
 * Full-window dialog that lists a menu category's stickers, paths or options in a grid and hands
 * taps to a StickerPickListener. setList copies the category's entries into one of three lists by
 * type and rebinds the grid. updateSelection keeps one scroll state per key. StickerScrollListener
 * saves the first visible position for currentKey when scrolling stops, and
 * StickerScrollToSelectionTask restores it after each rebind. setList needs gridView, which only
 * onCreate assigns.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.main.AdHelper;
import com.landevo.model.ToolMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class StickerDialog extends Dialog {

	Activity activity;
	List stickers;
	private StickerAdapter adapter;
	ToolMenu category;
	int itemSize;
	GridView gridView;
	StickerPickListener listener;
	List paths;
	List items;
	int backgroundRes;
	/**
	 * One StickerScrollState per key passed to setList, holding that list's last idle scroll
	 * position.
	 */
	List scrollStates;
	/**
	 * Net sticker load failures, raised and lowered by StickerImageLoadCallback.
	 */
	int loadCount;
	String currentKey;

	public StickerDialog(Activity activity, StickerPickListener libListener) {
		super(activity, R.style.DialogTheme);
		this.stickers = new ArrayList();
		this.paths = new ArrayList();
		this.items = new ArrayList();
		// -111 means no cell background; StickerAdapter skips setBackgroundResource for it.
		this.backgroundRes = -111;
		this.scrollStates = new ArrayList();
		this.loadCount = 0;
		this.currentKey = "";
		this.backgroundRes = -111;
		this.activity = activity;
		this.listener = libListener;

	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.dialogne_sticker);
		android.support.c.a.Helpers.setFullWindow(this);
		itemSize = activity.getResources().getDimensionPixelOffset(
				R.dimen.whframetabitem);
		activity.getResources().getDimensionPixelOffset(R.dimen.whframetabitemh);
		View view = findViewById(R.id.view1);
		// The layout may lack view1; when it is present, tapping it dismisses the dialog.
		if (view != null)
			view.setOnClickListener(new StickerDismissClickListener(this));
		gridView = (GridView) findViewById(R.id.lvItem);
		adapter = new StickerAdapter(this);
		gridView.setAdapter(this.adapter);
		gridView.setOnItemClickListener(new StickerItemClickListener(this));
		gridView.setOnScrollListener(new StickerScrollListener(this));
		setCanceledOnTouchOutside(true);
	}

	public final void setList(String key, ToolMenu hl) {
		// Shows an interstitial roughly one time in four
		int nextInt = new Random().nextInt(4);
		new StringBuilder().append(nextInt);
		// nextInt(4) returns 0 to 3 and only 1 shows the interstitial, which happens even when hl
		// is null.
		if (nextInt == 1)
			AdHelper.showInterstitial(getContext());
		System.out.println("CCCCCCCC======setList=====>>>>");
		// A null category leaves the lists, the category and the current key unchanged.
		if (hl != null) {
			System.out
					.println("CCCCCCCC======setList=====hl != null=====>>>>");
			category = hl;
			// Same type set as StickerAdapter's sticker branch; type 1 fills paths and every other
			// type fills items.
			if (hl.getType() == 0
					|| hl.getType() == 8
					|| hl.getType() == 11
					|| hl.getType() == 10
					|| hl.getType() == 12) {
				if (stickers == null) {
					System.out
							.println("CCCCCCCC======setList=====1=====>>>>");
					stickers = new ArrayList();
				}
				// Clearing first drops entries from an earlier category of the same kind; the
				// other two lists keep their old contents.
				stickers.clear();
				List items = hl.getItems();
				if (items != null && items.size() > 0) {
					System.out
							.println("CCCCCCCC======setList=====2=====>>>>");
					stickers.addAll(items);
				}
			} else if (hl.getType() == 1) {
				if (paths == null) {
					System.out
							.println("CCCCCCCC======setList=====3=====>>>>");
					paths = new ArrayList();
				}
				paths.clear();
				List subItems = hl.getSubItems();
				if (subItems != null && subItems.size() > 0) {
					System.out
							.println("CCCCCCCC======setList=====4=====>>>>");
					paths.addAll(subItems);
				}
			} else {
				if (items == null) {
					System.out
							.println("CCCCCCCC======setList=====5=====>>>>");
					items = new ArrayList();
				}
				items.clear();
				List options = hl.getOptions();
				if (options != null && options.size() > 0) {
					System.out
							.println("CCCCCCCC======setList=====6=====>>>>");
					items.addAll(options);
				}
			}
			// The key selects which saved scroll position the rebound grid returns to.
			updateSelection(key);
		}
	}

	/**
	 * Rebinds the grid, then makes selection the current key and adds a scroll state at position 0
	 * the first time a key is seen.
	 */
	private void updateSelection(final String selection) {
		if (adapter == null)
			adapter = new StickerAdapter(this);
		// Setting the adapter again resets the grid to the top, and the posted task then restores
		// the saved position.
		gridView.setAdapter(adapter);

		if (adapter != null)
			adapter.notifyDataSetChanged();
		// The posted task runs on a later pass of the UI thread, after currentKey and the scroll
		// state below are set, so it uses this call's key.
		gridView.post(new StickerScrollToSelectionTask(this));
		currentKey = selection;
		boolean contains = false;

		// Linear search by key with equals; a match stops the loop, so this method adds each key
		// only once.
		Iterator iterator = scrollStates.iterator();
		do {
			if (!iterator.hasNext())
				break;
			StickerScrollState itemScrollState = (StickerScrollState) iterator
					.next();
			if (!itemScrollState.getKey().equals(selection))
				continue;
			contains = true;
			break;
		} while (true);

		if (!contains) {
			scrollStates.add(new StickerScrollState(this, selection));
		}
	}

	@Override
	public void show() {
		super.show();
	}
}
