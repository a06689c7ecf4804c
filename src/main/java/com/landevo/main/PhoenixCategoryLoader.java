/*
 * Builds the Phoenix category when its tool is selected. It creates only nine ImageSource entries,
 * for data/phoenix images numbered 1 to 9, each using one asset file as both source and icon, then
 * passes the list and the tool to the activity to open.
 */
package com.landevo.main;

import com.landevo.model.ImageSource;
import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

import java.util.ArrayList;

final class PhoenixCategoryLoader implements ToolListener {

    PhoenixCategoryLoader(NE_ItemActivity name_ItemActivity) {
        activity = name_ItemActivity;
    }

    private NE_ItemActivity activity;

    @Override
    public final void onSelected(ToolMenu toolMenu)
    {
        NE_ItemActivity name_ItemActivity = activity;
        ArrayList items = new ArrayList();
        String s = new StringBuilder("data/").append("phoenix").toString();
        for (int i=1;i<=9;i++){
            String sourcePath = "file:///android_asset/" + s + "/phoenix (" + i + ").png";
            String iconPath = "file:///android_asset/" + s + "/phoenix (" + i + ").png";

            Boolean.valueOf(true);
            ImageSource mImageSource = new ImageSource(sourcePath, iconPath, (byte) 0);
            items.add(mImageSource);
        }
        NE_ItemActivity.openCategory(name_ItemActivity, "Phoenix", items, toolMenu);
    }
}
