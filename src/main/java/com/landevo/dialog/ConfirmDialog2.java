/*
 * Configurable confirmation dialog: setters store resource IDs and flags, and onCreate reads them
 * once to fill the title, content and button labels and to wire or hide each button. The button
 * handlers reach back into the package-private callback, loader, loadAnim, activity and
 * asyncPositive fields. With asyncPositive set, the positive click runs callback work on a worker
 * thread while the loader animates.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;

import java.util.Locale;

public final class ConfirmDialog2 extends Dialog {
    /**
     * PositiveClickListener reads this to choose between the background path and closing right
     * away.
     */
    Boolean asyncPositive = false;
    ConfirmCallback callback;
    Animation loadAnim;
    View loader;
    Activity activity;
    /**
     * For contentRes, titleRes and the two button text IDs, -1 means keep the layout's own text;
     * for the button IDs, -2 hides that button instead.
     */
    private int contentRes = -1;
    private String message = null;
    private Boolean leftAlign = false;
    private Boolean showRemember = false;
    private Boolean showClose = true;
    private int negativeTextRes = -1;
    private int positiveTextRes = -1;
    private int titleRes = -1;

    public ConfirmDialog2(Activity activity, ConfirmCallback callback) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Unlike the two-argument constructor, this one turns on asyncPositive, so the positive button
     * runs its work off the UI thread.
     */
    public ConfirmDialog2(Activity activity, ConfirmCallback callback, boolean cancel, boolean m) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.callback = callback;
        this.showRemember = false;
        this.asyncPositive = true;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_confirm);
        android.support.c.a.Helpers.setWideWindow(this);
        TextView contentView = (TextView) findViewById(R.id.dialog_content);
        TextView titleView = (TextView) findViewById(R.id.dialog_title);
        Button positiveButton = (Button) findViewById(R.id.dialog_positive);
        Button negativeButton = (Button) findViewById(R.id.dialog_negative);
        Button closeButton = (Button) findViewById(R.id.dialog_close);
        // Kept in fields because PositiveClickListener starts this animation and
        // HideLoaderRunnable later hides the loader and clears it.
        this.loader = findViewById(R.id.viewLoader_DialogConfirm);
        this.loadAnim = AnimationUtils.loadAnimation(this.activity, R.anim.loadsound);
        if (this.showRemember) {
            CheckBox remember = (CheckBox) findViewById(R.id.ckbRemember);
            PhotoUtils.setVisibilityIfChanged(remember, View.VISIBLE);
            remember.setOnCheckedChangeListener(new RememberCheckedListener(this));
        }
        if (this.leftAlign) {
            contentView.setGravity(Gravity.LEFT);
        }
        if (this.titleRes != -1) {
            titleView.setText(this.titleRes);
        }
        if (this.contentRes != -1) {
            contentView.setText(this.contentRes);
        }
        // A text ID of -2 removes the button with GONE and leaves it without a click handler; -1
        // keeps the layout label but still wires the handler.
        if (positiveTextRes != -2) {
            if (this.positiveTextRes != -1) {
                positiveButton.setText(this.positiveTextRes);
            }
            positiveButton.setOnClickListener(new PositiveClickListener(this, positiveButton));
        } else {
            PhotoUtils.setVisibilityIfChanged(positiveButton, View.GONE);
        }
        if (negativeTextRes != -2) {
            if (this.negativeTextRes != -1) {
                negativeButton.setText(this.negativeTextRes);
            }
            negativeButton.setOnClickListener(new CancelClickListener2(this));
        } else {
            PhotoUtils.setVisibilityIfChanged(negativeButton, View.GONE);
        }
        if (this.showClose) {
            closeButton.setOnClickListener(new CloseClickListener(this));
        } else {
            PhotoUtils.setVisibilityIfChanged(closeButton, View.GONE);
        }
        // Uppercasing runs after any custom label is set, so both layout and resource labels end
        // up in US-locale capitals.
        positiveButton.setText(positiveButton.getText().toString().toUpperCase(Locale.US));
        negativeButton.setText(negativeButton.getText().toString().toUpperCase(Locale.US));
        setCanceledOnTouchOutside(true);
    }

    public final void cancel() {
        super.cancel();
    }

    public final void dismiss() {
        super.dismiss();
    }

    /**
     * Overrides Dialog.setTitle: the ID is only stored and applied to the layout's title view in
     * onCreate, so calling it after the first show has no visible effect.
     */
    public final void setTitle(int resId) {
        this.titleRes = resId;
    }

    public final void setContentResId(int resId) {
        this.contentRes = resId;
    }

    public final void setPositiveResId(int resId) {
        this.positiveTextRes = resId;
    }

    public final void setNegativeResId(int resId) {
        this.negativeTextRes = resId;
    }

    public final void setCloseVisible(Boolean visible) {
        this.showClose = visible;
    }
}
