/*
 * When a tool menu entry is picked, builds the 18 anchor images bundled under assets data/anchor.
 * It then opens them in NE_ItemActivity as the "Anchor" category.
 */
package com.landevo.main;

import java.util.ArrayList;
import java.util.List;

final class AnchorCategoryLoader implements com.landevo.model.ToolListener {
    private NE_ItemActivity activity;
    
    AnchorCategoryLoader(final NE_ItemActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSelected(com.landevo.model.ToolMenu toolMenu) {
        NE_ItemActivity activity = this.activity;
        List list = new ArrayList<>();
        String folder = "data/" + "anchor";
        for (int i = 1; i <= 18; i++) {
            String thumbPath = "file:///android_asset/" + folder + "/anchor (" + i + ").png";
            String imagePath = "file:///android_asset/" + folder + "/anchor (" + i + ").png";
            Boolean.valueOf(true);
            list.add(new com.landevo.model.ImageSource(thumbPath, imagePath, (byte) 0));
        }
    	NE_ItemActivity.openCategory(activity, "Anchor", list, toolMenu);
    }

}
