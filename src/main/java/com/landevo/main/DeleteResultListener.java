/*
 * Confirm-dialog callback whose negative choice deletes the result activity's image file; the
 * positive and work-start hooks do nothing. After the delete attempt it always asks for a media
 * scan of the path, then updates the screen and toasts according to whether the delete succeeded.
 */
package com.landevo.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.ConfirmCallback;
import com.landevo.funstion.FileUtils;
import com.landevo.funstion.PhotoUtils;

final class DeleteResultListener implements ConfirmCallback {
	private NE_ResuitActivity activity;

	DeleteResultListener(NE_ResuitActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPositive() {
	}

	@Override
	public final void onNegative() {
		// Without an image URI the negative choice does nothing at all.
		if (activity.imageUri != null) {
			boolean bDelete = FileUtils.deleteFile(activity.imageUri.getPath());
			// The scan runs whether or not the delete succeeded.
			FileUtils.scanMediaFile(activity, activity.imageUri.getPath());
			if (bDelete) {
				ImageView dImg = (ImageView) activity.findViewById(R.id.img_deleted);
				PhotoUtils.setVisibilityIfChanged(dImg,	View.VISIBLE);
				Button btn = (Button) activity.findViewById(R.id.Button03);
				btn.setText(R.string.delsucc);
				// The button keeps the success text and stops taking clicks, so the same file
				// cannot be deleted twice from this screen.
				btn.setClickable(false);
				Toast.makeText(activity.getBaseContext(), R.string.delsucc, Toast.LENGTH_LONG).show();
				AdHelper.showInterstitial(activity.getApplicationContext());
			} else {
				Toast.makeText(activity.getBaseContext(), R.string.deleror, Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public final void onWorkStart() {

	}
}
