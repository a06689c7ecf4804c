/*
 * Shows a confirmation dialog with a positive and a negative button. The positive button's
 * listener only dismisses the dialog, and the negative button gets its own ConfirmDismissListener.
 * Both button labels are upper-cased after the layout is inflated.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.Locale;

public final class ConfirmDialog extends Dialog {

	OnConfirmListener listener;

	public ConfirmDialog(Activity activity, OnConfirmListener confirmDialog) {
		super(activity, R.style.DialogTheme);
		this.listener = confirmDialog;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.dialogn_tutgrid1);
		android.support.c.a.Helpers.setWideWindow(this);
		Button positive = (Button) findViewById(R.id.dialog_positive);
		Button negative = (Button) findViewById(R.id.dialog_negative);
		positive.setOnClickListener(new ConfirmPositiveClickListener(this));
		negative.setOnClickListener(new ConfirmDismissListener(this));
		// Locale.US makes upper-casing give the same labels on every device locale, so Turkish
		// rules cannot turn an i into a dotted capital.
		positive.setText(positive.getText().toString().toUpperCase(Locale.US));
		negative.setText(negative.getText().toString().toUpperCase(Locale.US));
		// Touches outside the window do not close this dialog, so the buttons decide how it ends.
		setCanceledOnTouchOutside(false);
	}
}
