package com.landevo.main;

import it.sephiroth.android.library.picasso.Callback;

final class DelayedRefreshCallback
  implements Callback
{
  final EditorBaseActivity host;

  DelayedRefreshCallback(EditorBaseActivity paramEditorBaseActivity)
  {
    this.host = paramEditorBaseActivity;
  }

  /**
   * onSuccess() schedules the relayout 1000 ms later on photoView; onError() does nothing.
   */
  @Override
  public final void onSuccess()
  {
    this.host.photoView.postDelayed(new DelayedRefreshRunnable(this), 1000L);
  }

  @Override
  public final void onError()
  {
  }
}
