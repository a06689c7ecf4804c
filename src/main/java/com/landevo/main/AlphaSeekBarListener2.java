/*
 * Passes seek bar progress, unscaled, to the overlay panel's setAlpha on API 11 and later; older
 * versions and touch start or stop events do nothing.
 */
package com.landevo.main;

import android.os.Build;
import android.widget.SeekBar;

final class AlphaSeekBarListener2
  implements SeekBar.OnSeekBarChangeListener
{
  private EditorCallbacks2 owner;

  AlphaSeekBarListener2(EditorCallbacks2 c2)
  {
    this.owner = c2;
  }

  @Override
  public final void onProgressChanged(SeekBar b, int i, boolean f)
  {
    if (Build.VERSION.SDK_INT >= 11)
      this.owner.host.overlayPanel.setAlpha(i);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar arg0)
  {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar arg0)
  {
  }
}
