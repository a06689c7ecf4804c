/*
 * On selection, shows the activity's image pick dialog. It creates the dialog with an
 * ImageChosenCallback on first use, so later selections reuse the same dialog and callback.
 */
package com.landevo.main;

import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class ImagePickListener implements ToolListener {

    ImagePickListener(NE_ItemActivity n_itemactivity) {
        activity = n_itemactivity;
    }

    final NE_ItemActivity activity;
    @Override
    public final void onSelected(ToolMenu toolmenu)
    {
        if(activity.imagePickDialog==null){
            activity.imagePickDialog = new TattooTextDialog(activity, new ImageChosenCallback(this));
        }
        this.activity.imagePickDialog.show();
    }
}
