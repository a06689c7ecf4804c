/*
 * Selects a layer when its thumbnail in the layer list is tapped. Every layer is first made
 * unclickable and loses its touch listener. If the tapped layer is a StickerView, it becomes
 * currentSticker and gets the activity as its touch listener, and selectedIndex becomes -1.
 * Otherwise no sticker is selected and the position goes into selectedIndex. The list is refreshed
 * so the drag handles show the new choice.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.view.StickerView;

import java.util.List;

final class LayerClickListener implements View.OnClickListener {

    private LayerAdapter adapter;
    private int position;

    @Override
    public final void onClick(View view)
    {
        adapter.selectedPosition = position;
        for(View layer : (List<View>)adapter.activity.canvasViews)
        {
            layer.setClickable(false);
            layer.setOnTouchListener(null);
        }

        try
        {
            adapter.activity.currentSticker = (StickerView)adapter.activity.canvasViews.get(position);
            ((View)adapter.activity.canvasViews.get(position)).setClickable(true);
            ((View)adapter.activity.canvasViews.get(position)).setOnTouchListener(adapter.activity);
            adapter.activity.selectedIndex = -1;
        }
        catch(ClassCastException classcastexception)
        {
            // the selected layer is not a sticker
            adapter.activity.currentSticker = null;
            adapter.activity.selectedIndex = position;
        }
        adapter.activity.adapter.notifyDataSetChanged();
    }

    LayerClickListener(LayerAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
