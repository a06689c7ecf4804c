/*
 * Adapter that shows the activity's frames list as a grid of images. Each cell keeps a
 * FrameViewHolder in its view tag and gets a FrameClickListener bound to its SlotLayout. Count and
 * items are read live from the activity's list, so changes there appear after
 * notifyDataSetChanged.
 */
package com.landevo.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.SlotLayout;

public final class FrameGridAdapter extends BaseAdapter {
	final NE_GridFrameActivity activity;
	private boolean enabled = true;


	public FrameGridAdapter(NE_GridFrameActivity activity) {
		this.activity = activity;
	}

	public final int getCount() {
		return this.activity.frames.size();
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated only when no recycled view is given, because recycled views
		// already carry their holder in the tag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_frames, parent, false);
			FrameViewHolder viewHolder = new FrameViewHolder(this);
			if ((!this.enabled) && (convertView == null))
				throw new AssertionError();
		    viewHolder.imageView =((ImageView)convertView.findViewById(R.id.imageView1));
		    convertView.findViewById(R.id.textView1);
		    convertView.setTag(viewHolder);
		}
		final FrameViewHolder holder = (FrameViewHolder)convertView.getTag();
		final SlotLayout layout = this.activity.frames.get(position);
		// The image resource id is taken from the layout's getColumns value.
		holder.imageView.setImageResource(layout.getColumns());
		
		// A new listener is set on every bind, so a recycled cell opens the frame that is now at
		// this position.
		holder.imageView.setOnClickListener(new FrameClickListener(this, layout));
		return convertView;
	}

	public final Object getItem(int position) {
	    return this.activity.frames.get(position);
	}

	/**
	 * The position doubles as the item id.
	 */
	public final long getItemId(int position) {
	    return position;
	}
}
