/*
 * Queues one AddChildRunnable2 per editableViews entry from startIndex to the end, so
 * OnItemMovedHandler's re-adds run on the container's queue after its removals.
 */
package com.landevo.main;

final class AddChildrenRunnable2
  implements Runnable
{
  final OnItemMovedHandler owner;

private int startIndex;

  AddChildrenRunnable2(OnItemMovedHandler paramOnItemMovedHandler, int paramInt)
  {
    this.owner = paramOnItemMovedHandler;
    this.startIndex = paramInt;
  }

  @Override
  public final void run()
  {
  	int counter = startIndex;
    for (int i = counter; i < this.owner.host.editableViews.size(); i++)
      this.owner.host.panelContainer.post(new AddChildRunnable2(this, i));
  }
}
