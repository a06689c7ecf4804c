/*
 * When a tool menu entry is picked, builds the 77 man images bundled under assets data/man. It
 * then opens them in NE_ItemActivity as the "Man" category.
 */
package com.landevo.main;

import java.util.ArrayList;
import java.util.List;

final class ManCategoryLoader implements com.landevo.model.ToolListener {
    private NE_ItemActivity activity;
    
    ManCategoryLoader(final NE_ItemActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSelected(com.landevo.model.ToolMenu toolMenu) {
        NE_ItemActivity activity = this.activity;
        List list = new ArrayList<>();
        String folder = "data/" + "man";
        for (int i = 1; i <= 77; i++) {
            String thumbPath = "file:///android_asset/" + folder + "/man (" + i + ").png";
            String imagePath = "file:///android_asset/" + folder + "/man (" + i + ").png";
            Boolean.valueOf(true);
            list.add(new com.landevo.model.ImageSource(thumbPath, imagePath, (byte) 0));
        }
        NE_ItemActivity.openCategory(activity, "Man", list, toolMenu);
    }

}
