/*
 * Listener for the paint dialog that DialogRequestHandler opens. onBitmapSaved wraps the returned
 * bitmap in a new StickerView sized to the frame image, makes it the current sticker and adds it
 * to canvasViews and the container. onShown hides the save button, header, both mode radios, the
 * layer toggle and, when the toggle is unchecked, the drag list. onClosed shows the same views
 * again under the same condition.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.PaintDialogListener;
import com.landevo.view.StickerView;

final class PhotoPickCallbackImpl implements PaintDialogListener {

	private DialogRequestHandler parent;

	PhotoPickCallbackImpl(DialogRequestHandler parent) {
		this.parent = parent;
	}

	@Override
	public final void onBitmapSaved(Bitmap bitmap) {
		NE_BlurActivity activity = parent.activity;
		// A null bitmap only shows the getphotofail toast, and no sticker is created.
		if (bitmap == null) {
			Toast.makeText(activity.getBaseContext(),
					R.string.getphotofail, Toast.LENGTH_LONG).show();
			return;
		}
		try {
			StickerView sticker = new StickerView(activity.getBaseContext());
			// The transform applies the sticker's scale, then its offsets. The offsets start at 0,
			// so the bitmap first sits at the view's top-left corner.
			sticker.setOffsetX(0.0F);
			sticker.setOffsetY(0.0F);
			sticker.setImageBitmap(bitmap);
			// ImageView uses the image matrix set below only with the MATRIX scale type.
			sticker.setScaleType(ImageView.ScaleType.MATRIX);
			// The activity receives the sticker's touch events as its OnTouchListener.
			sticker.setOnTouchListener(activity);
			sticker.getTransform().postScale(sticker.getScale(), sticker.getScale());
			sticker.getTransform().postTranslate(sticker.getOffsetX(), sticker.getOffsetY());
			sticker.setImageMatrix(sticker.getTransform());
			// The sticker takes the frame image's current pixel size. If that view has not been
			// laid out yet, both sizes are 0.
			if (activity.frameImageView != null) {
				sticker.setLayoutParams(new FrameLayout.LayoutParams(
						activity.frameImageView.getWidth(), activity.frameImageView.getHeight()));
			} else {
				sticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			}
			activity.currentSticker = sticker;
			activity.adapter.notifyDataSetChanged();
			activity.canvasViews.add(activity.currentSticker);
			activity.container.addView(activity.currentSticker);
			activity.setSaved(false);
		} catch (NullPointerException e) {
			Toast.makeText(activity.getBaseContext(),"NullPointerException", Toast.LENGTH_LONG).show();
		} catch (OutOfMemoryError e) {
			Toast.makeText(activity.getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			// ignored
		}
	}

	@Override
	public final void onClosed() {
		com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(parent.activity.saveButton, View.VISIBLE);
		com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(parent.activity.headerBar, View.VISIBLE);
		com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(parent.activity.frameRadio, View.VISIBLE);
		com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(parent.activity.stickerRadio, View.VISIBLE);
		// When the toggle is checked, the drag list was hidden by the toggle and has to stay
		// hidden after the dialog closes.
		if (!parent.activity.hideLayerToggle.isChecked()) {
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(parent.activity.dragListView, View.VISIBLE);
		}
		com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(parent.activity.hideLayerToggle, View.VISIBLE);
	}

	@Override
	public final void onShown() {
		com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(parent.activity.saveButton, View.GONE);
		com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(parent.activity.headerBar, View.GONE);
		com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(parent.activity.frameRadio, View.GONE);
		com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(parent.activity.stickerRadio, View.GONE);
		if (!parent.activity.hideLayerToggle.isChecked()) {
			com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(parent.activity.dragListView, View.GONE);
		}
		com.landevo.funstion.PhotoUtils.setVisibilityIfChanged(parent.activity.hideLayerToggle, View.GONE);
	}
}
