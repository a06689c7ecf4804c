/*
 * Refreshes the photo grid after a folder is picked from the menu, reading and changing state held
 * by owner.activity. Mode 0 shows every loaded photo; any other mode keeps only the photos whose
 * getIconUrl value equals the chosen folder's name. The adapter is created and attached to the
 * grid on first use and reused after that. The random-pick button is then rebound to the list now
 * on screen, the empty view is updated, the grid scrolls to the top and the menu closes. It
 * changes views, so it has to run on the UI thread.
 */
package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.Album;
import com.landevo.model.ButtonInfo;

import java.util.ArrayList;
import java.util.Iterator;

final class FolderFilterTask implements Runnable {
    /**
     * Its activity field supplies the adapter, grid, loaded photo list, category button and menu
     * that run() reads and changes.
     */
    private GalleryCallback owner;
    /**
     * 0 selects "all photos"; any other value filters by the folder.
     */
    private final int mode;
    private final Album folder;

    FolderFilterTask(GalleryCallback gallery, int mode, Album albumInfo) {
        this.owner = gallery;
        this.mode = mode;
        this.folder = albumInfo;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            // The adapter is built only the first time, so later runs replace its items instead of
            // making a new adapter.
            if (owner.activity.galleryAdapter == null) {
                owner.activity.galleryAdapter = new GalleryAdapter2(owner.activity.getApplicationContext());
                owner.activity.gridView.setAdapter(owner.activity.galleryAdapter);
            }
            owner.activity.galleryAdapter.replaceItems(owner.activity.loadedPhotos);
            // The random-pick button draws from the same list that the grid now shows.
            MultiChoiceActivity.setRandomClickListener(owner.activity, owner.activity.loadedPhotos);
            owner.activity.categoryButton.setText(R.string.folder_all);
        } else {
            if (owner.activity.galleryAdapter == null) {
                owner.activity.galleryAdapter = new GalleryAdapter2(owner.activity.getApplicationContext());
                owner.activity.gridView.setAdapter(owner.activity.galleryAdapter);
            }

            ArrayList photoSelected = new ArrayList();
            String title = folder.getName();

            Iterator i = owner.activity.loadedPhotos.iterator();
            while (i.hasNext()) {
                ButtonInfo btn = (ButtonInfo) i.next();

                // Exact, case-sensitive match: for a folder named "Camera", an item whose value is
                // "Camera" is kept but one whose value is "camera" is not.
                if (btn.getIconUrl().equals(title)) {
                    photoSelected.add(btn);
                }
            }

            owner.activity.galleryAdapter.replaceItems(photoSelected);
            MultiChoiceActivity.setRandomClickListener(owner.activity, photoSelected);
        }

        owner.activity.categoryButton.setText(folder.getCoverUrl());

        owner.activity.updateEmptyView();
        // The grid returns to its first cell so the new list is seen from the start.
        owner.activity.gridView.smoothScrollToPosition(0);

        owner.activity.menu.dismiss();
    }
}
