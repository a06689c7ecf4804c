/*
 * Caches the label TextView of a FontListAdapter cell inside that cell's view tag.
 */
package com.landevo.dialog;

import android.widget.TextView;

final class FontViewHolder {
	TextView label;

	FontViewHolder(FontListAdapter adapter) {
	}
}
