/*
 * Tool listener whose selection does nothing; its constructor ignores the activity passed to it
 * and keeps no state.
 */
package com.landevo.main;

import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class NoopItemListener implements ToolListener {
    NoopItemListener(NE_GridActivity neGridActivity) {
    }

    @Override
    public final void onSelected(ToolMenu toolMenu) {
    }
}
