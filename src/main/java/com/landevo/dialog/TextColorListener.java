/*
 * Applies a color picked in a ColorPickerDialog to the text preview; a color of 0 leaves the
 * current one.
 */
package com.landevo.dialog;

final class TextColorListener implements OnColorSelectedListener
{
	private TextEditDialog editDialog;
	
	TextColorListener(TextEditDialog editDialog)
	{
		this.editDialog = editDialog;
	}
	
	@Override
	public final void onColorSelected(int color)
	{
		if(color != 0)
		{
			editDialog.textPreview.setTextColor(color);
		}
	}
}
