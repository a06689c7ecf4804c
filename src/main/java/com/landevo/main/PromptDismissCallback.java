/*
 * Confirming the prompt writes false under the first-tutorial key in the activity's settings.
 */
package com.landevo.main;

import com.landevo.dialog.OnConfirmListener;

final class PromptDismissCallback implements OnConfirmListener {
    private NE_GridActivity activity;

    PromptDismissCallback(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        this.activity.settings.putBoolean(com.landevo.config.PhotoPaths.keyFirstTutorial, false);
    }
}
