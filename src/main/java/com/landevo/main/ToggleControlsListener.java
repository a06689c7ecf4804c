/*
 * Checking the button hides the host's layer list with View.GONE, and unchecking shows it again.
 * BitmapLoadCallback reads the same checked state before it changes the list.
 */
package com.landevo.main;

import android.view.View;
import android.widget.CompoundButton;

import com.landevo.funstion.PhotoUtils;

final class ToggleControlsListener
  implements CompoundButton.OnCheckedChangeListener
{
  private EditorBaseActivity host;

  ToggleControlsListener(EditorBaseActivity paramEditorBaseActivity)
  {
    this.host = paramEditorBaseActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      PhotoUtils.setVisibilityIfChanged(this.host.layerList, View.GONE);
      return;
    }
    PhotoUtils.setVisibilityIfChanged(this.host.layerList, View.VISIBLE);
  }
}
