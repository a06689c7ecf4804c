/*
 * Confirmation dialog whose ViewFlipper moves from its first view to a progress view and then to a
 * result view. SetupPositiveListener starts a ProgressTask, which updates the progress and, when
 * done, flips to the result and shows the message. SetupNegativeListener reports onCancel and
 * dismisses, while cancelling stops a running task and calls onConfirm.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.Locale;

public final class SetupDialog extends Dialog
{
    /**
     * Shown by ProgressTask in tvwMess after the task finishes; null or empty leaves that view as
     * it is.
     */
    String message;
    ProgressTask task;
    ViewFlipper flipper;
    SetupCallback callback;

    public SetupDialog(Activity ctx, SetupCallback callback)
    {
        super(ctx, R.style.DialogTheme);
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_setup);
        android.support.c.a.Helpers.setWideWindow(this);
        setCanceledOnTouchOutside(true);

        Button ok = (Button) findViewById(R.id.dialog_positive);
        Button cancel = (Button) findViewById(R.id.dialog_negative);

        ok.setText(ok.getText().toString().toUpperCase(Locale.US));
        cancel.setText(cancel.getText().toString().toUpperCase(Locale.US));

        flipper = (ViewFlipper) findViewById(R.id.viewFlipper1);
        flipper.setDisplayedChild(0);

        ok.setOnClickListener(new SetupPositiveListener(this));
        cancel.setOnClickListener(new SetupNegativeListener(this));
    }

    @Override
    public final void dismiss()
    {
        super.dismiss();
    }

    @Override
    public final void cancel()
    {
        try
        {
            if(task != null)
            {
                // The cancelled flag is set too because the task's loop checks that field, not the
                // AsyncTask state; dropping the reference lets a new click start a fresh task.
                task.cancel(false);
                task.cancelled = true;
                task = null;
            }

            if(callback != null)
            {
                callback.onConfirm();
            }
        }
        catch(IllegalArgumentException e)
        {
        }

        super.cancel();
    }

    @Override
    public final void show()
    {
        super.show();

        // Each show restarts at the first view, even when reopening after a finished task.
        if(flipper != null)
            flipper.setDisplayedChild(0);
    }

    public final void setMessage(String message)
    {
        this.message = message;
    }
}
