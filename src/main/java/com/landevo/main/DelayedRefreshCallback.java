package com.landevo.main;

import it.sephiroth.android.library.a.l;

final class DelayedRefreshCallback
  implements l
{
  final EditorBaseActivity host;

  DelayedRefreshCallback(EditorBaseActivity paramEditorBaseActivity)
  {
    this.host = paramEditorBaseActivity;
  }

  /**
   * a() schedules the relayout 1000 ms later on photoView; b() does nothing.
   */
  @Override
  public final void a()
  {
    this.host.photoView.postDelayed(new DelayedRefreshRunnable(this), 1000L);
  }

  @Override
  public final void b()
  {
  }
}
