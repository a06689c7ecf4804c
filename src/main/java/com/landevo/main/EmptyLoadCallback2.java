package com.landevo.main;

import it.sephiroth.android.library.a.l;

/**
 * Both methods are empty, and the constructor argument is not kept.
 */
final class EmptyLoadCallback2
  implements l
{
  EmptyLoadCallback2(FontLoadCallback paramFontLoadCallback)
  {
  }

  @Override
  public final void a()
  {
  }

  @Override
  public final void b()
  {
  }
}
