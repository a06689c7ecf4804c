/*
 * Reacts to the outcome of a category's setup step. Cancel and confirm both reopen the item picker
 * with the stored title and items, but only when the category reports itself enabled. Finishing
 * enables the category's stickers and refreshes the function list so its icons redraw.
 */
package com.landevo.main;

import com.landevo.dialog.SetupCallback;
import com.landevo.model.ToolMenu;

import java.util.List;

final class CategoryConfirmCallback implements SetupCallback {

    CategoryConfirmCallback(NE_ItemActivity name_ItemActivity, ToolMenu toolMenu, String s, List list) {
        activity = name_ItemActivity;
        category = toolMenu;
        title = s;
        items = list;
    }

    private NE_ItemActivity activity;
    private ToolMenu category;
    private String title;
    private List items;
    @Override
    public final void onCancel()
    {
        if(category.isEnabled()){
            NE_ItemActivity.showItemPicker(activity, title, items);
        }

    }
    @Override
    public final void onConfirm()
    {
        if(category.isEnabled()){
            NE_ItemActivity.showItemPicker(activity, title, items);
        }
    }

    @Override
    public final void onFinished()
    {
        category.enableStickers(activity.getBaseContext(), true);
        ((IconListAdapter) activity.functionList.getAdapter()).notifyDataSetChanged();
    }
}
