/*
 * Re-adds one layer to the panel container: the view at index in the host's editableViews, looked
 * up when the runnable runs.
 */
package com.landevo.main;

import android.view.View;

final class AddChildRunnable2
  implements Runnable
{
  private AddChildrenRunnable2 parent;
private int index;

  AddChildRunnable2(AddChildrenRunnable2 paramAddChildrenRunnable2, int i)
  {
    this.parent = paramAddChildrenRunnable2;
    this.index = i;
  }

  @Override
  public final void run()
  {
    this.parent.owner.host.panelContainer.addView((View)this.parent.owner.host.editableViews.get(index));
  }
}
