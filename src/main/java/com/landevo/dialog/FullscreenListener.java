/*
 * Saves the fullscreen checkbox state under KEY_FULLSCREEN, then restyles the settings dialog's
 * activity right away; SettingsDialog reads the same key to set the box.
 */
package com.landevo.dialog;

import android.widget.CompoundButton;

import com.landevo.funstion.ActivityStyler;

final class FullscreenListener implements 
	CompoundButton.OnCheckedChangeListener
{
	private SettingsDialog dialog;
	
	FullscreenListener(SettingsDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton v, 
					boolean b)
	{
		dialog.prefs.saveBoolean("KEY_FULLSCREEN", b);
		ActivityStyler.apply(dialog.activity);
	}
}
