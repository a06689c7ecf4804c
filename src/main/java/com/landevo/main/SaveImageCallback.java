/*
 * Picasso load callback for a photo placed in the current slot. On success, it marks the slot true
 * in selectedFlags and stores a file Uri for it in photoUris; on error, it marks the slot false.
 * Both paths delete the shared temp.jpg and pass its path to scanMediaFile.
 */
package com.landevo.main;

import android.net.Uri;

import com.landevo.config.PhotoPaths;
import com.landevo.funstion.FileUtils;

import java.io.File;

import it.sephiroth.android.library.picasso.Callback;

final class SaveImageCallback implements Callback {
    private NE_GridActivity activity;

    SaveImageCallback(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    @Override
    public final void onSuccess() {
        // Any exception here, for example from a null currentSlot or an index outside photoUris,
        // abandons the record but still lets the temp-file cleanup run.
        try {
            this.activity.selectedFlags.put(this.activity.currentSlot.getIndex(), true);
            String pathFromUri = FileUtils.getPathFromUri(this.activity, this.activity.photoUri);
            // When no path can be resolved from the Uri, a path from getTempImagePath, keyed by
            // the slot index, is used instead.
            if (pathFromUri == null || pathFromUri.isEmpty()) {
                new FileUtils();
                pathFromUri = FileUtils.getTempImagePath(this.activity, this.activity.photoUri, new StringBuilder(String.valueOf(this.activity.currentSlot.getIndex())).toString());
            }
            this.activity.photoUris.set(this.activity.currentSlot.getIndex(), Uri.fromFile(new File(pathFromUri)));
        } catch (Exception e) {
        }
        // the temp file goes once the load, which may be reading a crop from it, is over
        FileUtils.deleteFile(PhotoPaths.tempDirectory + "temp.jpg");
        FileUtils.scanMediaFile(this.activity, PhotoPaths.tempDirectory + "temp.jpg");
    }

    @Override
    public final void onError() {
        try {
            this.activity.selectedFlags.put(this.activity.currentSlot.getIndex(), false);
        } catch (Exception e) {
        }
        FileUtils.deleteFile(PhotoPaths.tempDirectory + "temp.jpg");
        FileUtils.scanMediaFile(this.activity, PhotoPaths.tempDirectory + "temp.jpg");
    }
}
