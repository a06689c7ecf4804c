/*
 * Toggles a black drop shadow on the text editor's preview, radius 2 offset by 1,1 pixels or
 * radius 0 for none, and saves the choice under KEY_SHADOW2.
 */
package com.landevo.dialog;

import android.graphics.Color;
import android.widget.CompoundButton;

final class ShadowCheckListener2 implements 
									CompoundButton.OnCheckedChangeListener
{
	private TextEditDialog editDialog;
	
	ShadowCheckListener2(TextEditDialog editDialog)
	{
		this.editDialog = editDialog;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton v, boolean b)
	{
		if(b)
		{
			editDialog.textPreview.setShadowLayer(2, 1, 1, Color.BLACK);
		}
		else
		{
			editDialog.textPreview.setShadowLayer(0, 0, 0, Color.BLACK);
		}
		
		editDialog.prefs.saveBoolean("KEY_SHADOW2", b);
	}
}
