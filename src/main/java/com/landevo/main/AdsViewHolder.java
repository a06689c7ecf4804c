/*
 * Holds the views of one ads grid cell. It sizes the card and icon from AdHelper.adCounter, and
 * opens the matching product URL when the cell is tapped.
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

public final class AdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private CardView cardView;
    ImageView imageView;
    private NE_MainActivity activity;
    TextView titleView;
    
    public AdsViewHolder(final NE_MainActivity activity, View view) {
        super(view);
        this.activity = activity;
        // The whole item view is the click target, so a tap anywhere in the cell reaches onClick.
        view.setOnClickListener(this);
        imageView = (ImageView) view.findViewById(R.id.android_gridview_image_ads);
        this.titleView = (TextView) view.findViewById(R.id.appname_gridview_ads);
        this.cardView = (CardView) view.findViewById(R.id.card_view_ads_item);
        // These casts require the card's parent in gridview_item_ads to be a FrameLayout, and the
        // image's parent to be a LinearLayout.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.cardView.getLayoutParams();
        // The int casts truncate. With adCounter 700 the card is 200 wide and 208 tall (700/3.35 =
        // 208.95).
        layoutParams.width = (int) (AdHelper.adCounter / 3.5);
        layoutParams.height = (int) (AdHelper.adCounter / 3.35);
        final LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)this.imageView.getLayoutParams();
        // Integer division, so adCounter 700 gives a 116 by 116 icon.
        layoutParams2.width = AdHelper.adCounter / 6;
        layoutParams2.height = AdHelper.adCounter / 6;
    }
    
    @Override
    public final void onClick(final View view) {
        // The adapter position indexes productUrls, so that list must line up with appNames and
        // productNames used in binding.
        NE_MainActivity.openUrl(this.activity, (String) NE_MainActivity.productUrls.get(this.getAdapterPosition()));
    }
}
