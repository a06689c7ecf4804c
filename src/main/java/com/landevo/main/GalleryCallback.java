/*
 * Hands each folder pick from the popup to a FolderFilterTask that runs on the activity's UI
 * thread with the same position and album.
 */
package com.landevo.main;

import com.landevo.e.FolderSelectListener;
import com.landevo.model.Album;

/**
 * Receives the folder picked in the FolderPopup and filters the gallery grid to it. Position 0 is
 * the "all" entry.
 */
final class GalleryCallback implements FolderSelectListener {
    MultiChoiceActivity activity;

    GalleryCallback(MultiChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFolderSelected(int position, Album album) {
        this.activity.runOnUiThread(new FolderFilterTask(this, position, album));
    }
}
