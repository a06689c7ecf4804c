/*
 * When a tool menu entry is picked, builds the 102 love images bundled under assets data/love. It
 * then opens them in NE_ItemActivity as the "Love" category.
 */
package com.landevo.main;

import java.util.ArrayList;
import java.util.List;

final class LoveCategoryLoader implements com.landevo.model.ToolListener {
    private NE_ItemActivity activity;
    
    LoveCategoryLoader(final NE_ItemActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSelected(com.landevo.model.ToolMenu toolMenu) {
        NE_ItemActivity activity = this.activity;
        List list = new ArrayList<>();
        String folder = "data/" + "love";
        for (int i = 1; i <= 102; i++) {
            String thumbPath = "file:///android_asset/" + folder + "/love (" + i + ").png";
            String imagePath = "file:///android_asset/" + folder + "/love (" + i + ").png";
            Boolean.valueOf(true);
            list.add(new com.landevo.model.ImageSource(thumbPath, imagePath, (byte) 0));
        }
        NE_ItemActivity.openCategory(activity, "Love", list, toolMenu);
    }

}
