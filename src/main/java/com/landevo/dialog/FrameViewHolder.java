package com.landevo.dialog;

import android.widget.ImageView;

/**
 * Row cache held in the view tag and mirrored in host.sampleText.
 */
final class FrameViewHolder {
	ImageView image;

	FrameViewHolder(FrameListAdapter adapter) {
	}
}
