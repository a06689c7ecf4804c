/*
 * Builds the Pattern category on selection. For each number from 1 to 121 it makes an ImageSource
 * from the matching data/pattern asset, using that file as both source and icon, then asks the
 * activity to open the category with this list and the tool.
 */
package com.landevo.main;

import com.landevo.model.ImageSource;
import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

import java.util.ArrayList;

final class PatternCategoryLoader implements ToolListener {

    private NE_ItemActivity activity;
    PatternCategoryLoader(NE_ItemActivity name_ItemActivity) {
        activity = name_ItemActivity;
    }

    @Override
    public final void onSelected(ToolMenu toolMenu)
    {
        NE_ItemActivity name_ItemActivity = activity;
        ArrayList items = new ArrayList();
        String s = new StringBuilder("data/").append("pattern").toString();
        for (int i=1;i<=121;i++){
            String sourcePath = "file:///android_asset/" + s + "/pattern (" + i + ").png";
            String iconPath = "file:///android_asset/" + s + "/pattern (" + i + ").png";

            Boolean.valueOf(true);
            ImageSource mImageSource = new ImageSource(sourcePath, iconPath, (byte) 0);
            items.add(mImageSource);
        }
        NE_ItemActivity.openCategory(name_ItemActivity, "Pattern", items, toolMenu);
    }
}
