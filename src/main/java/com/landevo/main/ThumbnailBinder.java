/*
 * Loads the chosen source's thumbnail URL into the bound view with Picasso, and refreshes the
 * activity's adapter once the load succeeds.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.dialog.FrameSelectListener;
import com.landevo.model.ImageSource;
import com.landevo.view.ScaleImageView;

import it.sephiroth.android.library.picasso.Picasso;

final class ThumbnailBinder implements FrameSelectListener {
   final NE_BlurActivity activity;
   private View view;


   ThumbnailBinder(NE_BlurActivity activity, View view) {
      this.activity = activity;
      this.view = view;
   }

   @Override
   public final void onSelect(ImageSource source) {
      // The bound view must be a ScaleImageView, or this cast throws.
      Picasso.with(this.activity.getBaseContext()).load(source.getThumbUrl()).into((ScaleImageView)this.view, new ThumbnailLoadCallback(this));
   }
}
