/*
 * Binds the current layout's photo slots, then styles the layout. In the background step each
 * slot's selected flag is cleared, a LoadPhotoRunnable is posted to the UI thread to load the
 * slot's saved photo, and click listeners are attached. onPostExecute reads those flags: filled
 * slots become drag-and-drop targets and empty ones get a menu listener. It then sizes the
 * container from pendingIndex and tints frames, captions and panels with the saved background
 * colour. A wait dialog covers the whole run.
 */
package com.landevo.main;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;
import com.landevo.model.SlotView;

import java.util.List;

final class LayerSetupTask extends AsyncTask<Object, String, Object> {

	final NE_GridActivity activity;


	/**
	 * bindItems always returns null, and onPostExecute does not read the result.
	 */
	@Override protected final Object doInBackground(Object[] arg0) { return bindItems(); }



	LayerSetupTask(NE_GridActivity activity) { this.activity = activity; }






	@Override protected final void onPreExecute() { activity.showWaitDialog(); }



	private String bindItems() {

		// Without a layout or slot list nothing is bound.
		if (activity.currentLayout == null || activity.currentLayout.getSlots() == null) return null;

		for (int i = 0; i < activity.currentLayout.getSlots().size(); i++) {

			try {

				// The catch sits inside the loop, so a failed cast or any other exception skips
				// only that slot.
				SlotView slot = (SlotView)activity.currentLayout.getSlots().get(i);

				if (slot == null) continue;



				// The flag is cleared before the load is posted; LoadPhotoRunnable sets it true
				// only when the photo opens, so a missing or failed photo leaves the slot empty.
				activity.selectedFlags.put(i, false);



				// photoUris needs an entry for every slot index; a shorter list throws, and the
				// catch skips that slot.
				Uri selectedImage = (Uri) activity.photoUris.get(i);

				activity.runOnUiThread(new LoadPhotoRunnable(this, selectedImage, slot));



				// The menu button opens the add menu in edit mode and the caption opens it in mode
				// 0; LoadPhotoRunnable removes the caption listener once a photo loads.
				slot.getMenuButton().setOnClickListener(new ClipPhotoClickListener(this, slot));

				slot.getTextView().setOnClickListener(new PhotoClickListener(this, slot));

			}

			catch (Exception e) { }

		}


		return null;

	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override protected final void onPostExecute(Object o){

		// As in bindItems: without a layout or slot list only the wait dialog is closed.
		if (activity.currentLayout == null || activity.currentLayout.getSlots() == null) { activity.waitDialog.dismiss(); return; }

		for (int i = 0; i < activity.currentLayout.getSlots().size(); i++) {

			SlotView slot = (SlotView) activity.currentLayout.getSlots().get(i);

			// Filled slots become drag sources and drop targets, while empty ones get
			// PhotoClickAltListener on the menu button, replacing the listener set in bindItems.
			if (activity.selectedFlags.get(i)) {

				slot.getImageView().setOnLongClickListener(new DragStartLongClickListener(this));

				// Below API 11 no drop listener is set, and DragStartLongClickListener checks the
				// same level before it starts a drag.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) { slot.getImageView().setOnDragListener(new SlotDragListener(this, i, slot)); }

				PhotoUtils.setVisibilityIfChanged(slot.getMenuButton(), View.VISIBLE);

			}

			else { PhotoUtils.setVisibilityIfChanged(slot.getMenuButton(), View.VISIBLE); slot.getMenuButton().setOnClickListener(new PhotoClickAltListener(this, slot)); }


		}

		try {

			// The background colour comes from the default shared preferences under bgTag and is
			// white when unset.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

			activity.bgColor = prefs.getInt(activity.bgTag, Color.WHITE);

			if(activity.layoutContainer == null) { activity.layoutContainer = (LinearLayout) activity.findViewById(R.id.include); }


			LinearLayout.LayoutParams paramlay = null;

			// pendingIndex picks the container height. 0 gives a square of screenWidth. 1 gives
			// screenWidth plus halfSpareHeight. 3 gives fixedHeight. Any other value takes the
			// remaining space by weight 1.
			if (activity.pendingIndex == 0) { paramlay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenWidth, 0); }

			else if (activity.pendingIndex == 1) { paramlay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenWidth + activity.halfSpareHeight, 0); }

			else if (activity.pendingIndex == 3) { paramlay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.fixedHeight, 0); }

			else paramlay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);

			// The margins apply to whichever height was chosen. Example: pendingIndex 1 with
			// screenWidth 1080 and halfSpareHeight 120 gives a 1200-pixel-high container with
			// border2Size on every side.
			paramlay.setMargins(activity.border2Size, activity.border2Size, activity.border2Size, activity.border2Size);

			// A missing parent background throws a NullPointerException here; the outer catch then
			// skips the rest of the styling, but the dialog is still dismissed.
			activity.layoutContainer.setLayoutParams(paramlay);

			((LinearLayout)activity.layoutContainer.getParent()).getBackground().setColorFilter(activity.bgColor, PorterDuff.Mode.MULTIPLY);


			// Layout ids 1000..1100 use a two-slot arrangement with its own styling
			if (activity.currentLayout.getLayoutId() >= 1000 && activity.currentLayout.getLayoutId() <= 1100) {

				((SlotView)activity.currentLayout.getSlots().get(0)).getFrame().setBackgroundResource(activity.defaultBorder);

				((SlotView)activity.currentLayout.getSlots().get(0)).getFrame().getBackground().setColorFilter(activity.bgColor, PorterDuff.Mode.MULTIPLY);

				((SlotView)activity.currentLayout.getSlots().get(1)).getFrame().getBackground().setColorFilter(activity.bgColor, PorterDuff.Mode.MULTIPLY);


				((SlotView)activity.currentLayout.getSlots().get(0)).getTextView().setBackgroundColor(activity.bgColor);

				((SlotView)activity.currentLayout.getSlots().get(1)).getTextView().setBackgroundColor(activity.bgColor);



				// Only slot 0 gets the borderSize inset, the default border and styleSlot with
				// true; slot 1 keeps its own layout and border drawable, which is only tinted, and
				// its image is centred without scaling.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

				// One params object goes to the frame, the caption and the image's grandparent,
				// which must be a HorizontalScrollView, so all three get the same inset.
				params.setMargins(activity.borderSize, activity.borderSize, activity.borderSize, activity.borderSize);

				((SlotView)activity.currentLayout.getSlots().get(0)).getFrame().setLayoutParams(params);

				((SlotView)activity.currentLayout.getSlots().get(0)).getTextView().setLayoutParams(params);

				((HorizontalScrollView) ((SlotView)activity.currentLayout.getSlots().get(0)).getImageView().getParent().getParent()).setLayoutParams(params);



				activity.styleSlot((SlotView)activity.currentLayout.getSlots().get(0), true);

				((SlotView) activity.currentLayout.getSlots().get(1)).getImageView().setScaleType(ImageView.ScaleType.CENTER);

			}

			else {

				// Every other layout gives each slot the default border, the tint, the borderSize
				// inset and CENTER_CROP, and styles it with false.
				for (SlotView slot : (List<SlotView>) activity.currentLayout.getSlots()) {

					slot.getFrame().setBackgroundResource(activity.defaultBorder);

					slot.getFrame().getBackground().setColorFilter(activity.bgColor, PorterDuff.Mode.MULTIPLY);

					slot.getTextView().setBackgroundColor(activity.bgColor);



					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

					params.setMargins(activity.borderSize, activity.borderSize, activity.borderSize, activity.borderSize);

					slot.getFrame().setLayoutParams(params);

					slot.getTextView().setLayoutParams(params);

					((HorizontalScrollView) slot.getImageView().getParent().getParent()).setLayoutParams(params);

					slot.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);

					activity.styleSlot(slot, false);

				}

			}


			// The empty panel is looked up again on every run and tinted like the other
			// backgrounds.
			activity.emptyPanel = (FrameLayout) activity.findViewById(R.id.mainpanelsub);

			activity.emptyPanel.getBackground().setColorFilter(activity.bgColor, PorterDuff.Mode.MULTIPLY);

			activity.captionView.getBackground().setColorFilter(activity.bgColor, PorterDuff.Mode.MULTIPLY);

			// framegg has its own catch, so if that view or its background is missing, the
			// save-status call below still runs.
			try { activity.findViewById(R.id.framegg).getBackground().setColorFilter(activity.bgColor, PorterDuff.Mode.MULTIPLY); }

			catch (NullPointerException e) { }



			// Reached only when all the styling above finished without a NullPointerException.
			activity.setSaveStatus(false);


		}

		catch (NullPointerException e) { e.printStackTrace(); }


		// Dismissal sits outside the try, so the dialog closes even when the styling stops early
		// with a NullPointerException.
		activity.waitDialog.dismiss();

	}

}
