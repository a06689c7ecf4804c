/*
 * Fills a RecyclerView grid of app entries, each showing a name and a remotely loaded image. Both
 * are taken by position from static lists on NE_MainActivity. The list given to the constructor
 * only sets how many rows there are, so those static lists need at least as many entries as it
 * has.
 */
package com.landevo.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.ArrayList;

public final class AdGridAdapter extends RecyclerView.Adapter
{
    private ArrayList items;
    private AdScreen screen;
    
    /**
     * The name is set before the image load, so it still shows if displayImage throws; any such
     * exception is printed and swallowed.
     */
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AdViewHolder adViewHolder = (AdViewHolder)holder;
        adViewHolder.appName.setText((CharSequence)NE_MainActivity.appNames.get(position));
        try {
            ImageLoader.getInstance().displayImage(NE_MainActivity.imageBaseUrl + (String)NE_MainActivity.productNames.get(position), adViewHolder.image, NE_MainActivity.imageOptions, new CachedImageListener(this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public final int getItemCount() {
        return this.items.size();
    }
    
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        return new AdViewHolder(this.screen, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gridview_item_ads, null));
    }
    
    public AdGridAdapter(final AdScreen screen, final Context context, final ArrayList items) {
        super();
        this.items = new ArrayList();
        this.screen = screen;
        this.items = items;
    }
}
