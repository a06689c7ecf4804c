/*
 * Picasso callback that ViewAddListener uses when it retries a sticker load from the original URL.
 * On success it makes the sticker current, refreshes the list adapter if one exists and plays the
 * scale-in animation, reaching the activity through the parent listener's activity field.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.view.StickerView;

import it.sephiroth.android.library.picasso.Callback;

/**
 * Selects and animates the view like ViewAddListener.onSuccess(), but never adds it to slotViews or
 * touches the checkbox.
 */
final class AnimateViewListener implements Callback
{
    private ViewAddListener parent;
    private StickerView view;
    
    @Override
    public final void onSuccess() {
        this.parent.activity.currentSticker = this.view;
        if (this.parent.activity.adapter != null) {
            this.parent.activity.adapter.notifyDataSetChanged();
        }
        this.view.startAnimation(AnimationUtils.loadAnimation(this.parent.activity.getBaseContext(), R.anim.scale_in2));
    }
    
    /**
     * A failed retry is ignored.
     */
    @Override
    public final void onError() {
    }
    
    AnimateViewListener(final ViewAddListener parent, final StickerView view) {
        super();
        this.parent = parent;
        this.view = view;
    }
}
