/*
 * List adapter for the layer panel, with one row for each entry in the activity's stickers list.
 * Image layers get a 70 by 70 thumbnail, text layers hide it, and the selected layer's drag handle
 * is highlighted. A click on a row's image goes to LayerClickListener2, and the edit button opens
 * the action popup through LayerEditClickListener. During binding the adapter also records the
 * selected view's row in selectedPosition, which the delete action reads.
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

public final class LayerAdapter2 extends BaseAdapter {

	private LayoutInflater inflater = null;
	final NE_GridActivity activity;
	/**
	 * Changed only by getView when it binds the selected view and by a row click, so it can lag
	 * until the list is redrawn.
	 */
	int selectedPosition = 0;



	public LayerAdapter2(NE_GridActivity activity, Context context) {

		this.activity = activity;

		inflater = LayoutInflater.from(context);

	}






	@Override public final int getCount() { return activity.stickers.size(); }


	/**
	 * Returns null for every position; the shown code reads layers straight from the activity's
	 * stickers list.
	 */
	@Override public final Object getItem(int position) {

		return null;
	}




	@Override public final long getItemId(int position) { return position; }




	@Override public final View getView(int position, View convertView, ViewGroup parent) {

		// Rows are recycled: a new row inflates the layout and stores its holder as the tag, and a
		// reused row gets its holder back from that tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_gv_layer, null);

			holder = new LayerViewHolder2(this);

			holder.image = (ImageView) convertView.findViewById(R.id.img);

			holder.editButton = (ImageView) convertView.findViewById(R.id.btnEdit);

			holder.dragHandle = (ImageView) convertView.findViewById(R.id.drag_handle);

			convertView.setTag(holder);

		}

		else holder = (LayerViewHolder2) convertView.getTag();






		View item = (View) activity.stickers.get(position);

		System.out.println("IIIIIIII>>>>>>>>---NE_GRID--->>>>>" + activity.stickers.get(position));


		if (item instanceof TextView) {

			// INVISIBLE rather than GONE keeps the row's layout the same for text layers.
			PhotoUtils.setVisibilityIfChanged(holder.image, View.INVISIBLE);

		}

		else if (item instanceof ImageView) {
			
			try { 

				// A non-bitmap drawable or a null makes this throw. The error clears the row's old
				// thumbnail, and the image view is still made visible below.
				Bitmap sourceImage = ((BitmapDrawable) ((ImageView) item).getDrawable()).getBitmap();

				// Every thumbnail is forced to 70 by 70 without filtering, so non-square images
				// are stretched.
				Bitmap thumbnailImage = Bitmap.createScaledBitmap(sourceImage, 70, 70, false);

				if (holder.image != null) { holder.image.setImageBitmap(thumbnailImage); PhotoUtils.setVisibilityIfChanged(holder.image, View.VISIBLE); }

			}

			catch (Exception e) { if (holder.image != null) holder.image.setImageBitmap(null); }

			PhotoUtils.setVisibilityIfChanged(holder.image, View.VISIBLE);

		}



		// defaultSlot is checked first, so when it matches, the handle is highlighted but
		// selectedPosition is not updated.
		if (activity.defaultSlot == position) holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);

		else if (item == activity.selectedView) {

			selectedPosition = position;

			holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);

		}

		else holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_def);



		// Listeners are replaced on every bind, so a recycled row acts on its current position and
		// layer, not the one it showed before.
		if (holder.image != null) holder.image.setOnClickListener(new LayerClickListener2(this, position));



		if (holder.editButton != null) holder.editButton.setOnClickListener(new LayerEditClickListener(this, item));



		return convertView;

	}



	/**
	 * Each getView call sets this to the holder of the row being bound before any use.
	 */
	private LayerViewHolder2 holder;



}
