/*
 * Grid adapter that shows one thumbnail for each name in the activity's pendingItems. Cells are
 * reused through a ViewHolder. On every bind, Picasso loads the file from the photo folder cropped
 * to the activity's item size, and new click, long-click and check listeners are tied to the
 * cell's current position and file name. In remove mode each cell shows a checkbox, checked when
 * its name is in selectedItems.
 */
package com.landevo.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.funstion.PhotoUtils;
import it.sephiroth.android.library.picasso.Picasso;

import java.util.Collections;
import java.util.LinkedList;

public final class GalleryAdapter extends BaseAdapter
{
	  final NE_GalleryActivity activity;
	  private LayoutInflater inflater;
	  
	  public GalleryAdapter(NE_GalleryActivity activity, Context context)
	  {
	    this.activity = activity;
	    Collections.synchronizedList(new LinkedList<String>());
	    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	  }
	  
	  public final int getCount()
	  {
	    // The count follows pendingItems directly, so every change to that list must be followed
	    // by notifyDataSetChanged.
	    return this.activity.pendingItems.size();
	  }
	  
	  public final Object getItem(int position)
	  {
	    // Always null; the cells and listeners read names from pendingItems themselves.
	    return null;
	  }
	  
	  public final long getItemId(int position)
	  {
	    return position;
	  }
	  
	  public final View getView(int position, View convertView, ViewGroup parent)
	  {
	    ViewHolder holder;
	    if (convertView == null)
	    {
	      convertView = this.inflater.inflate(R.layout.item_gallery, null);
	      holder = new ViewHolder(this);
	      holder.imageView = ((ImageView)convertView.findViewById(R.id.imageView1));
	      holder.checkBox = ((CheckBox)convertView.findViewById(R.id.ckb));
	      convertView.setTag(holder);
	    }
	    else
	    {
	      holder = (ViewHolder)convertView.getTag();
	    }
	    String fileName = "";
	    try
	    {
	      // If the list has shrunk since the count was taken, the name stays empty and the
	      // listeners below are bound to that empty name.
	      fileName = (String)this.activity.pendingItems.get(position);
	    }
	    catch (IndexOutOfBoundsException e)
	    {
	      e.printStackTrace();
	    }
	    // The placeholder colour shows until decoding finishes; resize followed by centerCrop
	    // fills the cell at exactly itemWidth by itemHeight.
	    Picasso.with(this.activity.getBaseContext())
	            .load("file://" + PhotoPaths.getFolderPath(this.activity.getBaseContext()) + fileName).placeholder(R.color.grey2)
	            .resize(this.activity.itemWidth, this.activity.itemHeight).centerCrop().into(holder.imageView);
	    // Listeners are replaced on every bind, so a recycled cell never acts on the file it
	    // showed before.
	    holder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, fileName));
	    holder.imageView.setOnClickListener(new ItemClickListener3(this, position));
	    holder.imageView.setOnLongClickListener(new ItemLongClickListener2(this, fileName));
	    if (this.activity.removeMode)
	    {
	      PhotoUtils.setVisibilityIfChanged(holder.checkBox, View.VISIBLE);
	      // setChecked fires the check listener set just above, which only adds or removes this
	      // same name, so selectedItems stays consistent.
	      holder.checkBox.setChecked(this.activity.selectedItems.contains(fileName));
	    }
	    else
	    {
	      PhotoUtils.setVisibilityIfChanged(holder.checkBox, View.GONE);
	    }
	    return convertView;
	  }
	}
