package com.landevo.e;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps one folder row's three views, so getView avoids repeated lookups.
 */
final class ViewHolder {
	TextView countView;
	ImageView thumbnail;
	TextView nameView;

	ViewHolder(FolderAdapter paramPopupFolderAdapter) {
	}
}
