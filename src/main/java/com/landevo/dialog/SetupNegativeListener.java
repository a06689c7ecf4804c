/*
 * Reports onCancel and then dismisses, which, unlike cancel, neither stops a running task nor
 * calls onConfirm.
 */
package com.landevo.dialog;

import android.view.View;

final class SetupNegativeListener implements View.OnClickListener
{
	private SetupDialog dialog;
	
	SetupNegativeListener(SetupDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		if(dialog.callback != null)
		{
			dialog.callback.onCancel();
		}
		dialog.dismiss();
	}
}
