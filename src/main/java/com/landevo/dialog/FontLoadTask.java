/*
 * Background loader that fills the font dialog's fontFiles list from the fonts and fonts2 asset
 * folders and sorts it. Entries are stored as asset-relative paths such as fonts/X.ttf, the form
 * that FontListAdapter and FontItemClickListener pass to Typeface.createFromAsset. The adapter is
 * notified only in onPostExecute, on the UI thread, once the whole list is built.
 */
package com.landevo.dialog;

import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;

import java.util.Collections;

final class FontLoadTask extends AsyncTask {
	private FontDialog host;

	FontLoadTask(FontDialog host) {
		this.host = host;
	}

	/**
	 * The spinner is shown and the grid hidden while
	 * loading.
	 */
	protected final void onPreExecute() {
		RelativeLayout progressLayout = (RelativeLayout) this.host.findViewById(R.id.rl_Progress);
		PhotoUtils.setVisibilityIfChanged(progressLayout, View.VISIBLE);
		PhotoUtils.setVisibilityIfChanged(this.host.gridView, View.GONE);
	}

	protected final void onPostExecute(Object result) {
		this.host.adapter.notifyDataSetChanged();
		RelativeLayout progressLayout = (RelativeLayout) this.host.findViewById(R.id.rl_Progress);
		PhotoUtils.setVisibilityIfChanged(progressLayout, View.GONE);
		PhotoUtils.setVisibilityIfChanged(this.host.gridView, View.VISIBLE);
	}

	protected final Object doInBackground(Object[] params) {
		// Collect the font files of both asset folders, skipping tahoma
		String[] fontNames = this.host.listAssetFonts("fonts");
		String[] names = fontNames;
		int counter = fontNames.length;

		int index;
		String name;
		for (index = 0; index < counter; ++index) {
			name = names[index];
			// The check is case-sensitive, so only lowercase "tahoma" in the name causes it to be
			// skipped.
			if (!name.contains("tahoma")) {
				FontDialog dialog = this.host;
				StringBuilder builder = (new StringBuilder()).append("fonts/");
				name = builder.append(name).toString();
				dialog.fontFiles.add(name);
			}
		}

		String[] extraFontNames = this.host.listAssetFonts("fonts2");
		String[] extraNames = extraFontNames;
		int extraCount = extraFontNames.length;
		counter = 0;

		// Every fonts2 entry is added; no name filter applies to this folder.
		while (counter < extraCount) {
			String extraName = extraNames[counter];
			FontDialog extraDialog = this.host;
			StringBuilder extraBuilder = (new StringBuilder()).append("fonts2/");
			extraName = extraBuilder.append(extraName).toString();
			extraDialog.fontFiles.add(extraName);
			++counter;
		}

		// Sorting ignores the folder prefix, so fonts and fonts2 entries end up interleaved
		// alphabetically.
		Collections.sort(this.host.fontFiles, new FontNameComparator(this));
		return null;
	}

	protected final void onProgressUpdate(Object[] values) {
	}
}
