/*
 * Timer task that, when it fires on the timer's own thread, hands an ImageSizeLoader for the
 * stored Uri to the activity's UI thread.
 */
package com.landevo.main;

import android.net.Uri;

import java.util.TimerTask;

final class DelayedImageLoadTask extends TimerTask {

    final ImageLoadTask task;
    final Uri uri;

    @Override
    public final void run()
    {
        task.activity.runOnUiThread(new ImageSizeLoader(this));
    }

    DelayedImageLoadTask(ImageLoadTask asynctask, Uri uri1)
    {
        task = asynctask;
        uri = uri1;
    }
}
