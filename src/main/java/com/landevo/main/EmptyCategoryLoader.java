/*
 * A tool listener whose selection does nothing; the activity passed to the constructor is not
 * kept.
 */
package com.landevo.main;

import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class EmptyCategoryLoader implements ToolListener {

    @Override
    public void onSelected(ToolMenu toolMenu) {
    }

    EmptyCategoryLoader(NE_ItemActivity name_ItemActivity) {
    }
}
