/*
 * On success, makes the loaded sticker the selected view, refreshes the layer list if it exists,
 * and plays the scale-in animation. Unlike StickerLoadCallback, it leaves unmodified alone, and
 * errors are ignored.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.view.StickerView;

import it.sephiroth.android.library.picasso.Callback;

final class StickerAnimateSimpleCallback
  implements Callback
{
  private EditorBaseActivity host;
  private StickerView view;

  StickerAnimateSimpleCallback(EditorBaseActivity paramEditorBaseActivity, StickerView paramStickerView)
  {
    this.host = paramEditorBaseActivity;
    this.view = paramStickerView;
  }

  @Override
  public final void onSuccess()
  {
    this.host.selectedView = this.view;
    if (this.host.layerAdapter != null)
      this.host.layerAdapter.notifyDataSetChanged();
    this.view.startAnimation(AnimationUtils.loadAnimation(this.host.getBaseContext(), R.anim.scale_in2));
  }

  @Override
  public final void onError()
  {
  }
}
