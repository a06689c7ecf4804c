package com.landevo.dialog;

import android.widget.ImageView;

/**
 * Row cache held in the view tag and mirrored in host.holder.
 */
final class FrameViewHolder {
	ImageView image;

	FrameViewHolder(FrameListAdapter adapter) {
	}
}
