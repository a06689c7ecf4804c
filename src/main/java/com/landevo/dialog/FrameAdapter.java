/*
 * Grid adapter for the frame picker that takes its count and cells from the dialog's frame list.
 * Each cell loads its frame through Picasso, and a FrameImageLoadCallback retries with the
 * original URL on failure. The cell's holder passes through the dialog's shared holder field,
 * which the callback reads when it is constructed.
 */
package com.landevo.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import java.util.Collections;
import java.util.LinkedList;

import it.sephiroth.android.library.picasso.Picasso;

public final class FrameAdapter extends BaseAdapter {

	final FramePickerDialog owner;

	public FrameAdapter(final FramePickerDialog framePickerDialog) {
		super();
		this.owner =framePickerDialog;
		Collections.synchronizedList(new LinkedList());
	}

	@Override
	public Object getItem(int index) {
		// Returns null for every position; the click listener reads the dialog's frame list
		// directly instead.
		return null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public int getCount() {
		return owner.frames.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup g) {
		if (convertView == null) {
			convertView = this.owner.activity
					.getLayoutInflater().inflate(R.layout.item_dialogframes,
					g, false);
			// The new holder is stored on the dialog and as the view's tag, so recycled views can
			// reuse it.
			owner.holder = new FrameItemHolder(this);
			assert convertView != null;
			owner.holder.image = ((ImageView) convertView
					.findViewById(R.id.img1));
			convertView.setTag(owner.holder);
		}
		// Rereading the tag points the shared holder at this cell, recycled or not, before the
		// callback below captures its image view.
		owner.holder = (FrameItemHolder) convertView.getTag();
		ImageSource imageSource = (ImageSource) owner.frames
				.get(position);
		String url = imageSource.getUrl();
		// Once failures have turned zooming off (zoomCount above 10 and zoomAllowed false), cells
		// request the original URL directly and skip the thumbnail URL.
		if ((owner.zoomCount > 10) && (!owner.zoomAllowed)) {
			url = imageSource.getOriginalUrl();
		}
		Picasso.with(owner.activity)
				.load(url)
				.placeholder(R.drawable.progress_animation)
				.resize(owner.itemWidth, owner.itemHeight).centerInside()
				.into(owner.holder.image,
						new FrameImageLoadCallback(this, imageSource));
		return convertView;
	}
}
