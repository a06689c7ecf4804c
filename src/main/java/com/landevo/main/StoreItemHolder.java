/*
 * Caches the thumbnail, badge, name label and indicator views of one store grid row.
 */
package com.landevo.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class StoreItemHolder {
	ImageView thumbnail;

	ImageView badge;

	TextView nameLabel;

	View hotIndicator;

	StoreItemHolder(StoreListAdapter adapter) {
	}
}
