/*
 * When a tool menu entry is picked, builds the 217 animal images bundled under assets data/animal.
 * It then opens them in NE_ItemActivity as the "Animal" category.
 */
package com.landevo.main;

import java.util.ArrayList;
import java.util.List;

final class AnimalCategoryLoader implements com.landevo.model.ToolListener {
    private NE_ItemActivity activity;
    
    AnimalCategoryLoader(final NE_ItemActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSelected(com.landevo.model.ToolMenu toolMenu) {
        NE_ItemActivity activity = this.activity;
        List list = new ArrayList<>();
        String folder = "data/" + "animal";
        for (int i = 1; i <= 217; i++) {
            String thumbPath = "file:///android_asset/" + folder + "/animal (" + i + ").png";
            String imagePath = "file:///android_asset/" + folder + "/animal (" + i + ").png";
            Boolean.valueOf(true);
            list.add(new com.landevo.model.ImageSource(thumbPath, imagePath, (byte) 0));
        }
    	NE_ItemActivity.openCategory(activity, "Animal", list, toolMenu);
    }

}
