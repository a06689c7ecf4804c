/*
 * When a tool menu entry is picked, builds the 55 flower images bundled under assets data/flower.
 * It then opens them in NE_ItemActivity as the "Flower" category.
 */
package com.landevo.main;

import java.util.ArrayList;
import java.util.List;

final class FlowerCategoryLoader implements com.landevo.model.ToolListener {
    private NE_ItemActivity activity;
    
    FlowerCategoryLoader(final NE_ItemActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSelected(com.landevo.model.ToolMenu toolMenu) {
        NE_ItemActivity activity = this.activity;
        List list = new ArrayList<>();
        String folder = "data/" + "flower";
        for (int i = 1; i <= 55; i++) {
            String thumbPath = "file:///android_asset/" + folder + "/flower (" + i + ").png";
            String imagePath = "file:///android_asset/" + folder + "/flower (" + i + ").png";
            Boolean.valueOf(true);
            list.add(new com.landevo.model.ImageSource(thumbPath, imagePath, (byte) 0));
        }
        NE_ItemActivity.openCategory(activity, "Flower", list, toolMenu);
    }

}
