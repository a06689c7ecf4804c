/*
 * Holds a grid cell's image and checkbox so recycled cells skip findViewById.
 */
package com.landevo.main;

import android.widget.CheckBox;
import android.widget.ImageView;

final class ViewHolder
{
	  ImageView imageView;
	  CheckBox checkBox;
	  
	  ViewHolder(GalleryAdapter adapter) {}
	}
