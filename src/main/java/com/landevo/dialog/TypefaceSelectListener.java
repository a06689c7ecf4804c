/*
 * Receives the typeface picked in the font dialog together with its asset path.
 */
package com.landevo.dialog;

import android.graphics.Typeface;

public interface TypefaceSelectListener {
	void onFontSelected(Typeface typeface, String fontPath);
}
