/*
 * Applies a typeface from the font chooser to the preview and the font button, labelling the
 * button with the asset path stripped of its folder and extension, e.g. "fonts2/Script.otf"
 * becomes "Script".
 */
package com.landevo.dialog;

import android.graphics.Typeface;

final class TypefaceListener implements TypefaceSelectListener
{
	private TextEditDialog editDialog;
	
	TypefaceListener(TextEditDialog editDialog)
	{
		this.editDialog = editDialog;
	}
	
	@Override
	public final void onFontSelected(final Typeface t, String name)
	{
		editDialog.currentTypeface = t;
		editDialog.textPreview.setTypeface(t);
		name = name.replace("fonts/", "");
		name = name.replace("fonts2/", "");
		name = name.replace(".ttf", "");
		name = name.replace(".otf", "");
		editDialog.fontButton.setText(name);
		editDialog.fontButton.setTypeface(t);
	}
}
