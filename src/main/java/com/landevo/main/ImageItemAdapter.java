/*
 * Adapter that reports no rows (getCount is 0) and a null item; getView follows the view-holder
 * pattern, caching an ImageItemHolder in the view's tag and then choosing the row background.
 */
package com.landevo.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

public class ImageItemAdapter extends BaseAdapter
{
    private static boolean assertionsEnabled = true;
    private int backgroundRes;
    /**
     * Overwritten on every getView call, so it holds the holder of the last row bound.
     */
    ImageItemHolder holder;
    
	public ImageItemAdapter()
	{
		super();
	}
    
    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = ((Activity)null).getLayoutInflater().inflate(0, viewGroup, false);
            this.holder = new ImageItemHolder(this);
            // assertionsEnabled is true and never changed here, so this branch is always taken.
            if (ImageItemAdapter.assertionsEnabled || convertView != null) {
                this.holder.image = (ImageView)convertView.findViewById(R.id.img);
                convertView.setTag(this.holder);
            }
            else {
                throw new AssertionError();
            }
        }
        else {
            // Recycled views carry their holder in the tag, so findViewById is not repeated.
            this.holder = (ImageItemHolder)convertView.getTag();
        }
        // -111 means no background resource
        if (this.backgroundRes != -111) {
            convertView.setBackgroundResource(this.backgroundRes);
        }
        else {
            // Color 0 is fully transparent, so the row shows whatever lies behind it.
            convertView.setBackgroundColor(0);
        }
        return convertView;
    }
    
    @Override
    public int getCount() {
        return 0;
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
}
