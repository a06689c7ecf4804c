/*
 * Applies a drag reorder of the layer list to the host's editableViews, then rebuilds the panel
 * container to match. Container children from the lowest affected index up are removed by posted
 * runnables. The re-add is posted after them, so the queue runs removals first. A moved
 * StickerView becomes the selection and the only touchable sticker.
 */
package com.landevo.main;

import android.view.View;

import com.tattoodesign.android.tattooonphotoeditor.OnItemMoveListener;
import com.landevo.view.StickerView;

import java.util.Iterator;

final class OnItemMovedHandler
  implements OnItemMoveListener
{
  final EditorBaseActivity host;

  OnItemMovedHandler(EditorBaseActivity paramEditorBaseActivity)
  {
    this.host = paramEditorBaseActivity;
  }

  @Override
  public final void onItemMove(int from, int to)
  {
    // Moving up, for example from 3 to 1: entries 1 and 2 shift to 2 and 3 and the moved view
    // lands at 1, giving v0, v3, v1, v2.
    if (from > to)
    {
      View moved = (View)this.host.editableViews.get(from);
      for (int i = from - 1; i >= to; i--)
        this.host.editableViews.set(i + 1, (View)this.host.editableViews.get(i));
      this.host.editableViews.set(to, moved);
      // Posts one removal per child, from the last down to `to`. Each removal reads selectedIndex
      // when it runs, not the value set here.
      for (int child = -1 + this.host.panelContainer.getChildCount(); child >= to; child--)
      {
        this.host.selectedIndex = child;
        this.host.panelContainer.post(new RemoveChildAtCursorRunnable(this));
      }
      this.host.panelContainer.post(new AddChildrenRunnable2(this, to));
      if ((moved instanceof StickerView))
      {
        // Click and touch handling is cleared on every StickerView, so only the moved one
        // responds.
        Iterator localIterator = this.host.editableViews.iterator();
        while (localIterator.hasNext())
        {
          View view = (View)localIterator.next();
          if ((view instanceof StickerView))
          {
            view.setClickable(false);
            view.setOnTouchListener(null);
          }
        }
        try
        {
          moved.setClickable(true);
          moved.setOnTouchListener(this.host);
          if ((moved instanceof StickerView))
            this.host.selectedView = ((StickerView)moved);
          this.host.pendingRequestCode = -1;
        }
        catch (ClassCastException localClassCastException2)
        {
        }
      }
      this.host.layerAdapter.notifyDataSetChanged();
    }
    else if (from < to)
    {
      View moved = (View)this.host.editableViews.get(from);
      // Moving down, for example from 1 to 3: entries 2 and 3 shift to 1 and 2 and the moved view
      // lands at 3, giving v0, v2, v3, v1.
      for (int i = from; i < to; i++)
        this.host.editableViews.set(i, (View)this.host.editableViews.get(i + 1));
      this.host.editableViews.set(to, moved);
      for (int child = -1 + this.host.panelContainer.getChildCount(); child >= from; child--)
      {
        this.host.selectedIndex = child;
        this.host.panelContainer.post(new RemoveChildAtCursorUpRunnable(this));
      }
      this.host.panelContainer.post(new LayerAttachTask(this, from));
      if ((moved instanceof StickerView))
      {
        Iterator localIterator = this.host.editableViews.iterator();
        while (localIterator.hasNext())
        {
          View view = (View)localIterator.next();
          if ((view instanceof StickerView))
          {
            view.setClickable(false);
            view.setOnTouchListener(null);
          }
        }
        try
        {
        	moved.setClickable(true);
        	moved.setOnTouchListener(this.host);
          if ((moved instanceof StickerView))
            this.host.selectedView = ((StickerView)moved);
          this.host.pendingRequestCode = -1;
        }
        catch (ClassCastException localClassCastException1)
        {
        }
      }
      this.host.layerAdapter.notifyDataSetChanged();
    }
    // Equal indices skip both branches, and pendingRequestCode still ends at -1.
    if (this.host.pendingRequestCode != -1)
      this.host.pendingRequestCode = -1;
  }
}
