/*
 * When a frame source is chosen, its thumbnail is loaded into the view given at construction,
 * which must be a ScaleImageView or the cast fails. On success, AdapterRefreshListener refreshes
 * the layer list.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.dialog.FrameSelectListener;
import com.landevo.model.ImageSource;
import com.landevo.view.ScaleImageView;

import it.sephiroth.android.library.picasso.Picasso;

final class ImageSelectCallback implements FrameSelectListener {
    final NE_GridActivity activity;
   private final View view;

    ImageSelectCallback(NE_GridActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onSelect(ImageSource source) {
        Picasso.with(this.activity.getBaseContext()).load(source.getThumbUrl()).into((ScaleImageView)this.view, new AdapterRefreshListener(this));
    }
}
