/*
 * Grid adapter for the reward dialog that shows its items list of ImageSource or, when that list
 * is null, its otherItems list of AssetItem. Each cell gets the dialog's background colour and a
 * Picasso load sized to a fixed cell. ImageSource loads carry a RewardImageLoadCallback, which
 * reads the image view from the dialog's shared holder and retries with the original URL.
 */
package com.landevo.dialog;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.AssetItem;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.picasso.Picasso;

public final class RewardGridAdapter extends BaseAdapter {

	int itemWidth;
	int itemHeight;
	final RewardDialog owner;

	public RewardGridAdapter(final RewardDialog ownerList) {
		super();
		this.owner = ownerList;
		// Width and height come from the same dimension resource, so cells are square.
		itemWidth = owner.activity.getResources().getDimensionPixelOffset(
				R.dimen.wh_item_drewand);
		itemHeight = owner.activity.getResources().getDimensionPixelOffset(
				R.dimen.wh_item_drewand);
	}

	@Override
	public int getCount() {
		// items takes precedence: when it is non-null its size is used even if it is empty, and
		// otherItems counts only when items is null; getView makes the same choice.
		if (owner.items != null)
			return owner.items.size();
		else
			return owner.otherItems.size();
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
	public View getView(final int position, View convertView, ViewGroup g) {
		if (convertView == null) {
			convertView = owner.getLayoutInflater()
					.inflate(R.layout.item_dialog_rewand, g, false);
			// The holder lives in the owner's shared holder field and is reread from the tag
			// below, so after binding the field points at this row's holder.
			owner.holder = new RewardItemHolder(this);
			assert convertView != null;
			owner.holder.image = ((ImageView) convertView
					.findViewById(R.id.img));

			convertView.setTag(owner.holder);
		}
		owner.holder = ((RewardItemHolder) convertView.getTag());
		// backgroundColor must be a colour string Color.parseColor accepts, such as "#FF0000"; an
		// unparseable value throws IllegalArgumentException.
		owner.holder.image.setBackgroundColor(Color
				.parseColor(owner.backgroundColor));
		if (owner.items != null) {
			ImageSource onlineItem = (ImageSource) owner.items
					.get(position);
			// A failed thumbnail shows bgimgloaderor2 and triggers the callback, which requests
			// the original URL into the same cell.
			Picasso
					.with(owner.activity)
					.load(onlineItem.getUrl())
					.priority(Picasso.Priority.HIGH)
					.error(R.drawable.bgimgloaderor2)
					.placeholder(owner.colorRes)
					.resize(itemWidth, itemHeight).centerInside()
					.into(owner.holder.image,new RewardImageLoadCallback(this, onlineItem));
		} else {
			// AssetItem loads pass no callback, so a failure here gets no retry.
			Picasso
					.with(owner.activity)
					.load(((AssetItem) owner.otherItems.get(position)).getUrl())
					.placeholder(owner.colorRes).priority(Picasso.Priority.HIGH)
					.resize(itemWidth, itemWidth).centerInside()
					.into(owner.holder.image);
		}
		return convertView;
	}

}
