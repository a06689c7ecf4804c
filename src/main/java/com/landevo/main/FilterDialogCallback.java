/*
 * Both dialog choices save the photo: the positive one first gives the activity a newly created
 * file name, while the negative one saves under whatever photoFileName is already set.
 */
package com.landevo.main;

import com.landevo.dialog.ConfirmCallback;
import com.landevo.funstion.PhotoUtils;

final class FilterDialogCallback implements ConfirmCallback
{
    private NE_BlurActivity activity;
    
    @Override
    public final void onNegative() {
        this.activity.savePhoto();
    }
    
    @Override
    public final void onPositive() {
        this.activity.photoFileName = PhotoUtils.createPhotoFileName();
        this.activity.savePhoto();
    }
    
    @Override
    public final void onWorkStart() {
    }
    
    FilterDialogCallback(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
