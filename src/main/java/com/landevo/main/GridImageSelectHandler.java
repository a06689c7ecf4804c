/*
 * Handles a frame choice by loading the chosen item's thumbnail URL into the held view with
 * Picasso and refreshing the layer list once the load succeeds.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.dialog.FrameSelectListener;
import com.landevo.model.ImageSource;
import com.landevo.view.ScaleImageView;

import it.sephiroth.android.library.picasso.Picasso;

final class GridImageSelectHandler implements FrameSelectListener {

	final NE_GridActivity activity;
	private final View imageView;



	GridImageSelectHandler(NE_GridActivity activity, View imageView) { this.activity = activity; this.imageView = imageView; }





	@Override public final void onSelect(ImageSource it) {

		// The held view is cast to ScaleImageView here, so a view of any other type throws a
		// ClassCastException.
		Picasso.with(activity.getBaseContext()).load(it.getThumbUrl()).into((ScaleImageView) imageView, new GridImageLoadListener(this));


	}

}
