/*
 * Adds the bitmap from the border result as a new layer on the host, then dismisses the dialog
 * given at construction.
 */
package com.landevo.main;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.landevo.dialog.BorderResultListener;

final class DismissOnBitmapCallback
  implements BorderResultListener
{
  private EditorCallbacks2 owner;
private Dialog dialog;

  DismissOnBitmapCallback(EditorCallbacks2 c2, Dialog d)
  {
    this.owner = c2;
    this.dialog = d;
  }

  @Override
  public final void onBitmapReady(Bitmap b)
  {
    this.owner.host.addBitmapLayer(b);
    this.dialog.dismiss();
  }
}
