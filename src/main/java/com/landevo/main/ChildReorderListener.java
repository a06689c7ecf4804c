/*
 * Handles a layer drag: it moves one stickers entry from position from to position to, shifts the
 * entries in between, and then rebuilds the panel's children to match. Removals and re-adds are
 * posted to the panel's queue, so they run later and in order. A moved StickerView becomes the
 * only touchable sticker and the selected one, and the layer adapter is refreshed.
 */
package com.landevo.main;

import android.view.View;

import com.tattoodesign.android.tattooonphotoeditor.OnItemMoveListener;
import com.landevo.view.StickerView;

import java.util.List;

final class ChildReorderListener implements OnItemMoveListener {
    final NE_GridActivity activity;

    ChildReorderListener(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    @Override
    public final void onItemMoved(int from, int to) {
        // Moving to a lower index, for example from 4 to 1: entries 1 to 3 shift up to positions 2
        // to 4, and the saved view lands at 1.
        if (from > to) {
            View view = (View) this.activity.stickers.get(from);
            for (int i = from - 1; i >= to; i--) {
                this.activity.stickers.set(i + 1, (View) this.activity.stickers.get(i));
            }
            this.activity.stickers.set(to, view);
            // Children are removed from the last one down to index to, so each removal by index
            // leaves the lower positions unchanged. Everything from to onward is then re-added in
            // the new list order.
            for (int i = this.activity.panel.getChildCount() - 1; i >= to; i--) {
                this.activity.panel.post(new RemoveChildRunnable(this, i));
            }
            this.activity.panel.post(new AddChildrenRunnable(this, to));
            if (view instanceof StickerView) {
                // Every sticker first loses clickability and its touch listener, so only the moved
                // view responds to touch afterwards.
                for (View child : (List<View>) this.activity.stickers) {
                    if (child instanceof StickerView) {
                        child.setClickable(false);
                        child.setOnTouchListener(null);
                    }
                }
                try {
                    view.setClickable(true);
                    view.setOnTouchListener(this.activity);
                    if (view instanceof StickerView) {
                        this.activity.selectedView = (StickerView) view;
                    }
                    this.activity.defaultSlot = -1;
                } catch (ClassCastException e) {
                }
            }
            this.activity.layerAdapter.notifyDataSetChanged();
        } else if (from < to) {
            View view = (View) this.activity.stickers.get(from);
            for (int i2 = from; i2 < to; i2++) {
                this.activity.stickers.set(i2, (View) this.activity.stickers.get(i2 + 1));
            }
            this.activity.stickers.set(to, view);
            // Here removal stops at index from, the lowest position whose view changed.
            for (int i3 = this.activity.panel.getChildCount() - 1; i3 >= from; i3--) {
                this.activity.panel.post(new RemoveShiftedChildRunnable(this, i3));
            }
            this.activity.panel.post(new AddShiftedChildrenRunnable(this, from));
            if (view instanceof StickerView) {
                for (View child : (List<View>) this.activity.stickers) {
                    if (child instanceof StickerView) {
                        child.setClickable(false);
                        child.setOnTouchListener(null);
                    }
                }
                try {
                    view.setClickable(true);
                    view.setOnTouchListener(this.activity);
                    if (view instanceof StickerView) {
                        this.activity.selectedView = (StickerView) view;
                    }
                    this.activity.defaultSlot = -1;
                } catch (ClassCastException e) {
                }
            }
            this.activity.layerAdapter.notifyDataSetChanged();
        }
        // After any call, defaultSlot is -1, including when from equals to and nothing moves.
        if (this.activity.defaultSlot != -1) {
            this.activity.defaultSlot = -1;
        }
    }
}
