/*
 * Ties thumbnail loading to the grid's scroll state, using the activity as the Picasso tag.
 */
package com.landevo.main;

import android.widget.AbsListView;
import it.sephiroth.android.library.picasso.Picasso;

/**
 * Pauses the thumbnail loads of the picker while the grid flings and resumes them otherwise, the
 * same calls the activity makes in onPause and onResume.
 */
final class GalleryScrollListener implements AbsListView.OnScrollListener {
    private MultiChoiceActivity activity;

    GalleryScrollListener(MultiChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a fling pauses; idle and touch scrolling both resume, so thumbnails keep loading
        // while a finger drags the grid.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            Picasso.with(this.activity).pauseTag(this.activity);
        } else {
            Picasso.with(this.activity).resumeTag(this.activity);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
