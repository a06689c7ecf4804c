/*
 * Picasso callback for a sticker load: on success it refreshes the list adapter if one exists,
 * plays the scale-in animation and switches to sticker mode unless that radio is already checked.
 * Unlike ViewAddListener it neither adds the sticker to canvasViews nor makes it current; failures
 * are ignored.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.view.StickerView;

import it.sephiroth.android.library.picasso.Callback;

final class ShowViewListener implements Callback
{
    private NE_BlurActivity activity;
    private StickerView view;
    
    @Override
    public final void onSuccess() {
        if (this.activity.adapter != null) {
            this.activity.adapter.notifyDataSetChanged();
        }
        this.view.startAnimation(AnimationUtils.loadAnimation(this.activity.getBaseContext(), R.anim.scale_in2));
        if (!this.activity.stickerRadio.isChecked()) {
            this.activity.selectMode(this.activity.stickerRadio);
        }
    }
    
    @Override
    public final void onError() {
    }
    
    ShowViewListener(final NE_BlurActivity activity, final StickerView view) {
        super();
        this.activity = activity;
        this.view = view;
    }
}
