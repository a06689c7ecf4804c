/*
 * When a tool menu entry is picked, builds the 24 cross images bundled under assets data/cross. It
 * then opens them in NE_ItemActivity as the "Cross" category.
 */
package com.landevo.main;

import java.util.ArrayList;
import java.util.List;

final class CrossCategoryLoader implements com.landevo.model.ToolListener {
    private NE_ItemActivity activity;
    
    CrossCategoryLoader(final NE_ItemActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSelected(com.landevo.model.ToolMenu toolMenu) {
        NE_ItemActivity activity = this.activity;
        List list = new ArrayList<>();
        String folder = "data/" + "cross";
        for (int i = 1; i <= 24; i++) {
            String thumbPath = "file:///android_asset/" + folder + "/cross (" + i + ").png";
            String imagePath = "file:///android_asset/" + folder + "/cross (" + i + ").png";
            Boolean.valueOf(true);
            list.add(new com.landevo.model.ImageSource(thumbPath, imagePath, (byte) 0));
        }
        NE_ItemActivity.openCategory(activity, "Cross", list, toolMenu);
    }

}
