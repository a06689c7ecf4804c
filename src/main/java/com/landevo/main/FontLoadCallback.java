package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.a.ai;
import it.sephiroth.android.library.a.l;

/**
 * Holds the item so b() can load its original thumbnail URL into the overlay panel. a() does
 * nothing.
 */
final class FontLoadCallback
  implements l
{
  private EditorCallbacks2 owner;
  private ImageSource item;

  FontLoadCallback(EditorCallbacks2 c2, ImageSource img)
  {
    this.owner = c2;
    this.item = img;
  }

  @Override
  public final void a()
  {
  }

  @Override
  public final void b()
  {
    ai.a(this.owner.host.getBaseContext()).a(this.item.getOriginalThumbUrl()).a(R.drawable.progress_animation2).a(this.owner.host.overlayPanel, new EmptyLoadCallback2(this));
  }
}
