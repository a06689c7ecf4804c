/*
 * Tint-preview dialog: loadImage has Picasso fetch a thumbnail into loadListener, and applyBitmap
 * shows a bitmap, resets the alpha bar, binds the color buttons to ColorClickListener and switches
 * the OK button to FilterClickListener for that bitmap. Until then OK uses DismissClickListener.
 * Closing by dismiss or cancel reports onFilterCleared to the callback unless confirmed is set,
 * and resets confirmed, so each opening starts unconfirmed. The static colorFilterMode picks the
 * blend mode applyPaintFilter uses.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;
import com.landevo.model.ImageSource;
import com.landevo.view.ScaleImageView;

import it.sephiroth.android.library.picasso.Picasso;
import it.sephiroth.android.library.picasso.Target;

public final class ImageEditDialog extends Dialog {
    private Activity activity;
    /**
     * Static, so one mode is shared by every ImageEditDialog; in applyPaintFilter -1 and 0 give
     * SRC_ATOP and 1 gives MULTIPLY.
     */
    static int colorFilterMode = -1;
    int selectedColor = -1;
    /**
     * Starts fully opaque on Android's 0 to 255 alpha scale, matching the value the alpha bar is
     * reset to.
     */
    int alpha = 255;
    private Target loadListener = new BitmapReadyListener(this);
    boolean confirmed = false;
    FilterCallback callback;
    Button okButton;
    ScaleImageView imageView;

    // Marks the dialog as confirmed so closing it does not clear the filter.
    static boolean markConfirmed(ImageEditDialog dialog, boolean value) {
        dialog.confirmed = true;
        return true;
    }

    public ImageEditDialog(Activity activity, int paramInt, FilterCallback callback) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.callback = callback;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_editer);
        android.support.c.a.Helpers.setWideWindow(this);
        this.okButton = (Button) findViewById(R.id.btnOk);
        this.okButton.setOnClickListener(new DismissClickListener(this));
        this.imageView = ((ScaleImageView) findViewById(R.id.img));
        setCanceledOnTouchOutside(true);
    }

    public final void dismiss() {
        // Unless markConfirmed ran first, closing is treated as discarding the tint.
        if ((!this.confirmed) && (this.callback != null)) {
            this.callback.onFilterCleared();
        }
        // Reset here so a later reopen of the same instance is not treated as confirmed.
        this.confirmed = false;
        super.dismiss();
    }

    public final void cancel() {
        if ((!this.confirmed) && (this.callback != null)) {
            this.callback.onFilterCleared();
        }
        this.confirmed = false;
        super.cancel();
    }

    public final void loadImage(ImageSource source) {
        String url = source.getThumbUrl();
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Example: on a 1080-pixel-wide screen the image is scaled to fit inside 360 by 360,
        // keeping its aspect ratio; with a Target, the placeholder and error drawables go to
        // loadListener's callbacks rather than to a view.
        Picasso.with(this.activity).load(url).priority(Picasso.Priority.HIGH).error(R.drawable.ic_launcher).placeholder(R.drawable.progress_animation2).resize(width / 3, width / 3).centerInside().into(this.loadListener);
    }

    public final void applyBitmap(Bitmap bitmap) {
        TextView hint = (TextView) findViewById(R.id.textView1);
        PhotoUtils.setVisibilityIfChanged(hint, View.GONE);
        this.imageView.setImageBitmap(bitmap);
        SeekBar alphaBar = (SeekBar) findViewById(R.id.sbAlPha);
        // Resets the bar to full opacity each time a bitmap is applied.
        alphaBar.setProgress(255);
        alphaBar.setOnSeekBarChangeListener(new DialogAlphaListener(this));
        // btnC0 gets a null color string; each other button gets its own fixed hex color.
        bindColorButton(R.id.btnC0, this.imageView, null);
        bindColorButton(R.id.btnBlack, this.imageView, "#0c0c0c");
        bindColorButton(R.id.btnC1, this.imageView, "#2b4a4a");
        bindColorButton(R.id.btnC2, this.imageView, "#4a2b2b");
        bindColorButton(R.id.btnC3, this.imageView, "#4a2b41");
        bindColorButton(R.id.btnC4, this.imageView, "#402b4a");
        bindColorButton(R.id.btnC5, this.imageView, "#2b2b4a");
        bindColorButton(R.id.btnC6, this.imageView, "#2b3b4a");
        bindColorButton(R.id.btnC7, this.imageView, "#2b454a");
        bindColorButton(R.id.btnC8, this.imageView, "#2b4a42");
        bindColorButton(R.id.btnC10, this.imageView, "#4a3c2b");
        bindColorButton(R.id.btnC11, this.imageView, "#4a332b");
        // Replaces the DismissClickListener set in onCreate, so after a bitmap is applied OK goes
        // through FilterClickListener with this bitmap.
        this.okButton.setOnClickListener(new FilterClickListener(this, bitmap));
    }

    /**
     * Wires one palette button to a new ColorClickListener carrying its color string and the
     * preview view.
     */
    final void bindColorButton(int buttonId, ImageView preview, String color) {
        ((Button) findViewById(buttonId)).setOnClickListener(new ColorClickListener(this, color, preview));
    }

    // Applies the tint to the paint using the blend mode selected by colorFilterMode.
    static void applyPaintFilter(ImageEditDialog dialog, Paint paint, int color) {
        if (colorFilterMode == -1) {
            System.out.println("CCCCCC===Paint==-1-1-1===>>>>>");
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            return;
        }
        if (colorFilterMode == 0) {
            System.out.println("CCCCCC===Paint==111===>>>>>");
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            return;
        }
        // Any mode other than -1, 0 or 1 leaves the paint's current filter untouched.
        if (colorFilterMode == 1) {
            System.out.println("CCCCCCC===Paint==222===>>>>>");
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        }
    }

    /**
     * ImageView.setColorFilter(int) tints the preview with SRC_ATOP blending.
     */
    static void applyViewFilter(ImageEditDialog dialog, ImageView view, int color) {
        view.setColorFilter(color);
        int mode = ImageEditDialog.colorFilterMode;
        view.setColorFilter(color);
    }
}
