/*
 * Restyles a view through its existing typeface instead of picking a face by family name.
 */
package com.landevo.funstion;

import android.widget.TextView;

/**
 * Static helper for the text views of the editor's dialogs.
 */
public final class TextViewHelper {

	private TextViewHelper() {
	}

	/**
	 * Applies a Typeface style (0 normal, 1 bold, 2 italic, 3 bold italic) to the view's current
	 * typeface.
	 */
	public static void setStyle(TextView textView, int style) {
		// The styled face is derived from the current one, so style 0 returns that face's normal
		// weight.
		textView.setTypeface(textView.getTypeface(), style);
	}
}
