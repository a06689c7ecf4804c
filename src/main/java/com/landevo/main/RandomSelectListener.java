/*
 * Random-pick button for the multi-choice screen. It first clears the current selection: preview
 * views, selected flags and the selectedPhotos list. It then decides how many items to pick, from
 * maxCount capped at the list size, randomized unless fixMax is set. The chosen indices are marked
 * in the adapter, added to selectedPhotos and previewed, and the flipper page and next button are
 * updated. The grid is redrawn once at the end.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.ButtonInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class RandomSelectListener implements View.OnClickListener {
    private MultiChoiceActivity owner;
    private final List items;

    RandomSelectListener(MultiChoiceActivity owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        // Unselect current items
        if (this.owner.selectedPhotos != null && this.owner.selectedPhotos.size() > 0) {
            for (ButtonInfo previewItem : this.owner.selectedPhotos) {
                // Each preview view leaves previewLayout, and the item loses its selected flag and
                // its reference to that view.
                this.owner.previewLayout.removeView(previewItem.getView());
                previewItem.setSelected(false);
                previewItem.setView(null);
            }

            this.owner.selectedPhotos.clear();
        }

        int randomMax = this.owner.maxCount;

        if (items.size() < randomMax) {
            randomMax = items.size();
        }
        // For example, maxCount 5 with 3 items caps at 3. nextInt(4) then gives 0 to 3, and 0 is
        // raised to 1, so picking 1 item has chance 2/4 while 2 and 3 have 1/4 each.
        if (!MultiChoiceActivity.fixMax) {
            Random r = new Random();
            randomMax = r.nextInt(randomMax + 1);
            if (randomMax == 0) {
                randomMax = 1;
            }
        }

        List<ButtonInfo> toSelects = new ArrayList<>();

        // Select the photo in grid viewer to show as selected
        List<Integer> indices = MultiChoiceActivity.randomIndices(randomMax, items.size());

        for (int index : indices) {
            owner.galleryAdapter.setSelection(null, index, true);
            ButtonInfo btn = (ButtonInfo) items.get(index);
            owner.selectedPhotos.add(btn);
            owner.addPreview(null, btn, index);

            // An item has just been added, so the else branch runs and the flipper moves to page
            // 1.
            if (owner.selectedPhotos.size() == 0) {
                if (owner.flipperAnimator.getCurrentPage() != 0) {
                    owner.flipperAnimator.setCurrentPage(0);
                }
            } else {
                if (owner.flipperAnimator.getCurrentPage() != 1) {
                    owner.flipperAnimator.setCurrentPage(1);
                }
            }

            owner.updateNextButton();
        }
        // setSelection got no view, so the grid redraws its marks from the items.
        owner.galleryAdapter.notifyDataSetChanged();
    }
}
