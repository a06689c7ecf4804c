/*
 * Color picker that starts from the color saved under prefKey in default SharedPreferences, keeps
 * that start color in oldPanel and mirrors each picker change into newPanel through
 * onColorUpdated. The positive button saves the picked color under the same key, passes it to the
 * OnColorSelectedListener and closes; the negative button closes without saving or notifying.
 * Setters only take effect before the first show, because onCreate reads them.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.view.CPColorPanel;
import com.landevo.view.CPColorView;
import com.landevo.view.OnColorChangedListener;

import java.util.Locale;

public final class ColorPickerDialog extends Dialog implements View.OnClickListener, OnColorChangedListener {
    private Activity activity;
    private Button negativeButton;
    private OnColorSelectedListener listener;
    private Button positiveButton;
    /**
     * Used both for the initial read in onCreate and the write on confirm, so a different key via
     * setPrefKey gives a separately remembered color.
     */
    private String prefKey = "colorpicker";
    private boolean showAlpha = true;
    private CPColorView colorView;
    private CPColorPanel newPanel;
    private CPColorPanel oldPanel;

    public ColorPickerDialog(Activity activity, OnColorSelectedListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_color);
        android.support.c.a.Helpers.setWideWindow(this);
        // Falls back to 0xFF000000 when nothing has been saved under prefKey yet.
        int color = PreferenceManager.getDefaultSharedPreferences(activity).getInt(prefKey, 0xFF000000);
        colorView = (CPColorView) findViewById(R.id.color_picker_view);
        oldPanel = (CPColorPanel) findViewById(R.id.color_panel_old);
        newPanel = (CPColorPanel) findViewById(R.id.color_panel_new);
        positiveButton = (Button) findViewById(R.id.dialog_positive);
        negativeButton = (Button) findViewById(R.id.dialog_negative);
        ((LinearLayout) oldPanel.getParent()).setPadding(Math.round(colorView.getDrawingOffset()), 0, Math.round(colorView.getDrawingOffset()), 0);
        // The listener is registered before setColor, so any change notification the initial color
        // triggers reaches onColorUpdated and fills newPanel.
        colorView.setOnColorChangedListener(this);
        colorView.setColor(color, true);
        colorView.setAlphaSliderVisible(showAlpha);
        // oldPanel keeps the starting color for comparison; only newPanel follows later changes.
        oldPanel.setColor(color);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        positiveButton.setText(positiveButton.getText().toString().toUpperCase(Locale.US));
        negativeButton.setText(negativeButton.getText().toString().toUpperCase(Locale.US));
        setCanceledOnTouchOutside(true);
    }

    /**
     * Only effective before onCreate, which is where showAlpha is applied to the slider.
     */
    public final void disableAlpha(boolean paramBoolean) {
        this.showAlpha = false;
    }

    public final void setPrefKey(String paramString) {
        this.prefKey = paramString;
    }

    public final void onClick(View paramView) {
        if (paramView.equals(this.positiveButton)) {
            int color = this.colorView.getColor();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
            editor.putInt(this.prefKey, color);
            // commit writes synchronously, so the color is stored before the listener runs and the
            // dialog closes.
            editor.commit();
            this.listener.onColorSelected(color);
            dismiss();
            return;
        }
        if (paramView.equals(this.negativeButton)) {
            dismiss();
            return;
        }
    }

    public final void onColorUpdated() {
        this.newPanel.setColor(this.colorView.getColor());
    }
}
