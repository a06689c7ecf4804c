package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.picasso.Picasso;
import it.sephiroth.android.library.picasso.Callback;

/**
 * Holds the item so onError() can load its original thumbnail URL into the overlay panel. onSuccess() does
 * nothing.
 */
final class FontLoadCallback
  implements Callback
{
  private EditorCallbacks2 owner;
  private ImageSource item;

  FontLoadCallback(EditorCallbacks2 c2, ImageSource img)
  {
    this.owner = c2;
    this.item = img;
  }

  @Override
  public final void onSuccess()
  {
  }

  @Override
  public final void onError()
  {
    Picasso.with(this.owner.host.getBaseContext()).load(this.item.getOriginalThumbUrl()).placeholder(R.drawable.progress_animation2).into(this.owner.host.overlayPanel, new EmptyLoadCallback2(this));
  }
}
