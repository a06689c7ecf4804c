package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;
import com.landevo.view.StickerView;

import it.sephiroth.android.library.a.ai;
import it.sephiroth.android.library.a.ao;
import it.sephiroth.android.library.a.aw;
import it.sephiroth.android.library.a.l;

/**
 * a() selects and animates the view and marks the photo as changed. b() loads the item's original
 * URL into the same view at thumbSize by thumbSize.
 */
final class StickerLoadCallback
  implements l
{
  final EditorBaseActivity host;
  private StickerView view;
  private ImageSource item;

  StickerLoadCallback(EditorBaseActivity paramEditorBaseActivity, StickerView paramStickerView, ImageSource paramImageSource)
  {
    this.host = paramEditorBaseActivity;
    this.view = paramStickerView;
    this.item = paramImageSource;
  }

  @Override
  public final void a()
  {
    this.host.selectedView = this.view;
    // layerAdapter can be null when this runs, so the refresh is guarded.
    if (this.host.layerAdapter != null)
      this.host.layerAdapter.notifyDataSetChanged();
    this.view.startAnimation(AnimationUtils.loadAnimation(this.host.getBaseContext(), R.anim.scale_in2));
    this.host.unmodified = false;
  }

  @Override
  public final void b()
  {
    aw localaw = ai.a(this.host.getBaseContext()).a(this.item.getOriginalUrl()).c(ao.c).a(R.drawable.progress_animation2).a(this.host.thumbSize, this.host.thumbSize).c();
    StickerView localStickerView = this.view;
    // StickerAnimateCallback gets the same view so it can select and animate it.
    localaw.a(localStickerView, new StickerAnimateCallback(this, localStickerView));
  }
}
