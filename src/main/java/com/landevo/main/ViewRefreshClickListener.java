/*
 * Item-click listener that ignores the tapped view and position and calls the activity's
 * refreshViews five times in a row.
 */
package com.landevo.main;

import android.view.View;

import it.sephiroth.android.library.widget.OnItemClickListener;

final class ViewRefreshClickListener implements OnItemClickListener {
   final NE_BlurActivity activity;

   ViewRefreshClickListener(NE_BlurActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(View view, int position) {
      this.activity.refreshViews();
      this.activity.refreshViews();
      this.activity.refreshViews();
      this.activity.refreshViews();
      this.activity.refreshViews();
   }
}
