/*
 * Dialog that previews a picture inside a solid coloured border and returns the framed bitmap.
 * onCreate restores colour and size from preferences, rotates the source by -90 degrees into the
 * bitmap field, draws the first preview and wires the listeners. The swatch, seek bar and OK
 * listeners then read and write borderColor, borderSize and bitmap directly. Each rebuilds the
 * frame the same way: a canvas enlarged by twice the border, filled with the colour, with the
 * picture drawn at the border offset. Only the OK listener passes a result to the callback.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PreferencesHelper;
import com.landevo.view.ScaleImageView;

import java.util.Locale;

public final class BorderDialog extends Dialog {
    BorderResultListener callback;
    /**
     * ARGB colour int. The default -1 is opaque white, and onCreate replaces it with any saved
     * value.
     */
    int borderColor;
    /**
     * Border width in pixels added to each side. It is 25 unless a saved size exists.
     */
    int borderSize;
    Activity activity;
    /**
     * Holds the source until onCreate, then the rotated copy from which every preview and the
     * final result are framed.
     */
    Bitmap bitmap;
    ScaleImageView imageView;
    PreferencesHelper settings;

    public BorderDialog(Activity activity, Bitmap bitmap, BorderResultListener callback) {
        super(activity, R.style.DialogTheme);
        this.borderSize = 25;
        this.borderColor = -1;
        this.activity = activity;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_picimgborder);
        setCanceledOnTouchOutside(true);
        android.support.c.a.Helpers.setWideWindow(this);
        this.settings = new PreferencesHelper(this.activity);
        this.borderColor = this.settings.getInt("KEY_BORDERPic_COLOR", this.borderColor);
        this.borderSize = this.settings.getInt("KEY_BORDERPic_SIZE", this.borderSize);
        this.imageView = (ScaleImageView) this.findViewById(R.id.img);
        SeekBar seekBar = (SeekBar) this.findViewById(R.id.seekBar1);
        TextView textView = (TextView) this.findViewById(R.id.textView1);
        Button btnOK = (Button) this.findViewById(R.id.btnOk);
        Button btnClose = (Button) this.findViewById(R.id.btnClose);
        Bitmap sourceBitmap = this.bitmap;

        //Rotating Bitmap -90 degree
        Matrix matrix = new Matrix();
        matrix.postRotate(-90);
        // Width and height swap here, so a 400x300 source becomes 300x400. The true flag asks for
        // filtered scaling.
        this.bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
        // borderSize is added to each edge, so the frame is 2 * borderSize wider and taller. The
        // whole canvas is filled with the colour first, and the picture is drawn over it, leaving
        // only the margin showing.
        Bitmap borderedBitmap = Bitmap.createBitmap(this.bitmap.getWidth() + (borderSize << 1), this.bitmap.getHeight() + (borderSize << 1), this.bitmap.getConfig());
        Canvas borderCanvas = new Canvas(borderedBitmap);
        borderCanvas.drawColor(borderColor);
        borderCanvas.drawBitmap(this.bitmap, borderSize, borderSize, null);
        this.imageView.setImageBitmap(borderedBitmap);
        // The seek bar listener is attached only after this line, so the initial position reaches
        // no listener.
        seekBar.setProgress(borderSize);
        textView.setBackgroundColor(borderColor);
        textView.setOnClickListener(new BorderColorClickListener(this, textView));
        seekBar.setOnSeekBarChangeListener(new BorderSizeSeekListener(this));
        btnOK.setOnClickListener(new BorderOkListener(this));
        btnClose.setOnClickListener(new BorderCloseListener(this));
        btnOK.setText(btnOK.getText().toString().toUpperCase(Locale.US));
        btnClose.setText(btnClose.getText().toString().toUpperCase(Locale.US));
    }
}
