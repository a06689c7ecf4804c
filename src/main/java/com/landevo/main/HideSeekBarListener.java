/*
 * On any tool selection, shows the alpha seek bar again, but only while the overlay panel is
 * visible.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.funstion.PhotoUtils;
import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class HideSeekBarListener
implements ToolListener
{
private EditorBaseActivity host;

HideSeekBarListener(EditorBaseActivity activity)
{
this.host = activity;
}

@Override
public final void onSelected(ToolMenu item)
{
if (this.host.overlayPanel.getVisibility() == View.VISIBLE)
	PhotoUtils.setVisibilityIfChanged(this.host.seekBar, View.VISIBLE);
}
}
