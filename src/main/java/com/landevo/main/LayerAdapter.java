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

  /**
   * Shows one row per view in activity.layers, with a thumbnail, an edit button and a drag handle
   * whose icon marks the selected layer.
   */
  public final class LayerAdapter extends BaseAdapter
    {

        private LayerViewHolder holder;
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
        public final View getView(int i, View view, ViewGroup viewgroup)
        {
            View v;
            // Rows are recycled through the tag, and the shared holder field is reassigned on
            // every call.
            if(view == null)
            {
                v = inflater.inflate(R.layout.item_gv_layer, null);
                holder = new LayerViewHolder(this);
                holder.thumbnail = (ImageView)v.findViewById(R.id.img);
                holder.editButton = (ImageView)v.findViewById(R.id.btnEdit);
                holder.dragHandle = (ImageView)v.findViewById(R.id.drag_handle);
                v.setTag(holder);
            } else
            {
                v = view;
                holder = (LayerViewHolder)view.getTag();
            }
            // Layers are plain views: text layers hide the thumbnail and image layers show a 70x70
            // copy of their bitmap.
            View v1 = (View)activity.canvasViews.get(i);
            System.out.println((new StringBuilder("IIIIIIII>>>>>>>>---NE_BLUR--->>>>>")).append(activity.canvasViews.get(i)).toString());
            if(v1 instanceof TextView)
            {
                PhotoUtils.setVisibilityIfChanged(holder.thumbnail, View.INVISIBLE);
            } else
            if(v1 instanceof ImageView)
            {
                try
                {
                // Throws when the drawable is not a BitmapDrawable; the thumbnail then loses the
                // image the row had before, and is still made visible below.
                Bitmap bitmap = ((BitmapDrawable)((ImageView)v1).getDrawable()).getBitmap();
                bitmap = Bitmap.createScaledBitmap(bitmap, 70, 70, false);
                if(holder.thumbnail != null)
                {
                    holder.thumbnail.setImageBitmap(bitmap);
                    PhotoUtils.setVisibilityIfChanged(holder.thumbnail, View.VISIBLE);
                }
                }catch(Exception e){ if(holder.thumbnail != null) holder.thumbnail.setImageBitmap(null); }
                PhotoUtils.setVisibilityIfChanged(holder.thumbnail, View.VISIBLE);
            }
            // selectedIndex takes precedence over selectedSticker. A matching sticker also records
            // its position, which delete handling compares against.
            if(activity.selectedIndex == i)
            {
                holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);
            } else
            if(v1 == activity.currentSticker)
            {
                selectedPosition = i;
                holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);
            } else
            {
                holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_def);
            }
            // Listeners are rebuilt on each bind, so a recycled row acts on its current position
            // and layer.
            if(holder.thumbnail != null)
                holder.thumbnail.setOnClickListener(new LayerClickListener(this, i));
            if(holder.editButton != null)
                holder.editButton.setOnClickListener(new LayerMenuListener(this, v1));
             return v;
        }

        public LayerAdapter(NE_BlurActivity neblurimpl, Context context)
        {
            selectedPosition = 0;
            activity = neblurimpl;
            inflater = null;
            inflater = LayoutInflater.from(context);
        }
    }
