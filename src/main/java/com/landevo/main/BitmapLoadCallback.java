/*
 * Handles the paint dialog opened by ShowTextEffectListener. A returned bitmap becomes a new
 * StickerView layer. That layer is added on top of the panel container, selected, and made
 * touchable through the host activity. While the dialog is shown, the save, file-pick and layer
 * controls are hidden, and they are restored when it closes.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.PaintDialogListener;
import com.landevo.funstion.PhotoUtils;
import com.landevo.view.StickerView;

final class BitmapLoadCallback
  implements PaintDialogListener
{
  private ShowTextEffectListener parent;

  BitmapLoadCallback(ShowTextEffectListener paramShowTextEffectListener)
  {
    this.parent = paramShowTextEffectListener;
  }

  @Override
  public final void onBitmapSaved(Bitmap bitmap)
  {
    EditorBaseActivity host = this.parent.host;
    // A null bitmap means no image came back, so the user sees the failure message and no layer is
    // added.
    if (bitmap == null)
    {
      Toast.makeText(host.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
      return;
    }
    try
    {
      StickerView sticker = new StickerView(host.getBaseContext());
      // With offsets of 0,0 the translate after scaling moves nothing, so getScale() alone shapes
      // the starting matrix.
      sticker.setOffsetX(0.0F);
      sticker.setOffsetY(0.0F);
      sticker.setImageBitmap(bitmap);
      sticker.setScaleType(ImageView.ScaleType.MATRIX);
      sticker.setOnTouchListener(host);
      sticker.getTransformMatrix().postScale(sticker.getScale(), sticker.getScale());
      sticker.getTransformMatrix().postTranslate(sticker.getOffsetX(), sticker.getOffsetY());
      sticker.setImageMatrix(sticker.getTransformMatrix());
      // The layer takes the photo view's size when there is one; otherwise it fills the parent.
      if (host.photoView != null){
      sticker.setLayoutParams(new FrameLayout.LayoutParams(host.photoView.getWidth(), host.photoView.getHeight()));
      }else{
    	  sticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      }
      host.selectedView = sticker;
      host.layerAdapter.notifyDataSetChanged();
      host.editableViews.add(sticker);
      // addView appends, so the new sticker draws above every earlier layer, and it also sits last
      // in editableViews.
      host.panelContainer.addView(sticker);
      host.unmodified = false;
      return;
    }
    catch (NullPointerException localNullPointerException)
    {
      Toast.makeText(host.getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
      return;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      Toast.makeText(host.getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
      return;
    }
    catch (Exception localException)
    {
      // Any other exception ends the call with no message.
      return;
    }
  }

  @Override
  public final void onClosed()
  {
    PhotoUtils.setVisibilityIfChanged(this.parent.host.saveButton, View.VISIBLE);
    PhotoUtils.setVisibilityIfChanged(this.parent.host.pickFileButton, View.VISIBLE);
    // The layer list is changed only when the hide toggle is unchecked, so a list the user hid
    // stays hidden after the dialog closes.
    if (!this.parent.host.hideLayerToggle.isChecked())
      PhotoUtils.setVisibilityIfChanged(this.parent.host.layerList, View.VISIBLE);
    PhotoUtils.setVisibilityIfChanged(this.parent.host.hideLayerToggle, View.VISIBLE);
  }

  @Override
  public final void onShown()
  {
    PhotoUtils.setVisibilityIfChanged(this.parent.host.saveButton, View.GONE);
    PhotoUtils.setVisibilityIfChanged(this.parent.host.pickFileButton, View.GONE);
    if (!this.parent.host.hideLayerToggle.isChecked())
      PhotoUtils.setVisibilityIfChanged(this.parent.host.layerList, View.GONE);
    PhotoUtils.setVisibilityIfChanged(this.parent.host.hideLayerToggle, View.GONE);
  }
}
