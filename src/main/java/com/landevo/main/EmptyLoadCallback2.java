/*
 * Ends the fallback thumbnail load chain: both outcomes are ignored and the constructor argument
 * is not kept.
 */
package com.landevo.main;

import it.sephiroth.android.library.picasso.Callback;

final class EmptyLoadCallback2
  implements Callback
{
  EmptyLoadCallback2(FontLoadCallback paramFontLoadCallback)
  {
  }

  @Override
  public final void onSuccess()
  {
  }

  @Override
  public final void onError()
  {
  }
}
