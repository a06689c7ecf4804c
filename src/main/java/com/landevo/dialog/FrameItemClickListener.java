/*
 * Handles a tap in FramesDialog's grid. An item whose thumbnail path contains neither the tattoo
 * nor the meme extension goes to the dialog's FrameSelectListener, and the dialog is then
 * dismissed. Any other item opens a store page instead: with a loaded ConfigStore config, the
 * matching tattoo or meme app entry's title is passed; otherwise the thumbnail path itself is.
 */
package com.landevo.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.landevo.appconfig.ConfigStore;
import com.landevo.config.PhotoPaths;
import com.landevo.model.ImageSource;
import com.landevo.model.PhotoItem;

final class FrameItemClickListener implements AdapterView.OnItemClickListener {
	private FramesDialog host;

	FrameItemClickListener(FramesDialog host) {
		this.host = host;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		ImageSource source = (ImageSource) this.host.items.get(position);
		String path = source.getThumbPath();
		boolean matches;
		if (!path.contains(PhotoPaths.tattooExtension) && !path.contains(PhotoPaths.memeExtension)) {
			FrameSelectListener selectListener = this.host.listener;
			ImageSource selected = (ImageSource) this.host.items.get(position);
			selectListener.onSelect(selected);
			this.host.dismiss();
			return;
		}

		if (ConfigStore.config != null) {
			PhotoItem storeItem = null;
			matches = path.contains(PhotoPaths.tattooExtension);
			if (matches) {
				storeItem = ConfigStore.config.getTattooApp();
			} else {
				matches = path.contains(PhotoPaths.memeExtension);
				if (matches) {
					storeItem = ConfigStore.config.getMemeApp();
				}
			}

			// A missing app entry falls through to opening the store with the raw path.
			if (storeItem != null) {
				ConfigStore.openStorePage(this.host.activity, storeItem.getTitle());
				return;
			}
		}

		ConfigStore.openStorePage(this.host.activity, path);
	}
}
