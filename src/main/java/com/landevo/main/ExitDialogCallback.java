/*
 * Closes the activity only when the dialog's positive choice is taken; the negative choice and the
 * work-start notice do nothing here.
 */
package com.landevo.main;

import com.landevo.dialog.ConfirmCallback;

final class ExitDialogCallback implements ConfirmCallback
{
    private NE_BlurActivity activity;
    
    @Override
    public final void onNegative() {
    }
    
    @Override
    public final void onPositive() {
        this.activity.finish();
    }
    
    @Override
    public final void onWorkStart() {
    }
    
    ExitDialogCallback(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
