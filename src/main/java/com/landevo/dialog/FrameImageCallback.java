package com.landevo.dialog;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.model.ImageSource;

final class FrameImageCallback implements it.sephiroth.android.library.a.l {
	private ImageSource item;
	private FrameListAdapter frameAdapter;

	FrameImageCallback(FrameListAdapter frameAdapter, ImageSource item) {
		this.frameAdapter = frameAdapter;
		this.item = item;
	}

	/**
	 * Only while PhotoPaths.enabled, lowers pendingCount by one, never below 0.
	 */
	public final void a() {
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

	/**
	 * Once pendingCount exceeds 10 (e.g. at 11), PhotoPaths.enabled turns false for all later
	 * binds. While still enabled, the count rises by one.
	 */
	public final void b() {
		if (this.frameAdapter.host.pendingCount > 10) {
			PhotoPaths.enabled = false;
		}

		if (PhotoPaths.enabled) {
			FramesDialog dialog = this.frameAdapter.host;
			dialog.pendingCount = dialog.pendingCount + 1;
		}

		// Loading failed: retry with the original URL
		it.sephiroth.android.library.a.ai.a(this.frameAdapter.host.activity).a(this.item.getOriginalUrl())
				.a(R.drawable.progress_animation).a(this.frameAdapter.host.itemSize, this.frameAdapter.host.itemSize).c()
				.a(this.frameAdapter.host.sampleText.image);
	}
}
