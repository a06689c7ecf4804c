/*
 * Single-button dialog: the button label is uppercased in US locale, and a click starts the
 * background config check through UpdateClickListener, whose result opens a store page.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.Locale;

public final class UpdateDialog extends Dialog {
    /**
     * Kept so the update task and result runnable can reach runOnUiThread and pass a context to
     * ConfigStore.
     */
    Activity activity;

    public UpdateDialog(Activity paramActivity) {
        super(paramActivity, R.style.DialogTheme);
        this.activity = paramActivity;
    }

    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.dialogne_update);
        android.support.c.a.Helpers.setWideWindow(this);
        setCanceledOnTouchOutside(true);
        Button localButton = (Button) findViewById(R.id.button1);
        localButton.setText(localButton.getText().toString().toUpperCase(Locale.US));
        localButton.setOnClickListener(new UpdateClickListener(this, localButton));
    }
}
