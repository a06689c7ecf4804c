/*
 * Grid adapter for the font dialog: each cell shows a numbered label drawn in the font found at
 * that position of the dialog's fontFiles list. The label is either the font's file name or the
 * dialog's preview text, chosen by showFontNames, and the cell at selectedIndex gets the blue2
 * highlight. Recycled views keep their label in a FontViewHolder stored in the view tag.
 */
package com.landevo.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

public final class  FontListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private FontDialog host;

	public FontListAdapter(FontDialog host, Context context) {
		this.host = host;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.host.fontFiles.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		FontViewHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_fonts, (ViewGroup) null);
			holder = new FontViewHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.tvw);
			convertView.setTag(holder);
		} else {
			holder = (FontViewHolder) convertView.getTag();
		}

		String fontPath = (String) this.host.fontFiles.get(position);
		// An empty preview text is replaced on the dialog itself, so the fallback is set once and
		// shared by every later cell.
		if (this.host.previewText.equals("")) {
			this.host.previewText = "Text Example";
		}

		StringBuilder builder;
		String labelText;
		if (this.host.showFontNames) {
			// Folder prefixes and .ttf/.otf extensions are stripped; e.g. position 2 holding
			// fonts/Arial.ttf shows "3 Arial".
			builder = (new StringBuilder()).append(position + 1).append(" ").append(fontPath.replace("fonts/", "").replace("fonts2/", "").replace(".ttf", "").replace(".otf", ""));
			labelText = builder.toString();
			holder.label.setText(labelText);
		} else {
			builder = (new StringBuilder()).append(position + 1).append(" ").append(this.host.previewText);
			labelText = builder.toString();
			holder.label.setText(labelText);
		}

		// The typeface is created from assets again each time a cell is bound, including recycled
		// ones.
		Typeface typeface = Typeface.createFromAsset(this.host.activity.getAssets(), fontPath);
		holder.label.setTypeface(typeface);
		if (this.host.selectedIndex == position) {
			int selectedColor = this.host.activity.getResources().getColor(R.color.blue2);
			holder.label.setBackgroundColor(selectedColor);
		} else {
			// Color 0 is transparent, clearing a highlight that a recycled view may still carry.
			holder.label.setBackgroundColor(0);
		}

		return convertView;
	}
}
