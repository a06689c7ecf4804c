/*
 * Grid adapter over a list of ButtonInfo images. Each thumbnail is loaded with Picasso from the
 * item's file path as a center-cropped square of the image_size dimension. Rows reuse a
 * GalleryItemHolder kept as the view's tag. The multiSelect flag decides, when a row is inflated,
 * whether its selection mark is shown. toggleSelection and setSelection change an item's selected
 * flag and mirror it on the mark of the row view passed in, while replaceItems and removeItem
 * change the list and then call notifyDataSetChanged.
 */
package com.landevo.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ButtonInfo;
import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;

public final class GalleryAdapter2 extends BaseAdapter {
    /**
     * Raw list that holds ButtonInfo objects; every read casts them back.
     */
    private ArrayList items = new ArrayList();
    /**
     * Default only; the constructor replaces it with the image_size dimension in pixels.
     */
    private int imageSize = 100;
    private LayoutInflater inflater;
    private Context context;
    private boolean multiSelect;

    public GalleryAdapter2(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageSize = context.getResources().getDimensionPixelOffset(R.dimen.image_size);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getImage(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GalleryItemHolder holder;
        View view;
        if (convertView == null) {
            // Mark visibility is decided only when a row is first inflated, so enableMultiSelect
            // must be called before rows are built; recycled rows keep the visibility they were
            // created with.
            view = this.inflater.inflate(R.layout.multichoice_item_gallery, null);
            holder = new GalleryItemHolder(this);
            holder.thumbnail = (ImageView) view.findViewById(R.id.imgQueue);
            holder.selectedMark = (ImageView) view.findViewById(R.id.imgQueueMultiSelected);
            if (this.multiSelect) {
                holder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                holder.selectedMark.setVisibility(View.GONE);
            }
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GalleryItemHolder) convertView.getTag();
        }
        // The position tag is refreshed on every bind, so a recycled row always carries the
        // position it currently shows.
        holder.thumbnail.setTag(Integer.valueOf(position));
        ButtonInfo item = (ButtonInfo) this.items.get(position);
        try {
            if (this.multiSelect) {
                holder.selectedMark.setSelected(item.isSelected());
            }
            Picasso.with(this.context).load("file://" + item.getUrl())
                    .placeholder(R.color.grey2).resize(this.imageSize, this.imageSize).centerCrop().into(holder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public final ButtonInfo getImage(int position) {
        return (ButtonInfo) this.items.get(position);
    }

    public final void removeItem(int position) {
        try {
            // An out-of-range index is caught and printed, and the list stays unchanged; the
            // notify below runs either way.
            this.items.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public final void enableMultiSelect(boolean flag) {
        this.multiSelect = flag;
    }

    public final void replaceItems(ArrayList images) {
        try {
            this.items.clear();
            // The incoming elements are copied into this adapter's own list, so later changes to
            // the caller's list do not reach the adapter. A null argument throws inside the try
            // after the clear, leaving the adapter empty.
            this.items.addAll(images);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public final ButtonInfo toggleSelection(View selectedView, int position) {
        // A negative position is treated as the first item, and an empty list returns null.
        if (position < 0) {
            position = 0;
        }
        if (this.items == null || this.items.size() <= 0) {
            return null;
        }
        try {
            ButtonInfo item = (ButtonInfo) this.items.get(position);
            // The flag is inverted and then shown on the mark of the given view, which must carry
            // a GalleryItemHolder tag from getView.
            if (item.isSelected()) {
                item.setSelected(false);
            } else {
                item.setSelected(true);
            }
            ((GalleryItemHolder) selectedView.getTag()).selectedMark.setSelected(item.isSelected());
            return item;
        } catch (ArrayIndexOutOfBoundsException ex) {
            return null;
        }
    }

    public final ButtonInfo setSelection(View selectedView, int position, boolean selected) {
        try {
            // Unlike toggleSelection this sets an explicit state; an out-of-range position or a
            // view without a holder tag returns null.
            ButtonInfo item = (ButtonInfo) this.items.get(position);
            item.setSelected(selected);
            ((GalleryItemHolder) selectedView.getTag()).selectedMark.setSelected(item.isSelected());
            return item;
        } catch (IndexOutOfBoundsException | NullPointerException ex) {
            return null;
        }
    }
}
