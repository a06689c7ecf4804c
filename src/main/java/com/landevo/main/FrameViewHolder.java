/*
 * Holds the image view of one frame grid cell, so getView does not look it up again.
 */
package com.landevo.main;

import android.widget.ImageView;

final class FrameViewHolder 
{
    ImageView imageView;

    FrameViewHolder(FrameGridAdapter adapter) {}
}
