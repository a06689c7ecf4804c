/*
 * Picasso callback for the editor's photo view. On a successful load it hides the progress loader,
 * clears the tint and starts the fade-out animation, then 300 ms later RemoveViewRunnable lays the
 * panels out again and stores the animate flag.
 */
package com.landevo.main;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;

import it.sephiroth.android.library.picasso.Callback;

final class AnimateOutListener implements Callback {
	final EditorBaseActivity owner;
	final boolean animate;

	AnimateOutListener(EditorBaseActivity paramEditorBaseActivity, boolean _animate) {
		this.owner = paramEditorBaseActivity;
		this.animate = _animate;
	}
	public final void onSuccess() {
		try {
			PhotoUtils.setVisibilityIfChanged(this.owner.loader,
					View.GONE);
			this.owner.photoView.setColorFilter(null);
			this.owner.photoView.startAnimation(AnimationUtils.loadAnimation(owner, R.anim.fadeout));
			new Handler().postDelayed(new RemoveViewRunnable(this), 300L);
		} catch (Exception localException) {
			// If any step throws, the photo view is removed from both the editable list and the
			// panel container.
			if (this.owner.photoView != null) {
				this.owner.editableViews.remove(this.owner.photoView);
				this.owner.panelContainer.removeView(this.owner.photoView);
			}
		}
	}

	public final void onError() {
	}
}
