/*
 * Confirm-dialog callback before saving. The positive answer first stores a new name from
 * PhotoUtils.createPhotoFileName in fileSuffix; the negative answer keeps the current one. Both
 * answers then call checkStoragePermissionAndSave.
 */
package com.landevo.main;

import com.landevo.dialog.ConfirmCallback;
import com.landevo.funstion.PhotoUtils;

final class DataRefreshDialogListener implements ConfirmCallback {
    private NE_GridActivity activity;

    @Override
    public final void onWorkStart() {
    }

    DataRefreshDialogListener(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    @Override
    public final void onPositive() {
        this.activity.fileSuffix = PhotoUtils.createPhotoFileName();
        this.activity.checkStoragePermissionAndSave();
    }

    @Override
    public final void onNegative() {
        this.activity.checkStoragePermissionAndSave();
    }
}
