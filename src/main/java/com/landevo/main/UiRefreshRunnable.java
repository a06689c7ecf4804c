/*
 * Last step of the delayed refresh chain, run on the UI thread. It lays out the main panel,
 * container, photo, editable layers, overlay and border through PhotoUtils.layoutViews, then shows
 * the photo view and dismisses the progress dialog if one exists.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.funstion.PhotoUtils;

final class UiRefreshRunnable
  implements Runnable
{
  private DelayedRefreshRunnable parent;

  UiRefreshRunnable(DelayedRefreshRunnable paramDelayedRefreshRunnable)
  {
    this.parent = paramDelayedRefreshRunnable;
  }

  @Override
  public final void run()
  {
    new PhotoUtils();
    PhotoUtils.layoutViews(this.parent.parent.host.mainPanel, this.parent.parent.host.panelContainer, this.parent.parent.host.photoView, this.parent.parent.host.editableViews, this.parent.parent.host.overlayPanel, this.parent.parent.host.borderPanel);
    PhotoUtils.setVisibilityIfChanged(this.parent.parent.host.photoView, View.VISIBLE);
    if (this.parent.parent.host.progressDialog != null)
      this.parent.parent.host.progressDialog.dismiss();
  }
}
