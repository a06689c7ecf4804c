/*
 * Picasso callback for one frame image that keeps the host dialog's pendingCount of failed loads
 * and retries a failure with the item's original URL. While PhotoPaths.enabled is set, each error
 * raises the count and each success lowers it, never below 0. Once enabled is cleared,
 * FrameListAdapter loads original URLs directly.
 */
package com.landevo.dialog;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

final class FrameImageCallback implements Callback {
	private ImageSource item;
	private FrameListAdapter frameAdapter;

	FrameImageCallback(FrameListAdapter frameAdapter, ImageSource item) {
		this.frameAdapter = frameAdapter;
		this.item = item;
	}

	public final void onSuccess() {
		boolean enabled = PhotoPaths.enabled;
		if (enabled) {
			int count = this.frameAdapter.host.pendingCount;
			if (count > 0) {
				FramesDialog dialog = this.frameAdapter.host;
				int decreased = this.frameAdapter.host.pendingCount - 1;
				dialog.pendingCount = decreased;
			}
		}

	}

	public final void onError() {
		// The check comes before the increment: with no successes, errors 1 to 11 raise the count
		// to 11 and the 12th clears enabled.
		if (this.frameAdapter.host.pendingCount > 10) {
			PhotoPaths.enabled = false;
		}

		if (PhotoPaths.enabled) {
			FramesDialog dialog = this.frameAdapter.host;
			dialog.pendingCount = dialog.pendingCount + 1;
		}

		// Loading failed: retry with the original URL
		Picasso.with(this.frameAdapter.host.activity).load(this.item.getOriginalUrl())
				.placeholder(R.drawable.progress_animation).resize(this.frameAdapter.host.itemSize, this.frameAdapter.host.itemSize).centerInside()
				.into(this.frameAdapter.host.holder.image);
	}
}
