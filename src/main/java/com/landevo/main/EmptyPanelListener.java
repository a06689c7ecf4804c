/*
 * Implements ActionPopupCallback with no members, and ignores the activity argument.
 */
package com.landevo.main;

import com.landevo.menu.ActionPopupCallback;

final class EmptyPanelListener implements ActionPopupCallback {
    EmptyPanelListener(NE_GridActivity activity) {
    }
}
