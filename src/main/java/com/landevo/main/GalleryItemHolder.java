/*
 * Holds the thumbnail and selection-mark views of one gallery grid row and is stored as that row's
 * tag.
 */
package com.landevo.main;

import android.widget.ImageView;

public final class GalleryItemHolder {
    ImageView selectedMark;
    ImageView thumbnail;

    public GalleryItemHolder(GalleryAdapter2 galleryAdapter2) {
    }
}
