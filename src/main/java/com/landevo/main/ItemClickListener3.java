/*
 * Opens NE_Gallery2Activity on the tapped grid cell, passing the whole pendingItems list, the
 * photo folder path and the cell's position as extras.
 */
package com.landevo.main;

import android.content.Intent;
import android.view.View;

import com.landevo.config.PhotoPaths;

final class ItemClickListener3 implements View.OnClickListener
{
	  private GalleryAdapter adapter;
	  private int position;
	  
	  ItemClickListener3(GalleryAdapter adapter, int position)
	  {
	    this.adapter = adapter;
	    this.position = position;
	  }
	  
	  public final void onClick(View view)
	  {
	    Intent intent = new Intent(this.adapter.activity, NE_Gallery2Activity.class);
	    intent.putStringArrayListExtra("listItem", this.adapter.activity.pendingItems);
	    String folderPath = PhotoPaths.getFolderPath(this.adapter.activity.getBaseContext());
	    intent.putExtra("KEY_PATCH_PICTURE", folderPath);
	    // "index" is the position captured when the cell was bound, so it points into the same
	    // list sent as "listItem".
	    intent.putExtra("index", this.position);
	    this.adapter.activity.startActivity(intent);
	  }
	}
