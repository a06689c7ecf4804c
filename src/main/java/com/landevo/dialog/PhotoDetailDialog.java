/*
 * Shows a file's details: name, extension as its type, parent folder, last-modified time, readable
 * size, and pixel width and height read from the image header. When file is null the fields keep
 * the layout's defaults, while the close button and the path click handler are wired either way.
 */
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

public final class PhotoDetailDialog extends Dialog {
    File file;
    Activity activity;

    public PhotoDetailDialog(Activity activity, File file) {
        super(activity, R.style.DialogTheme);
        this.file = file;
        this.activity = activity;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_detailphoto);
        android.support.c.a.Helpers.setWideWindow(this);
        TextView nameText = (TextView) findViewById(R.id.textView2);
        TextView pathText = (TextView) findViewById(R.id.tvwv2);
        TextView dateText = (TextView) findViewById(R.id.tvwv4);
        TextView typeText = (TextView) findViewById(R.id.tvwv1);
        TextView sizeText = (TextView) findViewById(R.id.tvwv3);
        if (this.file != null) {
            // Type is the text after the last dot, uppercased: "photo.jpg" gives "JPG", and a name
            // with no dot shows in full.
            String[] nameParts = this.file.getName().split("\\.");
            typeText.setText(nameParts[(nameParts.length - 1)].toUpperCase());
            nameText.setText(this.file.getName());
            pathText.setText(new StringBuilder(String.valueOf(this.file.getParent())).append("/").toString());
            // Formats in US locale on a 12-hour clock with an AM/PM marker.
            dateText.setText(new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new Date(this.file.lastModified())));
            long size = this.file.length();
            // Sizes under 1024 bytes print as whole bytes, e.g. "512 B".
            if (size < 1024L) {
                sizeText.setText(new StringBuilder(String.valueOf(size)).append(" B").toString());
            } else {
                // Binary unit prefix: 1 = k, 2 = M, 3 = G, ...
                int exponent = (int) (Math.log(size) / Math.log(1024.0D));
                // Worked example: 1536 bytes gives log(1536)/log(1024) of about 1.06, so exponent
                // 1 and unit "k", and 1536/1024 prints "1.5 kB".
                String unit = new StringBuilder(String.valueOf("kMGTPE".charAt(exponent - 1))).toString();
                // String.format without a locale uses the device default, so the decimal separator
                // can vary.
                sizeText.setText(String.format("%.1f %sB", new Object[] { Double.valueOf(size / Math.pow(1024.0D, exponent)), unit }));
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating the pixel
            // bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(this.file.getAbsolutePath(), options);
            TextView width = (TextView) findViewById(R.id.width);
            TextView height = (TextView) findViewById(R.id.height);
            System.out.println("OOOOOOOOO----options.outWidth---->>>>>>>>" + options.outWidth);
            width.setText(Integer.toString(options.outWidth));
            System.out.println("OOOOOOOOO----options.outHeight---->>>>>>>>" + options.outHeight);
            height.setText(Integer.toString(options.outHeight));
        }
        Button button = (Button) findViewById(R.id.btn_Close);
        button.setText(button.getText().toString().toUpperCase(Locale.US));
        button.setOnClickListener(new CloseDialogListener(this));
        // pathText is looked up before the file check, so the path click handler is attached even
        // without a file.
        pathText.setOnClickListener(new PathClickListener(this));
        setCanceledOnTouchOutside(true);
    }
}
