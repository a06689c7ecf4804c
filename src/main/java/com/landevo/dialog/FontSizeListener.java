/*
 * Applies a font size picked from a list of numeric strings to the text editor's shared state,
 * size button label, preferences and preview.
 */
package com.landevo.dialog;

import android.widget.Button;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.List;

final class FontSizeListener implements OnColorSelectedListener
{
	private FontSizeClickListener parentListener;
	private List sizes;
	private Button sizeButton;
	
	FontSizeListener(FontSizeClickListener parentListener, List sizes, Button sizeButton)
	{
		this.parentListener = parentListener;
		this.sizes = sizes;
		this.sizeButton = sizeButton;
	}
	
	@Override
	public final void onColorSelected(int color)
	{
		// The picked int indexes sizes: for ["12", "18"] and 1 the size becomes 18, which the
		// label, saved value and preview then read back.
		parentListener.editDialog.textSize = Integer.valueOf((String) 
			sizes.get(color));
		sizeButton.setText(new StringBuilder(
		parentListener.editDialog.activity.getString(R.string.FontSize))
		.append(": ").append(parentListener.editDialog.textSize).toString());
		parentListener.editDialog.prefs.saveInt(
				"KEY_TEXTSIZE", parentListener.editDialog.textSize);
		parentListener.editDialog.textPreview.setTextSize(parentListener.editDialog.textSize);
	}
}
