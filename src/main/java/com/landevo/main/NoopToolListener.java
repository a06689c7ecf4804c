/*
 * Implements ActionPopupCallback with no members of its own and discards the activity it receives.
 */
package com.landevo.main;

import com.landevo.menu.ActionPopupCallback;

final class NoopToolListener implements ActionPopupCallback
{
    NoopToolListener(final NE_BlurActivity activity) {
    }
}
