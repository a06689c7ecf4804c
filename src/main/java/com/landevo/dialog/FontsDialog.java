/*
 * Dialog that shows a grid of names from a caller-supplied list and reports the tapped position to
 * an OnColorSelectedListener. onCreate wires FontNameAdapter and FontsItemClickListener to the
 * grid; a tap updates selectedIndex, refreshes the highlight and dismisses the dialog after a
 * short delay. The selection outlives each dismissal, so show scrolls the grid back to it.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;

import java.util.ArrayList;
import java.util.List;

public final class  FontsDialog extends Dialog {
	FontNameAdapter adapter;
	OnColorSelectedListener listener;
	Activity activity;
	/**
	 * Highlighted cell index, written by the click listener and read by the adapter; starts at the
	 * first item.
	 */
	int selectedIndex = 0;

	private GridView gridView;
	private List fonts;

	public FontsDialog(Activity activity, List fonts, OnColorSelectedListener listener) {
		super(activity, R.style.DialogTheme);
		this.fonts = new ArrayList();
		this.activity = activity;
		this.listener = listener;
		this.fonts = fonts;
	}

	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialogne_fonts);
		android.support.c.a.Helpers.setWideWindow(this);
		boolean cancelOnOutside = true;
		this.setCanceledOnTouchOutside(cancelOnOutside);
		this.gridView = (GridView) this.findViewById(R.id.lv);
		this.adapter = new FontNameAdapter(this, this.activity, this.fonts);
		GridView grid = this.gridView;
		grid.setAdapter(this.adapter);
		AdapterView.OnItemClickListener itemClickListener = new FontsItemClickListener(this);
		this.gridView.setOnItemClickListener(itemClickListener);
		RelativeLayout progressLayout = (RelativeLayout) this.findViewById(R.id.rl_Progress);
		// There is no loading step here, so the spinner is hidden and the grid shown
		// at once.
		PhotoUtils.setVisibilityIfChanged(progressLayout, View.GONE);
		PhotoUtils.setVisibilityIfChanged(this.gridView, View.VISIBLE);
	}

	public final void show() {
		// Before the first show, onCreate has not run and gridView is still null, so no selection
		// is restored.
		if (this.gridView != null) {
			this.gridView.setSelection(this.selectedIndex);
		}

		super.show();
	}
}
