/*
 * Caches the label TextView of a FontNameAdapter cell inside that cell's view tag.
 */
package com.landevo.dialog;

import android.widget.TextView;

final class FontNameViewHolder {
	TextView label;

	FontNameViewHolder(FontNameAdapter adapter) {
	}
}
