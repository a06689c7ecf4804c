/*
 * Receives picks from the sticker, text, overlay and border pickers and applies them to the host
 * activity. Path and image picks go to the host's add-layer methods. Overlay picks toggle the
 * overlay panel and its alpha seek bar. Border picks set the border background. Overlay and border
 * picks also clear host.unmodified.
 */
package com.landevo.main;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.StickerPickListener;
import com.landevo.dialog.TextEditDialog;
import com.landevo.funstion.PhotoUtils;
import com.landevo.model.AssetItem;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.picasso.Picasso;

final class EditorCallbacks2
  implements StickerPickListener
{
  final EditorBaseActivity host;

  EditorCallbacks2(EditorBaseActivity paramEditorBaseActivity)
  {
    this.host = paramEditorBaseActivity;
  }

  @Override
  public final void onPathPicked(String paramString)
  {
    this.host.addUrlLayer(paramString);
  }

  @Override
  public final void onItemChosenInDialog(Dialog paramDialog, AssetItem paramAssetItem)
  {
    // The text dialog is built once. Its DismissOnBitmapCallback keeps the dialog passed on that
    // first call, and later calls reuse both.
    if (this.host.infoDialog == null)
      this.host.infoDialog = new TextEditDialog(this.host, new DismissOnBitmapCallback(this, paramDialog));
    this.host.infoDialog.show();
    this.host.infoDialog.applyStyle(paramAssetItem);
  }

  @Override
  public final void onPicked(ImageSource paramImageSource)
  {
    this.host.addImageItemLayer(paramImageSource);
  }

  @Override
  public final void onPickedAt(ImageSource paramImageSource, int paramInt)
  {
    // Position 0, or the already selected position, clears the overlay. For example, with 2
    // selected, picking 2 gives -1 and hides the panel and seek bar, while picking 3 selects 3.
    if ((paramInt == 0) || (this.host.selectedLayerIndex == paramInt))
    {
      this.host.selectedLayerIndex = -1;
      PhotoUtils.setVisibilityIfChanged(this.host.overlayPanel, View.GONE);
      PhotoUtils.setVisibilityIfChanged(this.host.seekBar, View.GONE);
    }
    else
    {
      this.host.selectedLayerIndex = paramInt;
      PhotoUtils.setVisibilityIfChanged(this.host.overlayPanel, View.VISIBLE);
      // FontLoadCallback.onError() loads the item's original thumbnail URL into the same overlay panel.
      Picasso.with(this.host.getBaseContext()).load(paramImageSource.getThumbUrl()).placeholder(R.drawable.progress_animation2).into(this.host.overlayPanel, new FontLoadCallback(this, paramImageSource));
      // The seek bar is looked up and given its alpha listener only on first use; later selections
      // just show it.
      if (this.host.seekBar == null)
      {
        this.host.seekBar = ((SeekBar)this.host.findViewById(R.id.sbAlPha));
        PhotoUtils.setVisibilityIfChanged(this.host.seekBar, View.VISIBLE);
        this.host.seekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener2(this));
      }
      else
      {
        PhotoUtils.setVisibilityIfChanged(this.host.seekBar, View.VISIBLE);
      }
    }
    this.host.unmodified = false;
  }

  @Override
  public final void onAssetPicked(AssetItem paramAssetItem, int paramInt1, int paramInt2)
  {
    // Position 0 clears the border with color 0, which is fully transparent.
    if (paramInt1 == 0)
      this.host.borderPanel.setBackgroundColor(0);
    else
      this.host.borderPanel.setBackgroundResource(paramAssetItem.getResId());
    this.host.unmodified = false;
  }

  @Override
  public final void onPickedForEdit(ImageSource paramImageSource, int paramInt)
  {
  }
}
