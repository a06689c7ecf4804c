/*
 * Sets up the editing screen for the picked photo. doInBackground attaches click listeners to
 * every slot and builds photoUri from imagePaths[0]. It then either applies the existing blur
 * bitmap or schedules DelayedLoadTask 500 ms later. onPostExecute replaces the action-view
 * listeners, applies the border colour, border drawables and margins to the content area and the
 * first two slots, dismisses the progress dialog and sets up the caption view. loaded is false
 * from onPreExecute until that styling ends.
 */
package com.landevo.main;

import android.annotation.TargetApi;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.SlotView;

import java.io.File;
import java.util.Timer;

final class LoadImageTask extends AsyncTask<Object, Object, Object> {

	final NE_BlurActivity activity;

	LoadImageTask(NE_BlurActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		activity.loaded = false;
		activity.showProgress();
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected final void onPostExecute(Object obj) {
		activity.ready = true;
		for (int i = 0; i < activity.slotLayout.getSlots().size(); i++) {
			SlotView slot = (SlotView) activity.slotLayout.getSlots().get(i);
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(slot.getActionView(), View.VISIBLE);
			// The action views received TabClickListener in doInBackground, so this call decides
			// what handles their clicks from now on.
			slot.getActionView().setOnClickListener(new IndexedClickListener(this, i, slot));
		}
		// Only NullPointerException is caught. A missing view skips the rest of the styling, but
		// the loaded flag and the dialog dismissal below still run.
		try {
			// The colour is read from the preference named by colorPrefKey. The default -1 is
			// opaque white as an ARGB int, so a MULTIPLY filter with it leaves the drawables
			// unchanged.
			activity.borderColor = activity.prefs.getInt(activity.colorPrefKey, -1);
			if (activity.contentLayout == null) {
				activity.contentLayout = (LinearLayout) activity.findViewById(R.id.include);
			}
			LinearLayout.LayoutParams contentParams;
			// Uses the same height rule as CaptionDialogCallback, but here all four margins are
			// borderSize because caption visibility is not checked.
			if (activity.layoutMode == 0) {
				contentParams = new LinearLayout.LayoutParams(-1, activity.screenWidth, 0.0F);
			} else {
				if (activity.layoutMode == 1) {
					contentParams = new LinearLayout.LayoutParams(-1, activity.screenWidth + activity.extraSpace, 0.0F);
				} else if (activity.layoutMode == 3) {
					contentParams = new LinearLayout.LayoutParams(-1, activity.fixedHeight, 0.0F);
				} else {
					contentParams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
				}
			}
			contentParams.setMargins(activity.borderSize, activity.borderSize,
					activity.borderSize, activity.borderSize);
			activity.contentLayout.setLayoutParams(contentParams);
			((LinearLayout) activity.contentLayout.getParent()).getBackground()
					.setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
			((SlotView) activity.slotLayout.getSlots().get(0)).getBackgroundView()
					.setBackgroundResource(activity.borderRes);
			// -1 means no second border drawable. Slot 1 keeps its current background, and the
			// colour filter is still applied to it below.
			if (activity.borderRes2 != -1) {
				((SlotView) activity.slotLayout.getSlots().get(1)).getBackgroundView()
						.setBackgroundResource(activity.borderRes2);
			}
			((SlotView) activity.slotLayout.getSlots().get(0)).getBackgroundView().getBackground()
					.setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
			((SlotView) activity.slotLayout.getSlots().get(1)).getBackgroundView().getBackground()
					.setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
			// One params object with slotMargin on every side is shared by slot 0's background
			// view, its foreground view and its scroll view two parents above the scroll content.
			FrameLayout.LayoutParams slotParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			slotParams.setMargins(activity.slotMargin, activity.slotMargin, activity.slotMargin, activity.slotMargin);
			((SlotView) activity.slotLayout.getSlots().get(0)).getBackgroundView().setLayoutParams(
					slotParams);
			((SlotView) activity.slotLayout.getSlots().get(0)).getForegroundView().setLayoutParams(
					slotParams);
			((HorizontalScrollView) ((SlotView) activity.slotLayout.getSlots().get(0)).getScrollContent()
					.getParent().getParent()).setLayoutParams(slotParams);
			activity.borderView = ((FrameLayout) activity.findViewById(R.id.mainpanelsub));
			activity.borderView.getBackground().setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
			activity.menuLayout.getBackground().setColorFilter(activity.borderColor, PorterDuff.Mode.MULTIPLY);
			// The bborder12 frame gets no padding. Every other border gets dp5 padding on each
			// side.
			if (activity.borderRes == R.drawable.bborder12) {
				activity.borderView.setPadding(0, 0, 0, 0);
			} else {
				int padding = activity.getResources().getDimensionPixelOffset(R.dimen.dp5);
				activity.borderView.setPadding(padding, padding, padding, padding);
			}
			activity.setSaved(false);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// Runs whether or not the styling above succeeded.
		activity.loaded = true;
		activity.progressDialog.dismiss();
		Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/brushsbi.ttf");
		activity.captionView = ((TextView) activity.findViewById(R.id.tvwText));
		activity.captionView.setTypeface(typeface);
		// An empty captionText shows defaultCaption. captionText must not be null here, or equals
		// throws.
		if (activity.captionText.equals("")) {
			activity.captionView.setText(activity.defaultCaption);
		} else {
			activity.captionView.setText(activity.captionText);
		}
		// Uses the same KEY_CAPTION_SIZE preference and default 25 as CaptionDialogCallback.
		activity.captionView.setTextSize(activity.prefs.getInt("KEY_CAPTION_SIZE", 25));
		activity.captionView.setOnClickListener(new TextClickListener(this));
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// A null slotLayout or slot list skips all listener setup. Null slots are skipped one by
		// one.
		if ((activity.slotLayout != null) && (activity.slotLayout.getSlots() != null)) {
			for (int i = 0; i < activity.slotLayout.getSlots().size(); i++) {
				SlotView slot = (SlotView) activity.slotLayout.getSlots().get(i);
				if (slot != null) {
					slot
							.getActionView()
							.setOnClickListener(new TabClickListener(this, i, slot));
					slot
							.getForegroundView()
							.setOnClickListener(
									new DefaultTabClickListener(this, i,
											slot));
				}
			}
		}
		activity.photoUri = Uri.fromFile(new File(activity.imagePaths[0]));
		Uri uri = activity.photoUri;
		// An existing blur bitmap is applied at once. Otherwise the load is deferred 500 ms on a
		// non-daemon Timer.
		if (activity.blurBitmap != null) {
			NE_BlurActivity.applyBlurBitmap(activity);
		} else {
			new Timer(false).schedule(new DelayedLoadTask(this, uri), 500L);
		}
		return null;
	}
}
