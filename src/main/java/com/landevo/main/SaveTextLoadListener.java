package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.a.ai;
import it.sephiroth.android.library.a.l;

final class SaveTextLoadListener implements l {
   private final ImageSource item;
   final GridItemListener owner;

    SaveTextLoadListener(GridItemListener owner, ImageSource item) {
        this.owner = owner;
        this.item = item;
    }

    // thumbnail loaded
    @Override
    public final void a() {
        if(this.owner.activity.saveButton != null) {
            this.owner.activity.saveButton.setText(R.string.Save);
        }

    }

    // thumbnail failed, load the original image instead
    @Override
    public final void b() {
        ai loader = ai.a(this.owner.activity.getBaseContext());

        loader.a(this.item.getOriginalThumbUrl()).a(R.drawable.progress_animation2).a(this.owner.activity.frameImage, new SaveTextRetryListener(this));
    }
}
