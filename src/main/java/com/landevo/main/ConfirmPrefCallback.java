/*
 * Confirm action of the tutorial dialog shown by ViewAddListener: it stores false under
 * keyFirstTutorial, the preference ViewAddListener reads before showing that dialog.
 */
package com.landevo.main;

import com.landevo.config.PhotoPaths;
import com.landevo.dialog.OnConfirmListener;

final class ConfirmPrefCallback implements OnConfirmListener
{
    private ViewAddListener parent;
    
    @Override
    public final void onConfirm() {
        this.parent.activity.prefs.putBoolean(PhotoPaths.keyFirstTutorial, false);
    }
    
    ConfirmPrefCallback(final ViewAddListener paramViewAddListener) {
        super();
        this.parent = paramViewAddListener;
    }
}
