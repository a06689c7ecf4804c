/*
 * RecyclerView adapter for the ads grid. The item count comes from the list passed in, but each
 * row's title and image are read by position from NE_MainActivity's static appNames and
 * productNames lists. Those lists therefore need at least as many entries as the adapter list.
 */
package com.landevo.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.ArrayList;

public final class AdsGridAdapter extends RecyclerView.Adapter {
    private NE_MainActivity activity;
    private ArrayList ads = new ArrayList();
    
    public AdsGridAdapter(final NE_MainActivity activity, final Context context, final ArrayList ads) {
        super();
        this.activity = activity;
        this.ads = ads;
    }
    
    @Override
    public final int getItemCount() {
        return this.ads.size();
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated with no parent, so RecyclerView attaches the root view
        // itself.
        return new AdsViewHolder(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_ads, null));
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AdsViewHolder adsViewHolder = (AdsViewHolder)holder;
        adsViewHolder.titleView.setText((CharSequence)NE_MainActivity.appNames.get(position));
        // The image address is imageBaseUrl followed by the product name at the same position, so
        // a base of "B/" and a name "x.png" load "B/x.png", using the activity's shared display
        // options.
        ImageLoader.getInstance().displayImage(NE_MainActivity.imageBaseUrl + (String)NE_MainActivity.productNames.get(position), adsViewHolder.imageView, NE_MainActivity.imageOptions, new AdsImageListener(this));
    }

}
