/*
 * Reads the dialog's file and activity; without a file, the tap does nothing.
 */
package com.landevo.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Tap on the folder line of PhotoDetailDialog: opens the photo's folder in a file manager.
 */
final class PathClickListener implements View.OnClickListener {
    private PhotoDetailDialog dialog;

    PathClickListener(PhotoDetailDialog paramPhotoDetailDialog) {
        this.dialog = paramPhotoDetailDialog;
    }

    public final void onClick(View paramView) {
        if (this.dialog.file == null) {
            return;
        }
        // getParent gives the folder path, which Uri.parse keeps as a uri without a scheme and
        // which is sent with the "resource/folder" type.
        String folder = this.dialog.file.getParent();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(folder), "resource/folder");
        try {
            // Wrapped in a chooser titled "Open folder"; if no activity is found, a long toast
            // shows the folder path instead.
            this.dialog.activity.startActivity(Intent.createChooser(intent, "Open folder"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.dialog.activity, folder, Toast.LENGTH_LONG).show();
        }
    }
}
