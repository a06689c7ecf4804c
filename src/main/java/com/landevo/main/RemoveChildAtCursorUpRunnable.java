/*
 * Used for moves down the list: removes the container child at host.selectedIndex as it stands
 * when this runs.
 */
package com.landevo.main;

final class RemoveChildAtCursorUpRunnable
  implements Runnable
{
  private OnItemMovedHandler owner;

  RemoveChildAtCursorUpRunnable(OnItemMovedHandler paramOnItemMovedHandler)
  {
    this.owner = paramOnItemMovedHandler;
  }

  @Override
  public final void run()
  {
    this.owner.host.panelContainer.removeView(this.owner.host.panelContainer.getChildAt(this.owner.host.selectedIndex));
  }
}
