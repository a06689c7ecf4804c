/*
 * Adapter for the folder popup's grid, with one row per entry in the owning FolderPopup's folders
 * list. Rows are recycled through a ViewHolder stored as the view tag. Each row is filled from an
 * Album's fields, and a cover is loaded by Picasso from a local file path when one exists.
 */
package com.landevo.e;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.Album;

import it.sephiroth.android.library.picasso.Picasso;

public final class FolderAdapter extends BaseAdapter {
    private FolderPopup owner;
    private boolean checkViews;
    private int coverSize;

    public FolderAdapter(FolderPopup popup) {
        super();
        checkViews = true;
        owner = popup;

        // Covers are resized to this square pixel size before center-cropping.
        coverSize = popup.activity.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);
    }

    @Override
    public final int getCount() {
        // The count reads the owner's list directly, so it tracks that list as it is.
        return owner.folders.size();
    }

    @Override

    public final View getView(int position, View view, ViewGroup viewgroup) {
        // Only freshly inflated views get a holder, so a recycled view must already carry one in
        // its tag.
        if (view == null) {
            view = owner.activity.getLayoutInflater().inflate(R.layout.item_popupfolder, viewgroup, false);
            ViewHolder holder = new ViewHolder(this);
            boolean assertValues = checkViews;
            if (assertValues || view != null) {
                holder.thumbnail = (ImageView) view.findViewById(R.id.img);
                holder.nameView = (TextView) view.findViewById(R.id.textView1);
                holder.countView = (TextView) view.findViewById(R.id.textView2);
                view.setTag(holder);
            } else {
                throw new AssertionError();
            }
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        Album album = (Album) owner.folders.get(position);

        if (album.getCoverUrl() != null){
            // The name label shows getCoverUrl(), or becomes empty when that is null, so recycled
            // rows do not keep an old name.
            holder.nameView.setText(album.getCoverUrl());
        }else{
            holder.nameView.setText("");
        }

        // A count of -1 leaves the label blank instead of printing "-1".
        if (album.getCount() != -1) {
            holder.countView.setText(album.getCount() + "");
        } else {
            holder.countView.setText("");
        }
        if (album.getPath() != null) {
            holder.thumbnail.setVisibility(View.VISIBLE);

            Picasso.with(owner.context)
                    .load("file://" + album.getPath()).placeholder(R.drawable.default_error)
                    .resize(coverSize, coverSize).centerCrop().into(holder.thumbnail);

        } else {
            // The bitmap is cleared before hiding, so a recycled row keeps no earlier cover.
            // INVISIBLE keeps the image's space in the row layout.
            holder.thumbnail.setImageBitmap(null);
            holder.thumbnail.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public final Object getItem(int position) {
        return null;



    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }
}
