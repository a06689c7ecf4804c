/*
 * Click handler for one font option in TattooTextDialog. It plays a press animation on the tapped
 * view, loads a Typeface from the asset path given at construction, stores it on the dialog and
 * applies it to the dialog's text input.
 */
package com.landevo.main;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class FontClickListener implements View.OnClickListener {

	private TattooTextDialog owner;

	private final String fontPath;

	FontClickListener(TattooTextDialog owner, String fontPath) {
		this.owner = owner;
		this.fontPath = fontPath;
	}

	@Override
	public final void onClick(View paramView) {
		paramView.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_press));
		// The font is read from assets again on every click; nothing is cached here.
		owner.typeface = Typeface.createFromAsset(owner.activity.getAssets(), this.fontPath);
		owner.textInput.setTypeface(owner.typeface);
	}
}
