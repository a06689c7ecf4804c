/*
 * Saves the frames-message checkbox under KEY_DialogRow, which SettingsDialog reads back with a
 * default of false.
 */
package com.landevo.dialog;

import android.widget.CompoundButton;

final class ShowFramesListener implements CompoundButton.OnCheckedChangeListener
{
	private SettingsDialog dialog;
	
	ShowFramesListener(SettingsDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton v, boolean b)
	{
		dialog.prefs.saveBoolean("KEY_DialogRow", b);
	}
}
