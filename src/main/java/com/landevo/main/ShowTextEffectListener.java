/*
 * On tool selection, shows the paint dialog. The dialog is created with a BitmapLoadCallback on
 * first use, and that single instance is reused afterwards.
 */
package com.landevo.main;

import com.landevo.dialog.PaintDialog;
import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class ShowTextEffectListener
  implements ToolListener
{
  final EditorBaseActivity host;

  ShowTextEffectListener(EditorBaseActivity paramEditorBaseActivity)
  {
    this.host = paramEditorBaseActivity;
  }

  @Override
  public final void onSelected(ToolMenu paramTool)
  {
    if (this.host.pickerDialog == null)
      this.host.pickerDialog = new PaintDialog(this.host, new BitmapLoadCallback(this));
    this.host.pickerDialog.show();
  }
}
