/*
 * Builds the grid, adapter and listeners in onCreate and starts FontLoadTask there, once. The
 * adapter and the click and scroll listeners all hold this dialog and share its fields.
 * previewText and showFontNames decide what each row shows, and selectedIndex keeps the last pick.
 * show() is overridden so that every opening refreshes the rows, and listAssetFonts reads the
 * names in one asset folder.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.GridView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Font chooser. The fonts of the "fonts" and "fonts2" asset folders are listed, each row drawn in
 * its own typeface; a tap reports the typeface with its asset path and closes the dialog.
 */
public final class FontDialog extends Dialog {
	Activity activity;
	List fontFiles = new ArrayList();
	/**
	 * Kept across openings; show() scrolls the grid back to it.
	 */
	int selectedIndex = 0;
	TypefaceSelectListener listener;
	FontListAdapter adapter;
	/**
	 * Shown in every row when showFontNames is false; empty means "Text Example".
	 */
	String previewText = "";
	boolean showFontNames = false;
	GridView gridView;

	public FontDialog(Activity activity, TypefaceSelectListener listener) {
		super(activity, R.style.DialogTheme);
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_fonts);
		android.support.c.a.Helpers.setWideWindow(this);
		setCanceledOnTouchOutside(true);
		gridView = (GridView) findViewById(R.id.lv);
		adapter = new FontListAdapter(this, activity);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new FontItemClickListener(this));
		gridView.setOnScrollListener(new ScrollPositionListener(this));
		// The font list is read once, when the dialog is first created.
		new FontLoadTask(this).execute(new Integer[] { 0 });
	}

	/**
	 * File names in an asset folder; an unreadable folder gives an empty list.
	 */
	final String[] listAssetFonts(String folder) {
		try {
			// AssetManager.list can give null; that and an IOException both lead to an empty
			// array, so callers never get null.
			String[] names = activity.getAssets().list(folder);
			if (names != null)
				return names;
		} catch (IOException e) {
		}
		return new String[0];
	}

	@Override
	public final void show() {
		// On the first show, super.show() runs onCreate, so the grid exists by the check below.
		super.show();
		// Rows are redrawn with the current preview text, and the last pick is scrolled to.
		if (gridView != null) {
			adapter.notifyDataSetChanged();
			gridView.setSelection(selectedIndex);
		}
	}
}
