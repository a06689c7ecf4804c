/*
 * Runs 300 ms after ImageLoadRetryListener's fade-out. It lays out the editor panels around the
 * photo view and editable views again, refreshes the layer adapter if present, and copies the
 * retry listener's animate flag into the activity's unmodified field.
 */
package com.landevo.main;

import com.landevo.funstion.PhotoUtils;

final class ShowImageRunnable implements Runnable {
	private ImageLoadRetryListener listener;

	ShowImageRunnable(ImageLoadRetryListener paramImageLoadRetryListener) {
		this.listener = paramImageLoadRetryListener;
	}

	public final void run() {
		new PhotoUtils();
		PhotoUtils.layoutViews(listener.parent.activity.mainPanel,
				listener.parent.activity.panelContainer, listener.parent.activity.photoView,
				listener.parent.activity.editableViews, listener.parent.activity.overlayPanel,
				listener.parent.activity.borderPanel);
		// The layer adapter may be null, so it is refreshed only when present.
		if (null != listener.parent.activity.layerAdapter)
			listener.parent.activity.layerAdapter.notifyDataSetChanged();
		listener.parent.activity.unmodified = listener.animate;
	}
}
