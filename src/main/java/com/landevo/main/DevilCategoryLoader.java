/*
 * Builds the Devil category when its tool is selected. It lists 79 bundled asset images, numbered
 * 1 to 79 under data/skull, and wraps each as an ImageSource that uses the same file for source
 * and icon. It then hands the list, with the tool, to the activity to open.
 */
package com.landevo.main;

import com.landevo.model.ImageSource;
import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

import java.util.ArrayList;

final class DevilCategoryLoader implements ToolListener {

     DevilCategoryLoader(NE_ItemActivity name_ItemActivity) {
        activity = name_ItemActivity;
    }

    private NE_ItemActivity activity;
    @Override
    public final void onSelected(ToolMenu toolMenu)
    {
        NE_ItemActivity name_ItemActivity = activity;
        ArrayList items = new ArrayList();
        String s = new StringBuilder("data/").append("skull").toString();
        for (int i=1;i<=79;i++){
            String sourcePath = "file:///android_asset/" + s + "/skull (" + i + ").png";
            String iconPath = "file:///android_asset/" + s + "/skull (" + i + ").png";

            Boolean.valueOf(true);
            ImageSource mImageSource = new ImageSource(sourcePath, iconPath, (byte) 0);
            items.add(mImageSource);
        }
        NE_ItemActivity.openCategory(name_ItemActivity, "Devil", items, toolMenu);
    }
}
