/*
 * Helpers for the photo editor that build the tool menu list, decode a picked image scaled to the
 * screen width, flip and rotate bitmaps, save a bitmap into a folder, name photo files and size
 * overlay views to the photo view. decodeSampledBitmap opens the image twice, once for bounds and
 * once for pixels, and calls rotateBitmap90 when asked. saveBitmapToGallery relies on FileUtils to
 * locate, move and rescan the saved file.
 */
package com.landevo.funstion;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.c.a.Helpers;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ToolMenu;
import com.landevo.view.ScaleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;

public final class PhotoUtils {
	/**
	 * create menu items
	 */
	
	public static void addMenuItems(Activity a, List<ToolMenu> m) {
		
		// Entries are appended in this fixed order, so their positions in m follow from it; the
		// two entries built from only a drawable stand before the runs that follow them.
		m.add(new ToolMenu(R.drawable.menu_styles));

		m.add(new ToolMenu(a.getString(R.string.Hat) , R.drawable.hl_hat, Helpers.hatPack(), 10));		
		m.add(new ToolMenu(a.getString(R.string.Hair) , R.drawable.hl_toc, Helpers.hairPack(), 10));
		m.add(new ToolMenu(a.getString(R.string.Beard) , R.drawable.hl_rau, Helpers.beardPack(), 10));
		m.add(new ToolMenu(a.getString(R.string.Hand) , R.drawable.hl_hand, Helpers.handPack(), 10));
		m.add(new ToolMenu(a.getString(R.string.Ear) , R.drawable.hl_ear, Helpers.earPack(), 10));
		m.add(new ToolMenu(R.drawable.menu_sticker));

		m.add(new ToolMenu(a.getString(R.string.Flower) , R.drawable.hl_fllower, Helpers.flowerPack(), 10));		
		m.add(new ToolMenu("Valentine" , R.drawable.hl_valentin, Helpers.valentinePack(), 10));		
		m.add(new ToolMenu(a.getString(R.string.Love) , R.drawable.hl_love2, Helpers.lovePack(), 10));
		m.add(new ToolMenu("Chat" , R.drawable.hl_chat, Helpers.chatPack(), 10));
		m.add(new ToolMenu("Feel" , R.drawable.hl_feel, Helpers.feelPack(), 10));
		m.add(new ToolMenu("Tag" , R.drawable.hl_tag, Helpers.tagPack(), 10));
		m.add(new ToolMenu(a.getString(R.string.Cute) , R.drawable.hl_cute, Helpers.cutePack(), 10));

		
	}
	
	public static void setVisibilityIfChanged(View v, int v_i)
	{
		if (v == null) return;
		
		if (v.getVisibility() != v_i) v.setVisibility(v_i);
	}

	
	/**
	 * resize a photo to fit device's screen. used when photo too large, must use otherwise "out of memory exception" will be thrown!
	 * @param activity
	 * @param imageUri
	 * @param flip : rotate the photo by 90 degrees after decoding
	 * @param scaleFactor : screen width is divided by this to get the required size
	 * @return
	 */
	public static Bitmap decodeSampledBitmap(Activity activity, Uri imageUri, boolean flip, int scaleFactor) {	
		
		try {
			ContentResolver resolver = activity.getContentResolver();
			
			 // First decode with inJustDecodeBounds=true to check dimensions
 		    BitmapFactory.Options options = new BitmapFactory.Options();
 		    options.inJustDecodeBounds = true;
 		    
 		    InputStream stream = resolver.openInputStream(imageUri);
 		    BitmapFactory.decodeStream(stream, null, options);
 		    // The bounds pass consumes the stream, so it is closed here and a fresh stream is
 		    // opened for the pixel pass.
 		    stream.close();
 		    int imageHeight = options.outHeight;
 		    int imageWidth = options.outWidth;
 		   	 		    
 		    // Calculate inSampleSize
 		   options.inJustDecodeBounds = false;
 		    
			 DisplayMetrics dm = new DisplayMetrics();
		     activity.getWindowManager().getDefaultDisplay().getMetrics(dm);	
		     				     
 		     // A scaleFactor of 0 throws ArithmeticException here, which the final catch turns
 		     // into a null result.
 		     int reqSize = dm.widthPixels / scaleFactor;
  		    
 		    // landscape photos that will be rotated are measured by their height
 		    int imageSize = (flip && imageWidth > imageHeight) ? imageHeight : imageWidth;
 		    
 		    Bitmap decodedSampledBmp = null;

         if (imageSize > reqSize) {
        	 // The ratio rounds up only when its fraction is at least 0.8: 3000 px against a
        	 // reqSize of 1080 gives 2.78 - 0.3 = 2.48, so 2; 4000 against 1000 gives 3.7, so 4.
        	 int inSampleSize = Math.round((float)imageSize / reqSize - 0.3f);
        	 // A result of 3 is replaced because the decoder works with powers of two. 2 is chosen
        	 // when half the image is under twice reqSize: 3400 against 1000 gives 1700 < 2000, so
        	 // 2.
        	 if (inSampleSize == 3) inSampleSize = imageSize/2 < (reqSize << 1) ? 2 : 4;
        	 options.inSampleSize = inSampleSize;
        	 stream = resolver.openInputStream(imageUri);
        	 decodedSampledBmp = BitmapFactory.decodeStream(stream, null, options);
         } else {
        	 stream = resolver.openInputStream(imageUri);
        	 decodedSampledBmp = BitmapFactory.decodeStream(stream);
         }
         stream.close();
         
  		   // rotate image if neccessary
  		   if (flip) return rotateBitmap90(decodedSampledBmp);
		    return decodedSampledBmp;
	} catch (FileNotFoundException e) {
		e.printStackTrace();
		return null;
	} catch (NullPointerException e) {
		e.printStackTrace();
		return null;
	} catch (OutOfMemoryError e) {
		e.printStackTrace();
		return null;
	} catch (Exception e) {
		e.printStackTrace();
		return null;
	}
	}

	
	public final Uri saveBitmapToGallery(Activity context, String folderName, String imageName, Bitmap bm) {
	    	    
	    	// This block only makes sure DCIM/Camera exists under external storage. mkdir creates
	    	// just the last level, and f is replaced right after.
	    	File f = Environment.getExternalStorageDirectory();
	    	if (f != null) {
	    	    f = new File(f, "DCIM");
	    	    f = new File(f, "Camera");
	    	    
	    	    if (!f.exists()) {
	    	    	f.mkdir();
	    	    }
	    	}
	    	
	    	f = new File(folderName);
		    f.mkdirs();

		    f = new File(f, imageName);
	    	
	    	
		    if (bm != null) {
	    	String fs = null;
	    	boolean b = false;
    		try {
    			// insertImage stores the bitmap in the MediaStore and returns its content URI as
    			// text. If it returns null or throws, fs stays null and the method returns null.
    			fs = MediaStore.Images.Media.insertImage(context.getContentResolver(), bm, imageName, imageName);
			} catch (Exception e) {
			}	
    		
    		String originalPath = null;
    		if(fs != null)
    		{
    			// The content URI is resolved to a file path, the bytes are copied to folderName +
    			// imageName, and the inserted file is deleted; b becomes true whatever moveFile
    			// returns.
    			originalPath = FileUtils.getPathFromUri(context, Uri.parse(fs));
    			
    			FileUtils.moveFile(originalPath, folderName + imageName, folderName);          				
    			b = true;
    		}
    			
    		
    		if(b)
    		{
    			
    			// Both paths are scanned so the media store refreshes its records for the new file
    			// and for the moved-away original.
    			FileUtils.scanMediaFile(context, folderName + imageName);
    			FileUtils.scanMediaFile(context, originalPath);
    			
    			// The moved file is named by string joining, while this Uri uses File(folderName,
    			// imageName); the two match when folderName ends with a path separator.
    			return Uri.fromFile(f);
    		}
	    	}
	    	return null;
	} 
	
	public static final String createPhotoFileName() {
	    String fileName = "";
	    Calendar cal = Calendar.getInstance();

	    // date and time
	    int month = cal.get(Calendar.MONTH) + 1;

	    // The month (1 to 12) follows the day as two digits, so no two days of a year give the
	    // same text. For example, 5 March 14:07:09 gives "photo 503 14-7-9.jpg".
	    StringBuilder sb = new StringBuilder().append("photo ").append(cal.get(Calendar.DAY_OF_MONTH)).append(month < 10 ? "0" : "").append(month).append(" ").append(cal.get(Calendar.HOUR_OF_DAY)).append("-").append(cal.get(Calendar.MINUTE)).append("-").append(cal.get(Calendar.SECOND)).append(".jpg");

	    fileName = sb.toString();

	    return fileName;
	}
	
	
	/**
	 * flip an image and return
	 * @param bitmap : source image
	 * @param orientation : flip style: horizontal or vertical
	 * @return
	 */
	
	public static Bitmap flipBitmap(Bitmap bitmap, final int orientation) {
		Matrix matrix = new Matrix();
		// Orientation 1 mirrors top to bottom, 2 mirrors left to right, and any other value
		// returns null without creating a bitmap.
		if (orientation == 1) {
			matrix.preScale(1, -1);
		} else if (orientation == 2) {
			matrix.preScale(-1, 1);
		} else return null;

		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
	
	
	public static Bitmap rotateBitmap90(Bitmap bitmap)  {
		Matrix matrix = new Matrix();

        float degrees = 90;
        // A positive postRotate turns the image clockwise, so the result's width and height are
        // the source's height and width.
        matrix.postRotate(degrees);

		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
	
	
	/**
	 * resize tool layout
	 * @param mRelayoutTool
	 * @param photoLayout
	 * @param image
	 * @param allStickerLayouts
	 * @param flipH
	 * @param flipV
	 */
	
	public static void layoutViews(FrameLayout mRelayoutTool, FrameLayout photoLayout, ScaleImageView image, List allStickerLayouts, ImageView flipH, ImageView flipV) {
		if (image != null) {
			// The tool layout is centred in its RelativeLayout parent (-1 means true in addRule)
			// and takes the image's requested size, as does the photo layout.
			RelativeLayout.LayoutParams layoutPram = new RelativeLayout.LayoutParams(image.getLayoutParams().width, image.getLayoutParams().height);
			layoutPram.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			FrameLayout.LayoutParams layoutParamSimpleTool = new FrameLayout.LayoutParams(image.getLayoutParams().width, image.getLayoutParams().height);


			if (mRelayoutTool != null) mRelayoutTool.setLayoutParams(layoutPram);
		
			if (photoLayout != null) photoLayout.setLayoutParams(layoutParamSimpleTool);
	
			// Sticker and flip views instead get the image's measured size, which is 0 until the
			// image has been laid out.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(image.getWidth(), image.getHeight());
			
			if (allStickerLayouts != null && allStickerLayouts.size() > 0) {
				// The raw list is cast to views, so each element must be a View; the image itself
				// is skipped if it is in the list.
				for (View child : (List<View>) allStickerLayouts) {
					if (!child.equals(image)) child.setLayoutParams(params);
				}
			}
			
			if (flipH != null) flipH.setLayoutParams(params);
			if (flipV != null) flipV.setLayoutParams(params);
			
		}
	}
	
	
	public static int getRotationDegrees(int exifOrientation)
	{
		// Only the three pure rotation EXIF values map to degrees; normal, undefined and mirrored
		// orientations all give 0.
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		}
		else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		}
		else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}
		else {                    
			return 0;
		}		
	}
	
}
