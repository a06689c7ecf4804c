/*
 * Hands the tapped category view to MultiChoiceActivity.showMenu, which uses it as the menu's
 * anchor.
 */
package com.landevo.main;

import android.view.View;

/**
 * Opens the folder chooser anchored at the category button.
 */
final class CategoryClickListener implements View.OnClickListener {
    private MultiChoiceActivity activity;

    CategoryClickListener(MultiChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.showMenu(v);
    }
}
