package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import it.sephiroth.android.library.a.l;

final class SaveTextRetryListener implements l {
   private SaveTextLoadListener parent;

    SaveTextRetryListener(SaveTextLoadListener parent) {
        this.parent = parent;
    }

    /**
     * Both outcomes restore the Save label. The null check covers a button that was never
     * assigned.
     */
    @Override
    public final void a() {
        if(this.parent.owner.activity.saveButton != null) {
            this.parent.owner.activity.saveButton.setText(R.string.Save);
        }

    }

    @Override
    public final void b() {
        if(this.parent.owner.activity.saveButton != null) {
            this.parent.owner.activity.saveButton.setText(R.string.Save);
        }

    }
}
