/*
 * Dialog with one update button whose clicks reach the OnUpdateAllListener through
 * UpdateAllClickListener, plus a content text supplied by the caller.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

public final class UpdateAllDialog extends Dialog {
    OnUpdateAllListener listener;
    private String content = null;

    /**
     * The listener may be null; the click handler checks before calling it.
     */
    public UpdateAllDialog(Activity paramActivity, String paramString, OnUpdateAllListener paramOnUpdateAllListener) {
        super(paramActivity, R.style.DialogTheme);
        this.content = paramString;
        this.listener = paramOnUpdateAllListener;
    }

    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.dialogne_updateall);
        android.support.c.a.Helpers.setWideWindow(this);
        // Tapping outside the dialog closes it without notifying the listener.
        setCanceledOnTouchOutside(true);
        ((Button) findViewById(R.id.btnUpdate)).setOnClickListener(new UpdateAllClickListener(this));
        TextView localTextView = (TextView) findViewById(R.id.content);
        // A null or empty content leaves the layout's own text in place.
        if ((this.content != null) && (!this.content.equals(""))) {
            localTextView.setText(this.content);
        }
    }
}
