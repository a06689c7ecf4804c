/*
 * Rating prompt with five buttons. s4 and s5 share one listener that opens the app's store page
 * and records the rating. s1 to s3 share another that only closes the dialog. s5 runs a repeating
 * scale animation from the moment the dialog is created, and the title is built from the app name
 * resource.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

public final class RateDialog extends Dialog {
    Activity activity;

    public RateDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialogne_rate);
        android.support.c.a.Helpers.setWideWindow(this);
        // A touch outside closes the dialog without saving anything, the same as s1 to s3.
        setCanceledOnTouchOutside(true);
        Button s1 = (Button) this.findViewById(R.id.s1);
        Button s2 = (Button) this.findViewById(R.id.s2);
        Button s3 = (Button) this.findViewById(R.id.s3);
        Button s4 = (Button) this.findViewById(R.id.s4);
        Button s5 = (Button) this.findViewById(R.id.s5);
        Animation animZoomInOut = AnimationUtils.loadAnimation(this.activity, R.anim.scale_out_repeat);
        s5.startAnimation(animZoomInOut);
        // One instance of each listener is shared by its buttons, since neither listener looks at
        // which view was tapped.
        View.OnClickListener closeListener = new RateCloseListener(this);
        View.OnClickListener submitListener = new RateSubmitListener(this);
        s1.setOnClickListener(closeListener);
        s2.setOnClickListener(closeListener);
        s3.setOnClickListener(closeListener);
        s4.setOnClickListener(submitListener);
        s5.setOnClickListener(submitListener);
        ((TextView) this.findViewById(R.id.title)).setText("Love " + this.activity.getString(R.string.app_name));
    }
}
