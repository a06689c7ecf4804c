package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;
import com.landevo.view.StickerView;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

/**
 * onSuccess() selects and animates the view and marks the photo as changed. onError() loads the item's original
 * URL into the same view at thumbSize by thumbSize.
 */
final class StickerLoadCallback
  implements Callback
{
  /**
   * Package-visible so StickerAnimateCallback can reach the activity through its parent.
   */
  final EditorBaseActivity host;
  private StickerView view;
  /**
   * Its original URL is the fallback when the first load fails.
   */
  private ImageSource item;

  StickerLoadCallback(EditorBaseActivity paramEditorBaseActivity, StickerView paramStickerView, ImageSource paramImageSource)
  {
    this.host = paramEditorBaseActivity;
    this.view = paramStickerView;
    this.item = paramImageSource;
  }

  @Override
  public final void onSuccess()
  {
    this.host.selectedView = this.view;
    // The layer adapter may not exist yet, so the refresh is skipped when it is null.
    if (this.host.layerAdapter != null)
      this.host.layerAdapter.notifyDataSetChanged();
    this.view.startAnimation(AnimationUtils.loadAnimation(this.host.getBaseContext(), R.anim.scale_in2));
    this.host.unmodified = false;
  }

  @Override
  public final void onError()
  {
    // The fallback runs at high priority and is scaled to fit a thumbSize square while keeping its
    // aspect ratio (centerInside). Its success goes to StickerAnimateCallback, and a second
    // failure is ignored.
    Picasso.with(this.host.getBaseContext()).load(this.item.getOriginalUrl()).priority(Picasso.Priority.HIGH).placeholder(R.drawable.progress_animation2).resize(this.host.thumbSize, this.host.thumbSize).centerInside().into(this.view, new StickerAnimateCallback(this, this.view));
  }
}
