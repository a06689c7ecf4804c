/*
 * Copies the caption editor's text, font, alignment, colour and shadow onto the activity's caption
 * view, rebuilds the content area's layout params and disables every slot. The content height
 * follows activity.layoutMode: 0 gives screenWidth, 1 adds extraSpace, 3 uses fixedHeight, and any
 * other value takes the leftover weight. The bottom margin is dropped while the caption is
 * visible.
 */
package com.landevo.main;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.landevo.dialog.OnEditChangeListener;
import com.landevo.model.SlotView;

import java.util.Iterator;

final class CaptionDialogCallback implements OnEditChangeListener {

	private NE_BlurActivity activity;

	CaptionDialogCallback(NE_BlurActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEditChanged(EditText textview, boolean shadow) {
		// An empty input leaves the current caption unchanged
		if (!textview.getText().toString().trim().equals("")) {
			// LoadImageTask later shows this stored text in place of defaultCaption whenever it is
			// non-empty.
			activity.captionText = textview.getText().toString().trim();
			if (activity.captionText != null && !activity.captionText.equals("")) {
				activity.captionView.setText(activity.captionText);
				activity.setSaved(false);
				activity.captionView.setTypeface(textview.getTypeface());
				activity.captionView.setGravity(textview.getGravity());
				// The size comes from the KEY_CAPTION_SIZE preference, not from the editor's text
				// view, with 25 as the default.
				activity.captionView.setTextSize(activity.prefs.getInt("KEY_CAPTION_SIZE", 25));
				activity.captionView.setTextColor(textview.getTextColors());
				// A requested shadow has radius 2 and is offset by 1,1. Radius 0 removes a shadow
				// left from an earlier edit.
				if (shadow) {
					activity.captionView.setShadowLayer(2.0F, 1.0F, 1.0F, Color.BLACK);
				} else {
					activity.captionView.setShadowLayer(0.0F, 0.0F, 0.0F, Color.BLACK);
				}
				// One MATCH_PARENT params object is shared by the overlay and the frame image, so
				// both fill their parent again.
				FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				activity.overlayView.setLayoutParams(frameParams);
				activity.frameImageView.setLayoutParams(frameParams);
				LinearLayout.LayoutParams contentParams;
				if (activity.layoutMode == 0) {
					// -1 is MATCH_PARENT width, and weight 0 keeps the fixed height. For example,
					// screenWidth 1080 gives a content area 1080 pixels high.
					contentParams = new LinearLayout.LayoutParams(-1, activity.screenWidth, 0.0F);
				} else if (activity.layoutMode == 1) {
					contentParams = new LinearLayout.LayoutParams(-1, activity.screenWidth + activity.extraSpace, 0.0F);
				} else if (activity.layoutMode == 3) {
					contentParams = new LinearLayout.LayoutParams(-1, activity.fixedHeight, 0.0F);
				} else {
					// Height 0 with weight 1 lets the content take whatever vertical space the
					// parent LinearLayout leaves over.
					contentParams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
				}
				// While the caption is shown its bottom margin is 0, so the caption sits directly
				// under the content. Otherwise all four sides get borderSize.
				if (activity.captionView.getVisibility() == View.VISIBLE) {
					contentParams.setMargins(activity.borderSize, activity.borderSize, activity.borderSize, 0);
				} else {
					contentParams.setMargins(activity.borderSize, activity.borderSize, activity.borderSize, activity.borderSize);
				}
				activity.contentLayout.setLayoutParams(contentParams);
				// Each slot is passed to setSlotEnabled with false after the caption changes.
				Iterator<SlotView> iterator = activity.slotLayout.getSlots().iterator();
				while (iterator.hasNext()) {
					NE_BlurActivity.setSlotEnabled(activity, (SlotView) iterator.next(), false);
				}
				return;
			}
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(activity.captionView, View.GONE);
			activity.setSaved(false);
			FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			activity.overlayView.setLayoutParams(frameParams);
			activity.frameImageView.setLayoutParams(frameParams);
			LinearLayout.LayoutParams contentParams;
			if (activity.layoutMode == 0) {
				contentParams = new LinearLayout.LayoutParams(-1, activity.screenWidth, 0.0F);
			} else if (activity.layoutMode == 1) {
				contentParams = new LinearLayout.LayoutParams(-1, activity.screenWidth + activity.extraSpace, 0.0F);
			} else if (activity.layoutMode == 3) {
				contentParams = new LinearLayout.LayoutParams(-1, activity.fixedHeight, 0.0F);
			} else {
				contentParams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
			}
			if (activity.captionView.getVisibility() == View.VISIBLE) {
				contentParams.setMargins(activity.borderSize, activity.borderSize, activity.borderSize, 0);
			} else {
				contentParams.setMargins(activity.borderSize, activity.borderSize, activity.borderSize, activity.borderSize);
			}
			activity.contentLayout.setLayoutParams(contentParams);
			Iterator<SlotView> iterator = activity.slotLayout.getSlots().iterator();
			while (iterator.hasNext()) {
				NE_BlurActivity.setSlotEnabled(activity, (SlotView) iterator.next(), false);
			}
		}
	}
}
