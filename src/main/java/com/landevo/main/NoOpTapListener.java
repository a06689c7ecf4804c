/*
 * Tool listener that does nothing on selection and stores nothing from its constructor.
 */
package com.landevo.main;

import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class NoOpTapListener implements ToolListener {
   NoOpTapListener(NE_BlurActivity activity) {
   }

   @Override
   public final void onSelected(ToolMenu item) {
   }
}
