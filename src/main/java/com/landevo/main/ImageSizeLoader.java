/*
 * Runs on the UI thread after the delay, measures the photo behind the stored Uri and has Picasso
 * load the first image path into the activity's preview view. The size is chosen so that the
 * photo's shorter side equals screenWidth and the other side keeps the aspect ratio, and then
 * centerCrop is applied. The measurement uses a bounds-only decode, so no pixels are loaded for
 * it. If reading fails or a dimension ends up 0, screenWidth is used for that dimension.
 */
package com.landevo.main;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import it.sephiroth.android.library.picasso.Picasso;

final class ImageSizeLoader implements Runnable {

    private DelayedImageLoadTask task;

    @Override
    public final void run()
    {
        int width = 0;
        int height = 0;
        try
        {
            ContentResolver contentresolver = task.task.activity.getContentResolver();
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
            // allocates no bitmap.
            options.inJustDecodeBounds = true;
            InputStream inputstream = contentresolver.openInputStream(task.uri);
            android.graphics.BitmapFactory.decodeStream(inputstream, null, options);
            inputstream.close();
            // Example: 400x800 with panelHeight 300 gives width = 300 and height = 800 * 300 / 400 = 600.
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            // the shorter side gets the panel height, the other keeps the aspect ratio
            if(imageWidth < imageHeight)
            {
                // Portrait: width takes screenWidth and height scales, so a 1000x2000 photo on a
                // 720 screen gives 2000 * 0.72 = 1440.
                width = task.task.activity.screenWidth;
                height = (int)((float)imageHeight * ((float)width / (float)imageWidth));
            } else
            {
                // Landscape or square: height takes screenWidth, so a 2000x1000 photo on a 720
                // screen gives width 1440.
                height = task.task.activity.screenWidth;
                width = (int)((float)imageWidth * ((float)height / (float)imageHeight));
            }
            // A non-positive width gets a second try with width fixed to screenWidth, and the next
            // check does the same for height.
            if(width <= 0)
            {
                width = task.task.activity.screenWidth;
                height = (int)((float)imageHeight * ((float)width / (float)imageWidth));
            }
            if(height <= 0)
            {
                height = task.task.activity.screenWidth;
                width = (int)((float)imageWidth * ((float)height / (float)imageHeight));
            }
            Log.e("", "----------------------------------------------------");
            Log.e("", (new StringBuilder(String.valueOf(width))).append(" --- ").append(height).toString());
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        // This point is also reached after an IOException, where both sizes are still 0, so
        // Picasso gets a screenWidth by screenWidth square.
        if(width == 0)
            width = task.task.activity.screenWidth;
        if(height == 0)
            height = task.task.activity.screenWidth;
        // The file loaded is imagePaths[0], resized to the computed size and center-cropped, with
        // HIGH priority.
        Picasso.with(task.task.activity.getBaseContext()).load(new File(task.task.activity.imagePaths[0])).resize(width, height).centerCrop().priority(Picasso.Priority.HIGH).into(task.task.activity.previewImage);
    }

    ImageSizeLoader(DelayedImageLoadTask delayedimageloadtask)
    {
        task = delayedimageloadtask;
    }
}
