/*
 * Delayed layout step for a successful first load from ImageLoadListener. It does the same work as
 * ShowImageRunnable but takes the animate flag as a constructor argument instead of reading it
 * from the listener.
 */
package com.landevo.main;

import com.landevo.funstion.PhotoUtils;

final class ShowLoadedImageRunnable implements Runnable {
	private ImageLoadListener parent;
	private boolean animate;

	ShowLoadedImageRunnable(ImageLoadListener paramImageLoadListener,
			boolean _animate) {
		this.parent = paramImageLoadListener;
		this.animate = _animate;
	}

	public final void run() {
		new PhotoUtils();
		PhotoUtils.layoutViews(this.parent.activity.mainPanel,
				this.parent.activity.panelContainer, this.parent.activity.photoView,
				this.parent.activity.editableViews, this.parent.activity.overlayPanel,
				this.parent.activity.borderPanel);
		if (null != this.parent.activity.layerAdapter)
			this.parent.activity.layerAdapter.notifyDataSetChanged();
		// The flag given at construction decides the activity's unmodified value.
		this.parent.activity.unmodified = this.animate;
	}
}
