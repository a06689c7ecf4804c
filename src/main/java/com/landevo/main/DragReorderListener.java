/*
 * Keeps the activity's layer order in step with a drag in its list. onItemMove moves one
 * canvasViews entry to a new index, shifting those in between, then rebuilds the container's
 * children from the lower index by posting removals and then one runnable that queues re-adds. It
 * relies on container children matching canvasViews index by index, and a moved sticker becomes
 * the current and only touch-handled one.
 */
package com.landevo.main;

import android.view.View;

import com.tattoodesign.android.tattooonphotoeditor.OnItemMoveListener;
import com.landevo.view.StickerView;

import java.util.Iterator;

final class DragReorderListener implements OnItemMoveListener
{
    final NE_BlurActivity activity;
    
    @Override
    public final void onItemMove(final int dragPosition, final int dropPosition) {
        // Moving to a smaller index: [A,B,C,D,E] with drag 3 and drop 1 stores D, copies C to 3
        // and B to 2, then puts D at 1, giving [A,D,B,C,E].
        if (dragPosition > dropPosition) {
            // shift the views between the two positions one step down
            final View temp = this.activity.canvasViews.get(dragPosition);
            for (int i = dragPosition - 1; i >= dropPosition; --i) {
                this.activity.canvasViews.set(i + 1, this.activity.canvasViews.get(i));
            }
            this.activity.canvasViews.set(dropPosition, temp);
            // remove the container children from dropPosition on and add them back in the new order
            for (int i = this.activity.container.getChildCount() - 1; i >= dropPosition; --i) {
                // Each posted remover reads pendingIndex when it runs, after this loop, so all see
                // dropPosition; with five children and dropPosition 1, four removals each take
                // index 1, clearing indexes 1 to 4.
                this.activity.pendingIndex = i;
                this.activity.container.post(new ReorderRemoveChildRunnable(this));
            }
            // Posted after the removers, so the views are added back only once the tail is gone.
            this.activity.container.post(new ReorderUpdateRunnable(this, dropPosition));
            if (temp instanceof StickerView) {
                // All stickers lose click and touch handling first, so only the moved one gets
                // them back below.
                final Iterator<View> iterator = this.activity.canvasViews.iterator();
                while (iterator.hasNext()) {
                    final View view = iterator.next();
                    if (view instanceof StickerView) {
                        view.setClickable(false);
                        view.setOnTouchListener(null);
                    }
                }
                try {
                    temp.setClickable(true);
                    temp.setOnTouchListener(this.activity);
                    if (temp instanceof StickerView) {
                        this.activity.currentSticker = (StickerView)temp;
                    }
                    this.activity.dragSource = -1;
                }
                catch (ClassCastException ex) {}
            }
            this.activity.adapter.notifyDataSetChanged();
        }
        else if (dragPosition < dropPosition) {
            // shift the views between the two positions one step up
            final View temp = this.activity.canvasViews.get(dragPosition);
            // Moving to a larger index: drag 1 and drop 3 on [A,B,C,D,E] gives [A,C,D,B,E], and
            // the rebuild starts at dragPosition, the lower index.
            for (int i = dragPosition; i < dropPosition; ++i) {
                this.activity.canvasViews.set(i, this.activity.canvasViews.get(i + 1));
            }
            this.activity.canvasViews.set(dropPosition, temp);
            for (int i = this.activity.container.getChildCount() - 1; i >= dragPosition; --i) {
                this.activity.pendingIndex = i;
                this.activity.container.post(new ShiftRemoveChildRunnable(this));
            }
            this.activity.container.post(new ShiftUpdateRunnable(this, dragPosition));
            if (temp instanceof StickerView) {
                final Iterator<View> iterator = this.activity.canvasViews.iterator();
                while (iterator.hasNext()) {
                    final View view = iterator.next();
                    if (view instanceof StickerView) {
                        view.setClickable(false);
                        view.setOnTouchListener(null);
                    }
                }
                try {
                    temp.setClickable(true);
                    temp.setOnTouchListener(this.activity);
                    if (temp instanceof StickerView) {
                        this.activity.currentSticker = (StickerView)temp;
                    }
                    this.activity.dragSource = -1;
                }
                catch (ClassCastException ex2) {}
            }
            this.activity.adapter.notifyDataSetChanged();
        }
        // Equal positions change nothing but still reach this reset.
        if (this.activity.dragSource != -1) {
            this.activity.dragSource = -1;
        }
    }
    
    DragReorderListener(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
