/*
 * Closes the settings dialog through dismiss, so a language change is reported to its listener.
 */
package com.landevo.dialog;

import android.view.View;

final class SettingsDismissListener implements View.OnClickListener
{
	private SettingsDialog dialog;
	
	SettingsDismissListener(SettingsDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
	}
}
