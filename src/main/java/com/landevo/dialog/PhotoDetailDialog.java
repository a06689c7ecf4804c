package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a file's name, folder, type, modification time, size and pixel dimensions.
 */
public final class PhotoDetailDialog extends Dialog {
    File file;
    Activity activity;

    public PhotoDetailDialog(Activity paramActivity, File paramFile) {
        super(paramActivity, R.style.DialogTheme);
        this.file = paramFile;
        this.activity = paramActivity;
    }

    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.dialogne_detailphoto);
        android.support.c.a.g.b(this);
        TextView localTextView1 = (TextView) findViewById(R.id.textView2);
        TextView localTextView2 = (TextView) findViewById(R.id.tvwv2);
        TextView localTextView3 = (TextView) findViewById(R.id.tvwv4);
        TextView localTextView4 = (TextView) findViewById(R.id.tvwv1);
        TextView localTextView5 = (TextView) findViewById(R.id.tvwv3);
        // With a null file, every detail field keeps its layout text and only the click handlers
        // are attached.
        if (this.file != null) {
            // The text after the last dot is shown as the type; a name with no dot shows the whole
            // name.
            String[] nameParts = this.file.getName().split("\\.");
            localTextView4.setText(nameParts[(nameParts.length - 1)].toUpperCase());
            localTextView1.setText(this.file.getName());
            // String.valueOf means a null parent appears as "null/" instead of throwing.
            localTextView2.setText(new StringBuilder(String.valueOf(this.file.getParent())).append("/").toString());
            // Locale.US keeps the digits and format the same whatever the device locale.
            localTextView3.setText(new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new Date(this.file.lastModified())));
            long l = this.file.length();
            // Sizes under 1024 bytes are shown exactly, e.g. "512 B".
            if (l < 1024L) {
                localTextView5.setText(new StringBuilder(String.valueOf(l)).append(" B").toString());
            } else {
                // Binary unit prefix: 1 = k, 2 = M, 3 = G, ...
                int exponent = (int) (Math.log(l) / Math.log(1024.0D));
                // e.g. 1536 bytes gives exponent 1 and "1.5 kB"; 5,000,000 bytes gives exponent 2
                // and 5000000/1048576, shown as "4.8 MB".
                String str = new StringBuilder(String.valueOf("kMGTPE".charAt(exponent - 1))).toString();
                // String.format uses the default locale, so the decimal separator may be a comma.
                localTextView5.setText(String.format("%.1f %sB", new Object[] { Double.valueOf(l / Math.pow(1024.0D, exponent)), str }));
            }
            BitmapFactory.Options bo = new BitmapFactory.Options();
            // Decoding bounds only reads the image size without allocating pixels; if decoding
            // fails, the width and height are -1.
            bo.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(this.file.getAbsolutePath(), bo);
            TextView width = (TextView) findViewById(R.id.width);
            TextView height = (TextView) findViewById(R.id.height);
            System.out.println("OOOOOOOOO----options.outWidth---->>>>>>>>" + bo.outWidth);
            width.setText(Integer.toString(bo.outWidth));
            System.out.println("OOOOOOOOO----options.outHeight---->>>>>>>>" + bo.outHeight);
            height.setText(Integer.toString(bo.outHeight));
        }
        Button button = (Button) findViewById(R.id.btn_Close);
        button.setText(button.getText().toString().toUpperCase(Locale.US));
        button.setOnClickListener(new CloseDialogListener(this));
        localTextView2.setOnClickListener(new PathClickListener(this));
        setCanceledOnTouchOutside(true);
    }
}
