/*
 * Any item click, whatever its view or position, calls the host's loadImageItem with a null source
 * and false.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.ImageSource;

import it.sephiroth.android.library.widget.OnItemClickListener;

final class DeselectListener
  implements OnItemClickListener
{
  final EditorBaseActivity host;

  DeselectListener(EditorBaseActivity paramEditorBaseActivity)
  {
    this.host = paramEditorBaseActivity;
  }

  @Override
  public final void onItemClick(View paramView, int paramInt)
  {
    this.host.loadImageItem((ImageSource) null, false);
  }
}
