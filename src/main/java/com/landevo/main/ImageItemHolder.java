/*
 * Holds the image view of one ImageItemAdapter row; its constructor ignores the adapter argument.
 */
package com.landevo.main;

import android.widget.ImageView;

final class ImageItemHolder
{
    ImageView image;
    
    ImageItemHolder(final ImageItemAdapter imageItemAdapter) {
    }
}
