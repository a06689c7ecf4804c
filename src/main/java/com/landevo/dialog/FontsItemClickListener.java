/*
 * Handles a tap in FontsDialog: plays the press animation, stores and reports the tapped position,
 * and refreshes the highlight. It then dismisses the dialog 500 ms later via FontsDismissTask.
 */
package com.landevo.dialog;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.Timer;
import java.util.TimerTask;

final class FontsItemClickListener implements AdapterView.OnItemClickListener {
	final FontsDialog host;

	FontsItemClickListener(FontsDialog host) {
		this.host = host;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		view.startAnimation(AnimationUtils.loadAnimation(this.host.getContext(), R.anim.scale_press));
		this.host.selectedIndex = position;
		this.host.listener.onColorSelected(position);
		this.host.adapter.notifyDataSetChanged();
		// Each tap starts its own non-daemon timer for this single delayed dismissal.
		Timer timer = new Timer(false);
		TimerTask dismissTask = new FontsDismissTask(this);
		timer.schedule(dismissTask, 500L);
	}
}
