/*
 * Posted by DelayedRefreshCallback one second after a load, it passes the refresh to
 * UiRefreshRunnable on the UI thread.
 */
package com.landevo.main;

final class DelayedRefreshRunnable
  implements Runnable
{
  final DelayedRefreshCallback parent;

  DelayedRefreshRunnable(DelayedRefreshCallback paramDelayedRefreshCallback)
  {
    this.parent = paramDelayedRefreshCallback;
  }

  @Override
  public final void run()
  {
    this.parent.host.runOnUiThread(new UiRefreshRunnable(this));
  }
}
