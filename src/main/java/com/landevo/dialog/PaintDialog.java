/*
 * Full-window drawing dialog built around a DrawView. onCreate wires five tool buttons to this
 * class's onClick and twelve colour swatches to one shared PaintColorClickListener. The brush,
 * erase and new-drawing sub-dialogs reach back into drawView and the size fields through their own
 * listener classes. show clears the canvas and reports onShown, and dismiss reports onClosed
 * before closing, so cancel and touches outside also go through the listener. Saving hands a
 * bitmap made from the view's drawing cache to the listener and then closes the dialog.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.view.ButtonIcon;
import com.landevo.view.DrawView;

public final class PaintDialog extends Dialog implements View.OnClickListener {
    /**
     * Package-visible so the brush, erase and new-drawing listeners can change it directly.
     */
    DrawView drawView;
    /**
     * The three sizes are read from integer resources in onCreate and stay 0 until then.
     */
    float largeSize;
    float mediumSize;
    private PaintDialogListener listener;
    /**
     * The swatch currently showing the pressed drawable. It starts as the first child of the
     * palette layout.
     */
    private ImageButton selectedColorButton;
    float smallSize;
    private Activity activity;
    private ImageButton colorButton1, colorButton2, colorButton3, colorButton4, colorButton5, colorButton6,
            colorButton7, colorButton8, colorButton9, colorButton10, colorButton11, colorButton12;
    private ButtonIcon drawButton, eraseButton, newButton, saveButton, closeButton;

    public PaintDialog(Activity activity, PaintDialogListener listener) {
        super(activity, R.style.DialogThemePaint);

        this.activity = activity;
        this.listener = listener;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialogne_panting);
        android.support.c.a.Helpers.setFullWindow(this);
        this.setCanceledOnTouchOutside(true);
        this.drawView = ((DrawView) this.findViewById(R.id.drawing));
        LinearLayout paintLayout = ((LinearLayout) this.findViewById(R.id.paint_colors));
        // onColorSelected dereferences this field, so it must be set before any swatch can be
        // tapped.
        this.selectedColorButton = (ImageButton) paintLayout.getChildAt(0);
        this.selectedColorButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.dialogpaint_paint_pressed));
        // The resource integers are widened to float for DrawView's size setters.
        this.smallSize = activity.getResources().getInteger(R.integer.small_size);
        this.mediumSize = this.activity.getResources().getInteger(R.integer.medium_size);
        this.largeSize = this.activity.getResources().getInteger(R.integer.large_size);
        this.drawButton = ((ButtonIcon) this.findViewById(R.id.draw_btn));
        this.drawButton.setOnClickListener(this);
        // Only the current size is set here, not the last brush size that colour taps restore.
        this.drawView.setBrushSize(mediumSize);
        this.eraseButton = ((ButtonIcon) this.findViewById(R.id.erase_btn));
        this.eraseButton.setOnClickListener(this);
        this.newButton = ((ButtonIcon) this.findViewById(R.id.new_btn));
        this.newButton.setOnClickListener(this);
        this.saveButton = ((ButtonIcon) this.findViewById(R.id.save_btn));
        this.saveButton.setOnClickListener(this);
        this.closeButton = ((ButtonIcon) this.findViewById(R.id.close_btn));
        this.closeButton.setOnClickListener(this);
        // One listener instance serves every swatch; the tapped view tells them apart.
        PaintColorClickListener paintColorClickListener = new PaintColorClickListener(this);
        this.colorButton1 = ((ImageButton) this.findViewById(R.id.c1));
        this.colorButton1.setOnClickListener(paintColorClickListener);
        this.colorButton2 = ((ImageButton) this.findViewById(R.id.c2));
        this.colorButton2.setOnClickListener(paintColorClickListener);
        this.colorButton3 = ((ImageButton) this.findViewById(R.id.c3));
        this.colorButton3.setOnClickListener(paintColorClickListener);
        this.colorButton4 = ((ImageButton) this.findViewById(R.id.c4));
        this.colorButton4.setOnClickListener(paintColorClickListener);
        this.colorButton5 = ((ImageButton) this.findViewById(R.id.c5));
        this.colorButton5.setOnClickListener(paintColorClickListener);
        this.colorButton6 = ((ImageButton) this.findViewById(R.id.c6));
        this.colorButton6.setOnClickListener(paintColorClickListener);
        this.colorButton7 = ((ImageButton) this.findViewById(R.id.c7));
        this.colorButton7.setOnClickListener(paintColorClickListener);
        this.colorButton8 = ((ImageButton) this.findViewById(R.id.c8));
        this.colorButton8.setOnClickListener(paintColorClickListener);
        this.colorButton9 = ((ImageButton) this.findViewById(R.id.c9));
        this.colorButton9.setOnClickListener(paintColorClickListener);
        this.colorButton10 = ((ImageButton) this.findViewById(R.id.c10));
        this.colorButton10.setOnClickListener(paintColorClickListener);
        this.colorButton11 = ((ImageButton) this.findViewById(R.id.c11));
        this.colorButton11.setOnClickListener(paintColorClickListener);
        this.colorButton12 = ((ImageButton) this.findViewById(R.id.c12));
        this.colorButton12.setOnClickListener(paintColorClickListener);
    }

    /**
     * Any colour tap, even on the swatch that is already selected, leaves erase mode and restores
     * the last brush size. So erasing at one size and then picking a colour returns to the earlier
     * drawing size.
     */
    public final void onColorSelected(View view) {
        this.drawView.setErase(false);
        this.drawView.setBrushSize(this.drawView.getLastBrushSize());
        // Re-tapping the selected swatch changes nothing more. Otherwise the pressed drawable
        // moves from the old swatch to the new one. The field is updated last so the old swatch
        // can still be reset.
        if (view != this.selectedColorButton) {
            ImageButton clicked = (ImageButton) view;
            // Each swatch must carry a tag in the layout, because its string form is passed
            // straight to setColor as the paint colour.
            String color = view.getTag().toString();
            this.drawView.setColor(color);
            clicked.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.dialogpaint_paint_pressed));
            this.selectedColorButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.none));
            this.selectedColorButton = clicked;
        }
    }

    /**
     * Draw, erase and new open their own small dialog over this one, which stays open. Save and
     * close end by dismissing this dialog, which also notifies the listener.
     */
    public final void onClick(View view) {
        if (view.getId() == R.id.draw_btn) {
            // The sub-dialog is built on the activity, not on this dialog. Each of its three
            // buttons gets a listener that changes drawView and closes only the sub-dialog.
            Dialog dialog = new Dialog(this.activity);
            dialog.setTitle(this.activity.getString(R.string.Brush) + " " +this.activity.getString(R.string.Size) + ":");
            dialog.setContentView(R.layout.dialogne_paintbrush);
            ImageButton smallInputButton = (ImageButton) dialog.findViewById(R.id.small_brush);
            smallInputButton.setOnClickListener(new SmallBrushListener(this, dialog));
            ImageButton mediumInputButton = (ImageButton) dialog.findViewById(R.id.medium_brush);
            mediumInputButton.setOnClickListener(new MediumBrushListener(this, dialog));
            ImageButton largeInputButton = (ImageButton) dialog.findViewById(R.id.large_brush);
            largeInputButton.setOnClickListener(new LargeBrushListener(this, dialog));
            dialog.show();
            return;
        } else if (view.getId() == R.id.erase_btn) {
            // Reuses the brush-size layout; only the title and the listeners differ. The erase
            // listeners keep the last brush size, so a later colour tap brings back the drawing
            // size.
            Dialog eraseDialog = new Dialog(this.activity);
            eraseDialog.setTitle(this.activity.getString(R.string.Erase) + " " +this.activity.getString(R.string.Size) + ":");
            eraseDialog.setContentView(R.layout.dialogne_paintbrush);
            ImageButton smallInputButton = (ImageButton) eraseDialog.findViewById(R.id.small_brush);
            smallInputButton.setOnClickListener(new SmallEraseListener(this, eraseDialog));
            ImageButton mediumInputButton = (ImageButton) eraseDialog.findViewById(R.id.medium_brush);
            mediumInputButton.setOnClickListener(new MediumEraseListener(this, eraseDialog));
            ImageButton largeInputButton = (ImageButton) eraseDialog.findViewById(R.id.large_brush);
            largeInputButton.setOnClickListener(new LargeEraseListener(this, eraseDialog));
            eraseDialog.show();
            return;
        } else if (view.getId() == R.id.new_btn) {
            // Clearing waits for the Yes button, and Cancel keeps the drawing.
            AlertDialog.Builder newDialog = new AlertDialog.Builder(this.activity);
            newDialog.setTitle(R.string.NewDrawing);
            newDialog.setMessage(R.string.NewDrawingMes);
            newDialog.setPositiveButton(R.string.Yes, new NewDrawingConfirmListener(this));
            newDialog.setNegativeButton(R.string.Cancel, new NewDrawingCancelListener(this));
            newDialog.show();
            return;
        } else if (view.getId() == R.id.save_btn) {
            // save drawing
            this.drawView.setDrawingCacheEnabled(true);
            // The cache was enabled just above so that getDrawingCache has content to read. With
            // no listener, nothing is handed out, but the cache is still torn down below.
            if (this.listener != null) {
                Bitmap drawingCache = Bitmap.createBitmap(this.drawView.getDrawingCache());
                listener.onBitmapSaved(drawingCache);
            }
            // Destroying and disabling the cache after each save means the next save reads the
            // view's state at that time.
            this.drawView.destroyDrawingCache();
            this.drawView.setDrawingCacheEnabled(false);
        } else if (view.getId() == R.id.close_btn) {
            // dismiss() below notifies the listener.
        } else {
            // Any other view id returns here and leaves the dialog open.
            return;
        }
        // Reached only by the save and close branches, because the other tools returned earlier.
        PaintDialog.this.dismiss();
    }
    /**
     * Dialog.cancel() itself goes on to dismiss(), which notifies the listener once.
     */
    public final void cancel() {
        super.cancel();
    }

    /**
     * The listener is told before super.dismiss runs, so the dialog is still showing while
     * onClosed executes.
     */
    public final void dismiss() {
        if (listener != null)
            listener.onClosed();
        super.dismiss();
    }

    /**
     * super.show runs onCreate on the first show, which assigns drawView. That is why startNew
     * must come after it. Every show starts a blank drawing, so a reopened dialog keeps no earlier
     * strokes.
     */
    public final void show() {
        super.show();
        this.drawView.startNew();
        if (listener != null)
            listener.onShown();
    }

}
