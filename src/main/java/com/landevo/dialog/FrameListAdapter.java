/*
 * Grid adapter for FramesDialog that loads each frame image with Picasso, resized to the dialog's
 * itemSize and centered inside. Cells are recycled through a FrameViewHolder in the view tag, and
 * the holder just bound is also written to host.holder, which FrameImageCallback reads when it
 * retries a load.
 */
package com.landevo.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.picasso.Picasso;

public final class FrameListAdapter extends BaseAdapter {
	private boolean firstBind = true;
	final FramesDialog host;

	public FrameListAdapter(FramesDialog host) {
		this.host = host;
	}

	public final int getCount() {
		return this.host.items.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = this.host.activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.item_dialog_frames, parent, false);
			this.host.holder = new FrameViewHolder(this);
			if (!this.firstBind && convertView == null) {
				throw new AssertionError();
			}

			this.host.holder.image = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(this.host.holder);
		}

		this.host.holder = (FrameViewHolder) convertView.getTag();
		// -111 is the dialog's no-background marker; any other value is applied as the cell
		// background on every bind.
		if (this.host.backgroundRes != -111) {
			convertView.setBackgroundResource(this.host.backgroundRes);
		}

		ImageSource source = (ImageSource) this.host.items.get(position);
		String url = source.getUrl();
		// Asset URLs always load as given; other URLs switch to the original URL once
		// PhotoPaths.enabled is cleared.
		if (!url.contains("android_asset") && !PhotoPaths.enabled) {
			url = source.getOriginalUrl();
		}

		Picasso.with(this.host.activity).load(url).placeholder(R.drawable.progress_animation).resize(this.host.itemSize, this.host.itemSize).centerInside().into(this.host.holder.image, new FrameImageCallback(this, source));
		return convertView;
	}
}
