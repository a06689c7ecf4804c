/*
 * Second stage of a sticker load: after StickerLoadCallback's fallback load succeeds, refreshes
 * the layer list, animates and selects the view, and marks the photo changed. Errors end the chain
 * silently.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.view.StickerView;

import it.sephiroth.android.library.picasso.Callback;

final class StickerAnimateCallback
  implements Callback
{
  private StickerLoadCallback parent;
  private StickerView view;

  StickerAnimateCallback(StickerLoadCallback paramStickerLoadCallback, StickerView paramStickerView)
  {
    this.parent = paramStickerLoadCallback;
    this.view = paramStickerView;
  }

  @Override
  public final void onSuccess()
  {
    if (this.parent.host.layerAdapter != null)
      this.parent.host.layerAdapter.notifyDataSetChanged();
    this.view.startAnimation(AnimationUtils.loadAnimation(this.parent.host.getBaseContext(), R.anim.scale_in2));
    this.parent.host.selectedView = this.view;
    // Refreshes again after selectedView changes, so the list shows the new selection.
    if (this.parent.host.layerAdapter != null)
      this.parent.host.layerAdapter.notifyDataSetChanged();
    this.parent.host.unmodified = false;
  }

  @Override
  public final void onError()
  {
  }
}
