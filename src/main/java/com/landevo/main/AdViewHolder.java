/*
 * Binds one cell of an ad grid. The constructor finds the cell's image, name and card views and
 * sizes them from AdHelper.adCounter. A click on the cell opens the product URL at the holder's
 * adapter position through AdScreen.openUrl.
 */
package com.landevo.main;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

public final class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	TextView appName;
	ImageView image;

	private AdScreen screen;

	private CardView card;

	/**
	 * Every size is an integer division of AdHelper.adCounter. With 1080, the card gets 308 by 270
	 * (1080 / 3.5 = 308.57, truncated) and the image gets 180 by 180. The casts require the card
	 * to sit in a FrameLayout and the image in a LinearLayout.
	 */
	public AdViewHolder(AdScreen screen, View view) {
		super(view);
		this.screen = screen;
		view.setOnClickListener(this);
		this.image = ((ImageView) view
				.findViewById(R.id.android_gridview_image_ads));
		this.appName = ((TextView) view
				.findViewById(R.id.appname_gridview_ads));
		this.card = ((CardView) view.findViewById(R.id.card_view_ads_item));

		((FrameLayout.LayoutParams) this.card.getLayoutParams()).width =
				(int) (AdHelper.adCounter / 3.5D);
		((FrameLayout.LayoutParams) this.card.getLayoutParams()).height =
				(AdHelper.adCounter / 4);
		((LinearLayout.LayoutParams) this.image.getLayoutParams()).width =
				(AdHelper.adCounter / 6);
		((LinearLayout.LayoutParams) this.image.getLayoutParams()).height =
				(AdHelper.adCounter / 6);
	}

	@Override
	public final void onClick(View view) {
		// The position picks the URL at the same index in NE_MainActivity.productUrls, so that
		// list has to follow the adapter's order.
		int position = getAdapterPosition();
		AdScreen.openUrl(this.screen, (String) NE_MainActivity.productUrls
				.get(position));
	}
}
