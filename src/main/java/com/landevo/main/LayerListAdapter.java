/*
 * Feeds the layer list with one row per view in the activity's editableViews, in list order, using
 * the row position as both item and id. Each row shows a thumbnail of the layer, a drag handle
 * whose icon marks the highlighted layer, and an edit button. Clicks are rewired on each bind: the
 * thumbnail goes to ItemSelectListener for that position, and the edit button goes to
 * ItemMenuClickListener2 for that layer view.
 */
package com.landevo.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;

public final class LayerListAdapter extends BaseAdapter {


    private LayerViewHolder3 holder;

    final EditorBaseActivity activity;
    private LayoutInflater inflater;

    /**
     * Position of the selected layer. It is written by ItemSelectListener and by getView when it
     * meets the selected view, and read by ItemMenuActionListener after a delete.
     */
    int selectedIndex = 0;


    public LayerListAdapter(EditorBaseActivity photoEditActivity, Context context) {
        inflater = null;
        activity = photoEditActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount()
    {
        System.out.println((new StringBuilder()).append("SSSSSSSS===get==listItem=====>>>>").append(activity.editableViews.size()).toString());
        // The count follows editableViews, so any add or remove there needs notifyDataSetChanged
        // for the rows to match.
        return activity.editableViews.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {

        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        if(convertView != null)
        {
            // Recycled rows carry their holder in the tag set below, which skips the findViewById
            // lookups.
            holder = (LayerViewHolder3)convertView.getTag();
        } else
        {
            convertView = inflater.inflate( R.layout.item_gv_layer, null);
            holder = new LayerViewHolder3(this);
            holder.thumbnail = (ImageView)convertView.findViewById( R.id.img);
            holder.editButton = (ImageView)convertView.findViewById( R.id.btnEdit);
            holder.dragHandle = (ImageView)convertView.findViewById( R.id.drag_handle);
            convertView.setTag( holder);
        }
        System.out.println((new StringBuilder()).append("IIIII=====listItem=====>>>>").append(activity.editableViews.size()).toString());
        View view = (View)activity.editableViews.get(position);
        System.out.println((new StringBuilder()).append("IIIIIIII>>>>>>>>---NE_IITEM--->>>>>").append(activity.editableViews.get(position)).toString());
        // Text layers hide the thumbnail and image layers show it again, because a recycled row
        // may arrive in either state.
        if(view instanceof TextView)
        {
            PhotoUtils.setVisibilityIfChanged(holder.thumbnail, View.INVISIBLE);
        } else
        if(view instanceof ImageView)
        {
            try
            {
                // 70x70 thumbnail without filtering. A layer without a bitmap leaves the
                // thumbnail empty, not showing another layer's picture from a recycled row.
                Bitmap bitmap = Bitmap.createScaledBitmap(((BitmapDrawable)((ImageView)view).getDrawable()).getBitmap(), 70, 70, false);
                if(holder.thumbnail != null)
                {
                    holder.thumbnail.setImageBitmap(bitmap);
                    PhotoUtils.setVisibilityIfChanged(holder.thumbnail, View.VISIBLE);
                }
            }
            catch(Exception exception) { holder.thumbnail.setImageDrawable(null); }
        }
        // A row gets the pressed hand icon when its position equals pendingRequestCode or its view
        // is the selected view; -1 matches no row. Meeting the selected view also syncs
        // selectedIndex to that position.
        if(activity.pendingRequestCode == position)
        {
            holder.dragHandle.setBackgroundResource( R.drawable.ico_hand_pes);
        } else
        if(view == activity.selectedView)
        {
            selectedIndex = position;
            holder.dragHandle.setBackgroundResource( R.drawable.ico_hand_pes);
        } else
        {
            holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_def);
        }
        if(holder.thumbnail != null)
        {
            // A new listener is set on every bind because a recycled row may now show a different
            // position.
            holder.thumbnail.setOnClickListener(new ItemSelectListener(this, position));
        }
        if(holder.editButton != null)
        {
            holder.editButton.setOnClickListener(new ItemMenuClickListener2(this, view));
        }

        return convertView;
    }


}
