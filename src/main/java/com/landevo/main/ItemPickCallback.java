/*
 * Handles an item chosen from a frame picker. With editBeforeAdd set, it clears addingFromImage,
 * opens the item editor with the stored title and items, and loads the chosen source there;
 * otherwise the source is added directly as a new image layer.
 */
package com.landevo.main;

import com.landevo.dialog.FrameSelectListener;
import com.landevo.model.ImageSource;

import java.util.List;

final class ItemPickCallback implements FrameSelectListener {

    ItemPickCallback(NE_ItemActivity name_ItemActivity, String s, List list) {
        activity = name_ItemActivity;
        title = s;
        items = list;
    }

    private NE_ItemActivity activity;
    private String title;
    private List items;
    @Override
    public final void onSelect(ImageSource imagesource)
    {
        if(activity.editBeforeAdd){
            activity.addingFromImage = false;
            NE_ItemActivity.showItemEditor(activity, title, items);
            activity.imageEditDialog.loadImage(imagesource);
            return;
        } else {
            activity.addImageItemLayer(imagesource);
        }
    }
}
