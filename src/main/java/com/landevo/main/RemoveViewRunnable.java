/*
 * Delayed step run after AnimateOutListener's fade-out. It lays out the editor's main, container,
 * photo, overlay and border panels with the editable views, refreshes the layer list if its
 * adapter exists, and then stores the animate flag.
 */
package com.landevo.main;

import com.landevo.funstion.PhotoUtils;

final class RemoveViewRunnable implements Runnable {
	private AnimateOutListener listener;

	RemoveViewRunnable(AnimateOutListener paramAnimateOutListener) {
		this.listener = paramAnimateOutListener;
	}

	public final void run() {
		new PhotoUtils();
		PhotoUtils.layoutViews(this.listener.owner.mainPanel,
				this.listener.owner.panelContainer, this.listener.owner.photoView,
				this.listener.owner.editableViews, this.listener.owner.overlayPanel,
				this.listener.owner.borderPanel);

		if (null != this.listener.owner.layerAdapter)
			this.listener.owner.layerAdapter.notifyDataSetChanged();
		// The listener's animate flag becomes the activity's unmodified state.
		this.listener.owner.unmodified = this.listener.animate;
	}
}
