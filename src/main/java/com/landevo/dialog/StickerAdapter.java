/*
 * Grid adapter for the sticker dialog that picks its data by the current category's type. Types 0,
 * 8, 10, 11 and 12 read the stickers list, type 1 reads paths, and any other type reads items.
 * Each cell loads into a square of itemSize through Picasso. Sticker cells pass a
 * StickerImageLoadCallback, which retries with the original URL and updates the dialog's failure
 * counter.
 */
package com.landevo.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.model.AssetItem;
import com.landevo.model.ImageSource;

import java.util.Collections;
import java.util.LinkedList;

import it.sephiroth.android.library.picasso.Picasso;

public final class StickerAdapter extends BaseAdapter {

	final StickerDialog owner;

	public StickerAdapter(final StickerDialog editorDialog) {
		super();
		this.owner = editorDialog;
		Collections.synchronizedList(new LinkedList());
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public int getCount() {
		// A null category gives an empty grid, so getView, which does not check the category, is
		// not asked for cells.
		if (owner.category == null) {
			return 0;
		}
		// This type set must match the one in getView, or counts and cells would come from
		// different lists.
		if (owner.category.getType() == 0
				|| owner.category.getType() == 8
				|| owner.category.getType() == 11
				|| owner.category.getType() == 10
				|| owner.category.getType() == 12) {
			return owner.stickers.size();
		}
		return (owner.category.getType() == 1 ? owner.paths
				: owner.items).size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup g) {
		if (convertView == null) {
			convertView = this.owner.activity
					.getLayoutInflater().inflate(R.layout.item_dialog_sticker,
					g, false);
			StickerItemHolder holder = new StickerItemHolder(this);
			assert convertView != null;
			holder.image = ((ImageView) convertView.findViewById(R.id.img));
			convertView.setTag(holder);
		}
		StickerItemHolder holder = (StickerItemHolder) convertView.getTag();
		// -111 is the value the dialog starts with and means no background resource is set; a
		// recycled cell keeps whatever background it already had.
		if (owner.backgroundRes != -111) {
			convertView.setBackgroundResource(owner.backgroundRes);
		}
		if (owner.category.getType() == 12
				|| owner.category.getType() == 0
				|| owner.category.getType() == 8
				|| owner.category.getType() == 11
				|| owner.category.getType() == 10) {
			ImageSource imageSource = (ImageSource) this.owner.stickers
					.get(position);
			String thumbUrl = imageSource.getUrl();
			// URLs of bundled assets are always used as given; for other URLs, once
			// PhotoPaths.enabled is false after repeated failures, the original URL is loaded
			// instead of the thumbnail.
			if ((!thumbUrl.contains("android_asset"))
					&& (!PhotoPaths.enabled)) {
				thumbUrl = imageSource.getOriginalUrl();
			}
			// The holder is passed explicitly, so the retry on error targets this cell's image
			// view rather than a shared field.
			Picasso.with(this.owner.activity)
					.load(thumbUrl)
					.placeholder(R.drawable.progress_animation)
					.resize(owner.itemSize, owner.itemSize).centerInside()
					.into(holder.image, new StickerImageLoadCallback(this,
					imageSource, holder));
		} else if (owner.category.getType() == 1) {
			// Type 1 entries are path strings loaded as they are, with no callback and no
			// fallback.
			String path = (String) this.owner.paths.get(position);
			Picasso.with(this.owner.activity).load(path)
					.placeholder(R.drawable.progress_animation)
					.resize(owner.itemSize, owner.itemSize).centerInside()
					.into(holder.image);
		} else {
			// Every other type reads AssetItem entries from items, also without a retry callback.
			AssetItem onlineItem = (AssetItem) this.owner.items
					.get(position);
			Picasso.with(this.owner.activity).load(onlineItem.getUrl())
					.placeholder(R.drawable.progress_animation)
					.resize(owner.itemSize, owner.itemSize).centerInside()
					.into(holder.image);
		}
		return convertView;
	}
}
