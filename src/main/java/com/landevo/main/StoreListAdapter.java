/*
 * Adapter that draws NE_StoreActivity's items as store rows, reading the list from the activity on
 * every call so it always reflects what the activity holds. Each row loads the item's image with
 * Picasso and shows getThumbUrl as its name. A row is highlighted when the item's index is 2 or
 * more and AppChecker reports it as not installed.
 */
package com.landevo.main;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.appconfig.AppChecker;
import com.landevo.funstion.PhotoUtils;
import com.landevo.model.FrameInfo;
import it.sephiroth.android.library.picasso.Picasso;

public final class StoreListAdapter extends BaseAdapter {

	/**
	 * A single holder field shared by all rows; it is overwritten in each getView and is
	 * meaningful only within that call.
	 */
	private StoreItemHolder holder;

	private NE_StoreActivity activity;

	private LayoutInflater inflater = null;

	public StoreListAdapter(NE_StoreActivity activity, Context ctx) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(ctx);
	}

	@Override
	public final int getCount() {
		if (activity.items == null) return 0;
		// A null list counts as no items.
		return (activity.items.size() == 0) ? 0 : activity.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Always null, so click handlers read activity.items by position instead of asking the
		// adapter.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.item_maket, null);
			holder = new StoreItemHolder(this);
			holder.thumbnail = (ImageView) vi.findViewById(R.id.img);
			holder.badge = (ImageView) vi.findViewById(R.id.imageView1);
			holder.nameLabel = (TextView) vi.findViewById(R.id.name);
			holder.hotIndicator = vi.findViewById(R.id.view1);
			vi.setTag(holder);
		} else {
			holder = (StoreItemHolder) vi.getTag();
		}
		FrameInfo item = (FrameInfo) activity.items.get(position);
		Picasso.with(activity.getBaseContext())
				.load(item.getImageUrl())
				.placeholder(R.drawable.icon_load_android)
				.into(holder.thumbnail);
		holder.nameLabel.setText(item.getThumbUrl());
		boolean installed = AppChecker.isInstalled(activity, item.getIconUrl());
		// Example: index 3 and not installed shows the indicator, blue text and the hot badge.
		// Index 1, or an installed app, hides the indicator while keeping its space and uses the
		// plain colour and badge. Both branches set all three properties, which recycled rows
		// need.
		if (item.getIndex() >= 2 && !installed) {
			PhotoUtils.setVisibilityIfChanged(holder.hotIndicator, View.VISIBLE);
			holder.nameLabel.setTextColor(Color.parseColor("#3060b3"));
			holder.badge.setBackgroundResource(R.drawable.ico_hotapp);
		} else {
			PhotoUtils.setVisibilityIfChanged(holder.hotIndicator, View.INVISIBLE);
			holder.nameLabel.setTextColor(activity.getResources().getColor(R.color.black2));
			holder.badge.setBackgroundResource(R.drawable.none);
		}
		return vi;
	}
}
