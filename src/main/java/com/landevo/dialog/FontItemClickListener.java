/*
 * Handles a tap on a font cell: loads that font from the app assets, reports the typeface with its
 * asset path to the dialog's listener, and marks the cell selected so the adapter highlights it.
 * It then closes the dialog 500 ms later through FontDismissTask.
 */
package com.landevo.dialog;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.Timer;
import java.util.TimerTask;

final class FontItemClickListener implements AdapterView.OnItemClickListener {
	final FontDialog host;

	FontItemClickListener(FontDialog host) {
		this.host = host;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Typeface typeface = Typeface.createFromAsset(this.host.activity.getAssets(), (String) this.host.fontFiles.get(position));
		view.startAnimation(AnimationUtils.loadAnimation(this.host.getContext(), R.anim.scale_press));
		this.host.selectedIndex = position;
		this.host.listener.onFontSelected(typeface, (String) this.host.fontFiles.get(position));
		this.host.adapter.notifyDataSetChanged();
		// A new non-daemon timer is made per tap; its only job is the single delayed dismissal
		// scheduled below.
		Timer timer = new Timer(false);
		TimerTask dismissTask = new FontDismissTask(this);
		timer.schedule(dismissTask, 500L);
	}
}
