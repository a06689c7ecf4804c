package com.landevo.main;

import android.view.View;

import com.tattoodesign.android.tattooonphotoeditor.OnItemMoveListener;
import com.landevo.view.StickerView;

import java.util.Iterator;

/**
 * Moves a layer between two indexes, keeping editableViews and the panelContainer children in the
 * same order. Child i must be editableViews item i.
 */
final class OnItemMovedHandler
  implements OnItemMoveListener
{
  final EditorBaseActivity host;

  OnItemMovedHandler(EditorBaseActivity paramEditorBaseActivity)
  {
    this.host = paramEditorBaseActivity;
  }

  @Override
  public final void onItemMove(int paramInt1, int paramInt2)
  {
    // Moving toward the front shifts items from "to" through "from - 1" back by one. Example: from
    // 3 to 1 on [A,B,C,D] gives [A,D,B,C].
    if (paramInt1 > paramInt2)
    {
      View localView2 = (View)this.host.editableViews.get(paramInt1);
      for (int i1 = paramInt1 - 1; i1 >= paramInt2; i1--)
        this.host.editableViews.set(i1 + 1, (View)this.host.editableViews.get(i1));
      this.host.editableViews.set(paramInt2, localView2);
      // The posted removals read selectedIndex when they run, not when posted. By then it equals
      // "to", so each one removes the child at "to", clearing every child from "to" onward.
      for (int n = -1 + this.host.panelContainer.getChildCount(); n >= paramInt2; n--)
      {
        this.host.selectedIndex = n;
        this.host.panelContainer.post(new RemoveChildAtCursorRunnable(this));
      }
      // Posted after the removals, so re-adding appends the reordered views from "to" to the end.
      this.host.panelContainer.post(new AddChildrenRunnable2(this, paramInt2));
      View localView3 = localView2;
      // If the moved view is a sticker, every sticker loses touch handling. The moved one then
      // gets it back and becomes selected.
      if ((localView3 instanceof StickerView))
      {
        Iterator localIterator = this.host.editableViews.iterator();
        while (localIterator.hasNext())
        {
          View localView5 = (View)localIterator.next();
          if ((localView5 instanceof StickerView))
          {
            localView5.setClickable(false);
            localView5.setOnTouchListener(null);
          }
        }
        try
        {
          localView3.setClickable(true);
          localView3.setOnTouchListener(this.host);
          if ((localView3 instanceof StickerView))
            this.host.selectedView = ((StickerView)localView3);
          this.host.pendingRequestCode = -1;
        }
        catch (ClassCastException localClassCastException2)
        {
        }
      }
      this.host.layerAdapter.notifyDataSetChanged();
    }
    else if (paramInt1 < paramInt2)
    {
      View localView1 = (View)this.host.editableViews.get(paramInt1);
      for (int i = paramInt1; i < paramInt2; i++)
        this.host.editableViews.set(i, (View)this.host.editableViews.get(i + 1));
      this.host.editableViews.set(paramInt2, localView1);
      for (int j = -1 + this.host.panelContainer.getChildCount(); j >= paramInt1; j--)
      {
        this.host.selectedIndex = j;
        this.host.panelContainer.post(new RemoveChildAtCursorUpRunnable(this));
      }
      this.host.panelContainer.post(new LayerAttachTask(this, paramInt1));
      View localView4 = localView1;
      if ((localView4 instanceof StickerView))
      {
        Iterator localIterator = this.host.editableViews.iterator();
        while (localIterator.hasNext())
        {
          View localView5 = (View)localIterator.next();
          if ((localView5 instanceof StickerView))
          {
            localView5.setClickable(false);
            localView5.setOnTouchListener(null);
          }
        }
        try
        {
        	localView4.setClickable(true);
        	localView4.setOnTouchListener(this.host);
          if ((localView4 instanceof StickerView))
            this.host.selectedView = ((StickerView)localView4);
          this.host.pendingRequestCode = -1;
        }
        catch (ClassCastException localClassCastException1)
        {
        }
      }
      this.host.layerAdapter.notifyDataSetChanged();
    }
    // Whichever branch ran, pendingRequestCode ends at -1.
    if (this.host.pendingRequestCode != -1)
      this.host.pendingRequestCode = -1;
  }
}
