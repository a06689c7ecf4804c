/*
 * Picasso callback for a newly placed sticker: on success it registers the sticker in canvasViews,
 * makes it current in sticker mode and may show the one-time tutorial; on failure it retries from
 * the original URL with AnimateViewListener as the callback.
 */
package com.landevo.main;

import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.dialog.ConfirmDialog;
import com.landevo.model.ImageSource;
import com.landevo.view.StickerView;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

final class ViewAddListener implements Callback
{
    final NE_BlurActivity activity;
    private ImageSource info;
    private StickerView view;
    
    @Override
    public final void onSuccess() {
        // The contains check keeps canvasViews free of duplicates.
        if (!this.activity.canvasViews.contains(this.view)) {
            this.activity.canvasViews.add(this.view);
        }
        this.activity.currentSticker = this.view;
        if (this.activity.adapter != null) {
            this.activity.adapter.notifyDataSetChanged();
        }
        this.view.startAnimation(AnimationUtils.loadAnimation(this.activity.getBaseContext(), R.anim.scale_in2));
        if (!this.activity.stickerRadio.isChecked()) {
            this.activity.selectMode(this.activity.stickerRadio);
        }
        // show the tutorial dialog only once
        if (this.activity.firstTutorial) {
            // Once firstTutorial is false the preference is no longer read in this activity; it
            // turns false from the stored value or after the dialog is shown.
            this.activity.firstTutorial = this.activity.prefs.getBoolean(PhotoPaths.keyFirstTutorial, true);
        }
        if (this.activity.firstTutorial) {
            this.activity.firstTutorial = false;
            // Only confirming stores false in the preference; otherwise the stored value stays
            // true for later reads.
            new ConfirmDialog(this.activity, new ConfirmPrefCallback(this)).show();
        }
        this.activity.updateHideToggle();
    }
    
    @Override
    public final void onError() {
        // The retry shows the progress placeholder and fits the image inside a square of itemSize
        // pixels.
        Picasso.with(this.activity.getBaseContext()).load(this.info.getOriginalUrl()).placeholder(R.drawable.progress_animation2).resize(this.activity.itemSize, this.activity.itemSize).centerInside().into(this.view, new AnimateViewListener(this, this.view));
    }
    
    ViewAddListener(final NE_BlurActivity activity, final StickerView view, final ImageSource info) {
        super();
        this.activity = activity;
        this.view = view;
        this.info = info;
    }
}
