/*
 * Answers a confirm dialog. The positive choice first gives the activity a freshly generated photo
 * file name, while the negative choice keeps the current name; both then save or request
 * permission.
 */
package com.landevo.main;

import com.landevo.dialog.ConfirmCallback;
import com.landevo.funstion.PhotoUtils;

final class MainDialogCallback implements ConfirmCallback {

    private EditorBaseActivity activity;

     MainDialogCallback(EditorBaseActivity photoEditActivity) {
        activity = photoEditActivity;
    }

    @Override
    public final void onNegative() {
        activity.saveOrRequestPermission();
    }

    @Override
    public final void onPositive() {
        activity.photoName = PhotoUtils.createPhotoFileName();
        activity.saveOrRequestPermission();
    }

    @Override
    public final void onWorkStart() {
    }
}
