/*
 * Pager adapter for NE_Gallery2Activity's full-screen view of its fileNames list. Each page
 * inflates a zoomable image, reads only the image's bounds from the file to keep its aspect ratio,
 * then has Picasso load it scaled to the screen width. Pages are added to and removed from the
 * ViewPager directly, and the page view itself is the page's key object.
 */
package com.landevo.main;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.view.imagezoom.ImageZoom;
import it.sephiroth.android.library.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

final class GalleryPagerAdapter extends PagerAdapter
{
	  private NE_Gallery2Activity activity;
	  private LayoutInflater inflater;
	  
	  GalleryPagerAdapter(NE_Gallery2Activity activity)
	  {
	    this.activity = activity;
	    this.inflater = activity.getLayoutInflater();
	  }
	  
	  @Override
	  public final int getItemPosition(Object object)
	  {
	    // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a removed
	    // file disappears from view.
	    return POSITION_NONE;
	  }
	  
	  @Override
	  public final Object instantiateItem(ViewGroup container, int position)
	  {
	    View itemView = this.inflater.inflate(R.layout.item_gallery2, null);
	    ImageZoom zoom = (ImageZoom)itemView.findViewById(R.id.img);
	    // The path is picturePathPrefix followed directly by the name, with no separator added
	    // here.
	    String path = this.activity.picturePathPrefix + (String)this.activity.fileNames.get(position);
	    ((ViewPager)container).addView(itemView, 0);
	    try
	    {
	      DisplayMetrics metrics = new DisplayMetrics();
	      this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	      int width = metrics.widthPixels;
	      ContentResolver contentResolver = this.activity.getContentResolver();
	      BitmapFactory.Options options = new BitmapFactory.Options();
	      // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
	      // allocates no pixels.
	      options.inJustDecodeBounds = true;
	      InputStream stream = contentResolver.openInputStream(Uri.parse("file://" + path));
	      BitmapFactory.decodeStream(stream, null, options);
	      stream.close();
	      int height = options.outHeight;
	      // Example: a 1080-pixel-wide screen and a 2000 by 3000 image give a ratio of 0.54 and a
	      // target size of 1080 by 1620.
	      float ratio = (float) width / options.outWidth;
	      Picasso.with(this.activity.getBaseContext()).load("file://" + path).error(R.drawable.bgimgloaderor)
	              .resize(width, (int)(height * ratio)).into(zoom);
	    }
	    catch (IOException e) {}
	    // If the bounds cannot be read, Picasso is never called and the page stays blank; the
	    // error drawable covers only failures inside Picasso's own load.
	    return itemView;
	  }
	  
	  @Override
	  public final void destroyItem(ViewGroup container, int position, Object object)
	  {
	    ((ViewPager)container).removeView((View)object);
	  }
	  
	  @Override
	  public final int getCount()
	  {
	    return this.activity.fileNames.size();
	  }
	  
	  /**
	   * True only for the view that instantiateItem returned as the page object.
	   */
	  @Override
	  public final boolean isViewFromObject(View view, Object object)
	  {
	    return view.equals(object);
	  }
	}
