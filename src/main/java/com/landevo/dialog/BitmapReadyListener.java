/*
 * Picasso target that finishes setting up the image edit dialog once the image has loaded. It
 * hides the label, shows the bitmap and resets the alpha bar to 255. It then wires the alpha bar,
 * the colour buttons and the OK button. Load failure and the prepare step do nothing, so before a
 * successful load those controls stay unbound.
 */
package com.landevo.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;

import it.sephiroth.android.library.picasso.Picasso;
import it.sephiroth.android.library.picasso.Target;

final class BitmapReadyListener implements Target {
	/**
	 * This reference is shared with AlphaSeekListener and ApplyClickListener, which reach the
	 * dialog's views and state through it.
	 */
	final ImageEditDialog dialog;

	BitmapReadyListener(ImageEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
		// Hidden with GONE, so this label takes no space once the image is shown.
		PhotoUtils.setVisibilityIfChanged(
				(TextView) this.dialog.findViewById(R.id.textView1), View.GONE);
		this.dialog.imageView.setImageBitmap(bitmap);
		SeekBar alphaBar = (SeekBar) this.dialog.findViewById(R.id.sbAlPha);
		// The bar is set before its listener is attached, so this reset does not pass through
		// AlphaSeekListener and leaves dialog.alpha as it was.
		alphaBar.setProgress(255);
		alphaBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
		// btnC0 is bound with null rather than a colour string, while each later button passes one
		// hex colour.
		this.dialog.bindColorButton(R.id.btnC0, this.dialog.imageView, null);
		this.dialog.bindColorButton(R.id.btnBlack, this.dialog.imageView,
				"#0c0c0c");
		this.dialog.bindColorButton(R.id.btnC1, this.dialog.imageView,
				"#2b4a4a");
		this.dialog.bindColorButton(R.id.btnC2, this.dialog.imageView,
				"#4a2b2b");
		this.dialog.bindColorButton(R.id.btnC3, this.dialog.imageView,
				"#4a2b41");
		this.dialog.bindColorButton(R.id.btnC4, this.dialog.imageView,
				"#402b4a");
		this.dialog.bindColorButton(R.id.btnC5, this.dialog.imageView,
				"#2b2b4a");
		this.dialog.bindColorButton(R.id.btnC6, this.dialog.imageView,
				"#2b3b4a");
		this.dialog.bindColorButton(R.id.btnC7, this.dialog.imageView,
				"#2b454a");
		this.dialog.bindColorButton(R.id.btnC8, this.dialog.imageView,
				"#2b4a42");
		this.dialog.bindColorButton(R.id.btnC10, this.dialog.imageView,
				"#4a3c2b");
		this.dialog.bindColorButton(R.id.btnC11, this.dialog.imageView,
				"#4a332b");
		// The OK listener is attached only after a successful load, and it keeps this exact bitmap
		// as the source to filter.
		this.dialog.okButton.setOnClickListener(new ApplyClickListener(this, bitmap));
	}

	@Override
	public final void onBitmapFailed(Drawable errorDrawable) {
	}

	@Override
	public final void onPrepareLoad(Drawable placeHolderDrawable) {
	}
}
