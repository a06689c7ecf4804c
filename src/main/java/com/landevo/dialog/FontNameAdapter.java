/*
 * Grid adapter for FontsDialog that shows one text cell per entry of the name list it was given,
 * reusing recycled cells through a FontNameViewHolder kept in the view tag. The cell whose
 * position equals the dialog's selectedIndex gets the blue2 background with white text (-1 as
 * ARGB). Every other cell is reset to a transparent background and black text, because a recycled
 * view may still carry the highlight.
 */
package com.landevo.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.List;

public final class  FontNameAdapter extends BaseAdapter {
	private FontsDialog dialog;
	private LayoutInflater inflater;
	/**
	 * The caller's list is read directly on every count and bind.
	 */
	private List names;

	public FontNameAdapter(FontsDialog dialog, Context context, List names) {
		this.dialog = dialog;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.names = names;
	}

	public final int getCount() {
		return this.names.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		FontNameViewHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_listselect, (ViewGroup) null);
			holder = new FontNameViewHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.tvw);
			convertView.setTag(holder);
		} else {
			holder = (FontNameViewHolder) convertView.getTag();
		}

		String name = (String) this.names.get(position);
		holder.label.setText(name);
		if (this.dialog.selectedIndex == position) {
			int selectedColor = this.dialog.activity.getResources().getColor(R.color.blue2);
			holder.label.setBackgroundColor(selectedColor);
			holder.label.setTextColor(-1);
		} else {
			holder.label.setBackgroundColor(0);
			holder.label.setTextColor(-16777216);
		}

		return convertView;
	}
}
