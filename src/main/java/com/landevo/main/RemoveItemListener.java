/*
 * Remove button on one preview thumbnail. On click, it takes the preview view out of previewLayout
 * and drops the item from selectedPhotos. It clears the item's selected flag and view, unmarks the
 * grid cell at the stored position through its container view, and redraws the grid and the next
 * button. Any exception in these steps is caught and ignored.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.ButtonInfo;

final class RemoveItemListener implements View.OnClickListener {
    final private View itemView;
    final private ButtonInfo item;
    final private View container;
    final private int position;
    private MultiChoiceActivity owner;

    RemoveItemListener(MultiChoiceActivity owner, View itemView, ButtonInfo item, View container, int position) {
        this.owner = owner;
        this.itemView = itemView;
        this.item = item;
        this.container = container;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        try {
            // Then remove the item
            owner.previewLayout.removeView(itemView);
            owner.selectedPhotos.remove(item);

            // Unselect button info
            item.setSelected(false);
            item.setView(null);

            // Unselect grid item
            owner.galleryAdapter.setSelection(container, position, false);
            owner.galleryAdapter.notifyDataSetChanged();

            owner.updateNextButton();

            // Enable first page to flip
            if (owner.selectedPhotos.size() == 0 && owner.flipperAnimator.getCurrentPage() != 0) {
                owner.flipperAnimator.setCurrentPage(0);
            }
        } catch (Exception pass) {
        }
    }
}
