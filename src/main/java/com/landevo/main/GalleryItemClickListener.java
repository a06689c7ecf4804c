/*
 * Item-click handler for the multi-pick grid. It toggles the tapped image and keeps the activity's
 * selectedPhotos list, preview strip and flipper page in step. Deselecting removes the preview,
 * and returns to page 0 once nothing is left. Selecting below maxCount adds a preview and moves to
 * page 1. Selecting at the limit reverts the mark and shows a limit toast. The NEXT button label
 * is refreshed after any change.
 */
package com.landevo.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ButtonInfo;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    private MultiChoiceActivity activity;

    GalleryItemClickListener(MultiChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ButtonInfo selectedImg = activity.galleryAdapter.toggleSelection(view, position);
        if (selectedImg != null) {
            if (!selectedImg.isSelected()) {
                activity.previewLayout.removeView(selectedImg.getView());
                activity.selectedPhotos.remove(selectedImg);
                selectedImg.setSelected(false);
                selectedImg.setView(null);
                // The flip back is skipped when page 0 is already shown, so it does not run the
                // reverse animation again.
                if (activity.selectedPhotos.size() == 0 && activity.flipperAnimator.getCurrentPage() != 0) {
                    activity.flipperAnimator.flipToPage(0);
                }
            } else if (activity.selectedPhotos.size() < activity.maxCount) {
                activity.selectedPhotos.add(selectedImg);
                activity.addPreview(view, selectedImg, position);
                if (activity.flipperAnimator.getCurrentPage() == 0) {
                    activity.flipperAnimator.showDetailPage(1);
                }
            } else {
                activity.galleryAdapter.setSelection(view, position, false);
                Toast.makeText(activity.getBaseContext(), R.string.msg_amount_limit, Toast.LENGTH_LONG).show();
            }
            activity.updateNextButton();
        }
    }
}
