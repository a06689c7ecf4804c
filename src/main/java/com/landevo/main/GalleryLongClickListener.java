/*
 * Turns a long press on a grid cell into onPhotoAction with the adapter's image at that position.
 */
package com.landevo.main;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on a grid photo hands it to onPhotoAction (MultiPickActivity opens the viewer).
 */
final class GalleryLongClickListener implements AdapterView.OnItemLongClickListener {
    private MultiChoiceActivity activity;

    GalleryLongClickListener(MultiChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.onPhotoAction(this.activity.galleryAdapter.getImage(position), position);
        // Returning true consumes the press, so no ordinary item click follows it.
        return true;
    }
}
