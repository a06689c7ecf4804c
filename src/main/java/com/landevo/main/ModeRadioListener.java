/*
 * Reacts to the frame/sticker radio group. Choosing frame checks hideLayerToggle and hides the
 * drag list and the sticker container. Choosing sticker unchecks the toggle and shows them.
 */
package com.landevo.main;

import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class ModeRadioListener implements RadioGroup.OnCheckedChangeListener {

	final NE_BlurActivity activity;

	ModeRadioListener(NE_BlurActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rdiFrame) {
			activity.hideLayerToggle.setChecked(true);
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.dragListView, View.GONE);
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.container, View.GONE);
			return;
		}
		if (checkedId == R.id.rdiStickee) {
			// With no stickers, a toast appears and DelayedSelectRunnable selects the frame radio
			// two seconds later. Until then the sticker views below are still shown.
			if (activity.canvasViews.size() == 0) {
				Toast.makeText(activity.getBaseContext(),
						"no have sticker", Toast.LENGTH_LONG).show();
				new Handler().postDelayed(new DelayedSelectRunnable(this), 2000L);
			}
			activity.hideLayerToggle.setChecked(false);
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.dragListView, View.VISIBLE);
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.container, View.VISIBLE);
		}
	}
}
