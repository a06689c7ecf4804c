/*
 * When a tool menu entry is picked, builds the 92 dragon images bundled under assets data/dragon.
 * It then opens them in NE_ItemActivity as the "Dragon" category.
 */
package com.landevo.main;

import java.util.ArrayList;
import java.util.List;

final class DragonCategoryLoader implements com.landevo.model.ToolListener  {
    private NE_ItemActivity activity;
    
    DragonCategoryLoader(final NE_ItemActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSelected(final com.landevo.model.ToolMenu toolMenu) {
        NE_ItemActivity activity = this.activity;
        List list = new ArrayList<>();
        String folder = "data/" + "dragon";
        for (int i = 1; i <= 92; i++) {
            String thumbPath = "file:///android_asset/" + folder + "/dragon (" + i + ").png";
            String imagePath = "file:///android_asset/" + folder + "/dragon (" + i + ").png";
            Boolean.valueOf(true);
            list.add(new com.landevo.model.ImageSource(thumbPath, imagePath, (byte) 0));
        }
        NE_ItemActivity.openCategory(activity, "Dragon", list, toolMenu);
    }

}
