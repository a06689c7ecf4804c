/*
 * List adapter with one row per view in the activity's canvasViews. Each row has a 70x70 thumbnail
 * for image layers, a drag handle that marks the selected layer, and an edit button. Rows are
 * recycled through a LayerViewHolder kept in the row's tag. Tapping a thumbnail goes to
 * LayerClickListener, which changes the selection, and the edit button opens LayerMenuListener's
 * popup for that layer. Both paths end with notifyDataSetChanged, which redraws the rows.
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

  public final class LayerAdapter extends BaseAdapter
    {

        /**
         * Reassigned on every getView call, in both branches, to the holder of the row being
         * bound.
         */
        private LayerViewHolder holder;
        /**
         * Row of the current sticker as last found by getView, or the thumbnail last tapped;
         * LayerMenuActionListener compares it with a deleted layer's index.
         */
        int selectedPosition;
        private LayoutInflater inflater;
        final NE_BlurActivity activity;

        @Override
        public final int getCount()
        {
            return activity.canvasViews.size();
        }

        @Override
        public final Object getItem(int i)
        {
            return null;
        }

        @Override
        public final long getItemId(int i)
        {
            return (long)i;
        }

        @Override
        public final View getView(int position, View view, ViewGroup parent)
        {
            View row;
            if(view == null)
            {
                row = inflater.inflate(R.layout.item_gv_layer, null);
                holder = new LayerViewHolder(this);
                holder.thumbnail = (ImageView)row.findViewById(R.id.img);
                holder.editButton = (ImageView)row.findViewById(R.id.btnEdit);
                holder.dragHandle = (ImageView)row.findViewById(R.id.drag_handle);
                row.setTag(holder);
            } else
            {
                row = view;
                holder = (LayerViewHolder)view.getTag();
            }
            View layer = activity.canvasViews.get(position);
            System.out.println((new StringBuilder("IIIIIIII>>>>>>>>---NE_BLUR--->>>>>")).append(activity.canvasViews.get(position)).toString());
            // Text layers hide the thumbnail and image layers get a scaled copy of their bitmap;
            // any other view type keeps whatever the recycled row showed.
            if(layer instanceof TextView)
            {
                PhotoUtils.setVisibilityIfChanged(holder.thumbnail, View.INVISIBLE);
            } else
            if(layer instanceof ImageView)
            {
                try
                {
                // Throws when the drawable is not a BitmapDrawable; the thumbnail then loses the
                // image the row had before, and is still made visible below.
                Bitmap bitmap = ((BitmapDrawable)((ImageView)layer).getDrawable()).getBitmap();
                // Scaled to a fixed 70x70 without filtering, so a non-square bitmap is stretched.
                bitmap = Bitmap.createScaledBitmap(bitmap, 70, 70, false);
                if(holder.thumbnail != null)
                {
                    holder.thumbnail.setImageBitmap(bitmap);
                    PhotoUtils.setVisibilityIfChanged(holder.thumbnail, View.VISIBLE);
                }
                }catch(Exception e){ if(holder.thumbnail != null) holder.thumbnail.setImageBitmap(null); }
                PhotoUtils.setVisibilityIfChanged(holder.thumbnail, View.VISIBLE);
            }
            // A non-sticker layer selected by index takes precedence, then the current sticker,
            // whose row is also saved in selectedPosition; every other row gets the default
            // handle.
            if(activity.selectedIndex == position)
            {
                holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);
            } else
            if(layer == activity.currentSticker)
            {
                selectedPosition = position;
                holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);
            } else
            {
                holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_def);
            }
            // New listeners are made on each bind, because a recycled row may now show a different
            // layer.
            if(holder.thumbnail != null)
                holder.thumbnail.setOnClickListener(new LayerClickListener(this, position));
            if(holder.editButton != null)
                holder.editButton.setOnClickListener(new LayerMenuListener(this, layer));
             return row;
        }

        public LayerAdapter(NE_BlurActivity neblurimpl, Context context)
        {
            selectedPosition = 0;
            activity = neblurimpl;
            inflater = null;
            inflater = LayoutInflater.from(context);
        }
    }
