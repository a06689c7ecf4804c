/*
 * Maps the chosen photo-pick radio button to a stored KEY_METHOD_SELECTPHOTO code: radio0 gives
 * 180, radio1 190 and radio2 170. SettingsDialog reads the code back to restore the selection.
 */
package com.landevo.dialog;

import android.widget.RadioGroup;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class MethodRadioListener implements 
RadioGroup.OnCheckedChangeListener
{
	private SettingsDialog dialog;
	
	MethodRadioListener(SettingsDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup g, int checkedId)
	{
		if(checkedId == R.id.radio0)
			dialog.prefs.saveInt("KEY_METHOD_SELECTPHOTO", 
					180);
		
		if(checkedId == R.id.radio1)
			dialog.prefs.saveInt("KEY_METHOD_SELECTPHOTO", 
					190);
		
		if(checkedId == R.id.radio2)
			dialog.prefs.saveInt("KEY_METHOD_SELECTPHOTO", 
					170);
	}
};
