/*
 * Callback pair of the tint dialog; FilterClickListener calls onFilterApplied and passes the
 * dialog's alpha unchanged.
 */
package com.landevo.dialog;

import android.graphics.Bitmap;

/**
 * Result of the tint dialog: the tinted bitmap with the chosen alpha (0..255), or a close without
 * OK.
 */
public interface FilterCallback {
	public void onFilterApplied(Bitmap bitmap, int alpha);

	public void onFilterCleared();
}
