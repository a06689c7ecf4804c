/*
 * When a tool menu entry is picked, builds the 48 images bundled under assets data/text. It then
 * opens them in NE_ItemActivity as the "Kanj" category.
 */
package com.landevo.main;

import java.util.ArrayList;
import java.util.List;

final class KanjiCategoryLoader implements com.landevo.model.ToolListener {
    private NE_ItemActivity activity;
    
    KanjiCategoryLoader(final NE_ItemActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSelected(com.landevo.model.ToolMenu toolMenu) {
        NE_ItemActivity activity = this.activity;
        List list = new ArrayList<>();
        String folder = "data/" + "text";
        for (int i = 1; i <= 48; i++) {
            String thumbPath = "file:///android_asset/" + folder + "/text (" + i + ").png";
            String imagePath = "file:///android_asset/" + folder + "/text (" + i + ").png";
            Boolean.valueOf(true);
            list.add(new com.landevo.model.ImageSource(thumbPath, imagePath, (byte) 0));
        }
        NE_ItemActivity.openCategory(activity, "Kanj", list, toolMenu);
    }

}
