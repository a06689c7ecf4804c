/*
 * Removes from the panel container the child at host.selectedIndex, read at run time rather than
 * when posted.
 */
package com.landevo.main;

final class RemoveChildAtCursorRunnable
  implements Runnable
{
  private OnItemMovedHandler owner;

  RemoveChildAtCursorRunnable(OnItemMovedHandler paramOnItemMovedHandler)
  {
    this.owner = paramOnItemMovedHandler;
  }

  @Override
  public final void run()
  {
    this.owner.host.panelContainer.removeView(this.owner.host.panelContainer.getChildAt(this.owner.host.selectedIndex));
  }
}
