/*
 * Full-window dialog that shows a progress layout with a message line.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

public final class  ProgressMessageDialog extends Dialog {
	private TextView messageView = null;

	public ProgressMessageDialog(Activity activity) {
		super(activity, R.style.DialogTheme);
	}

	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialogne_progress);
		this.messageView = (TextView) this.findViewById(R.id.tvwMess);
		android.support.c.a.Helpers.setFullWindow(this);
	}

	/**
	 * The message applies only once onCreate has bound messageView; calls made earlier are
	 * dropped, not stored for later.
	 */
	public final void setMessage(int messageRes) {
		if (this.messageView != null) {
			this.messageView.setText(messageRes);
		}

	}
}
