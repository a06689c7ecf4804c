package com.landevo.funstion;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.landevo.config.PhotoPaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helpers for the app's directories, for file moves and scans, and for turning content URIs
 * into file paths.
 */
public final class FileUtils {
	
	/**
	 * create neccessary directories
	 */
	public static void createAppDirectories()
	{	
		File myDir = new File(PhotoPaths.picturesDirectory);
		myDir.mkdirs();
		
		// The name is appended without a separator, so picturesDirectory must end with one for
		// this to be a subdirectory.
		myDir = new File(PhotoPaths.picturesDirectory + "NextApp Photo");
		myDir.mkdirs();
		
		myDir = new File(PhotoPaths.tempDirectory);
		myDir.mkdirs();
	}
	
	public static boolean fileExists(String filename)
	{  		
		File file = new File(filename);
		if (file.exists()) return true;
		
		return false;
	}
			
	/**
	 * Returns false both when the file is absent and when deletion fails.
	 */
	public static boolean deleteFile(String filepath)
	{
		File file = new File(filepath);
		if (file.exists()) {
		    return file.delete();
		}
		return false;
	}
	
	/**
	 * return real image path from its uri
	 * @param activity
	 * @param uri
	 * @return 
	 */
	public static String getPathFromUri(Activity activity, Uri uri) {
		// Stays "" when anything below fails, including a null or empty cursor, so callers get ""
		// rather than null.
		String filePath = "";
		try {
			Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
		    cursor.moveToFirst();
		    String document_id = cursor.getString(0);
		    // Keeps the text after the last ':' as the image id; for example "image:42" becomes
		    // "42". Text with no ':' is kept whole.
		    document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
		    cursor.close();
		    cursor = activity.getContentResolver().query(
		    		android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
		    cursor.moveToFirst();
		    // The second query looks the id up in external MediaStore images and reads its DATA
		    // column.
		    filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
		    cursor.close();
		} catch(NullPointerException e) {
		} catch (CursorIndexOutOfBoundsException e) {
		}
		catch(Exception e) {}

	    return filePath;
	}
				
	/**
	 * force scan new image file in android system. also refresh them if already exist
	 * @param activity
	 * @param filepath
	 */
	public static void scanMediaFile(Activity activity, String filepath) {
		try {
			// Below API 19 a media-mounted broadcast for the file URI is sent. From 19 on only
			// this one path is scanned. Failures are swallowed either way.
			if (Build.VERSION.SDK_INT < 19) {
				activity.sendBroadcast (new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + filepath)));
	        } else {
	            MediaScannerConnection.scanFile(activity, new String[] { filepath }, null, null);
	        }
		} catch(SecurityException e) {
		} catch(Exception e) {}
		
	}
	
	/**
	 * Bytes are written to the file named by inputFile. outputPath is only created as a directory.
	 * The source is deleted only after the copy and the closing of the output end without error.
	 * Returns false if a stream cannot be opened, read, written or closed.
	 */
	public static boolean moveFile (String inputPath, String inputFile,	String outputPath) {
	
		InputStream in = null;
		OutputStream out = null;
		try {
			//create output directory if it doesn't exist
			File dir = new File (outputPath); 
			if (!dir.exists())
			{
		   	    dir.mkdirs();
			}
			
	
			in = new FileInputStream(inputPath);
			out = new FileOutputStream(inputFile);
			
			// an error while copying keeps the source and returns false
			try{
				byte[] buffer = new byte[1024];
				int read;
				while ((read = in.read(buffer)) != -1){
				  out.write(buffer, 0, read);
				}
				in.close();
			}catch (Exception ex){
				in.close();
				out.close();
				return false;
			}
					
			try{
				// write the output file
				out.flush();
		   	 	out.close();
			}
			catch(FileNotFoundException fnf){
			   Log.e("tag", fnf.getMessage());
			   return false;
			}	
			catch(Exception ex){
				Log.e("tag", ex.getMessage());
			    return false;
			}
			
			// delete the original file
			new File(inputPath).delete(); 
			
			return true;
		}
		catch(FileNotFoundException fnf){
			Log.e("tag", fnf.getMessage());
			return false;
		}
		catch(Exception ex){
			Log.e("tag", ex.getMessage());
			return false;
		}
	}


	
	/**
	 * get real path of an image which has scheme format content://
	 * @param activity
	 * @param uri
	 * @return
	 */
	public final String getImagePath(Activity activity, Uri uri) {
		// Returns null when the URI has no authority or the copy fails. A NullPointerException
		// also shows a toast.
		String path = null, authority = uri.getAuthority();
		if (authority != null) {
			InputStream image_stream = null;
			try {
				image_stream = activity.getContentResolver().openInputStream(uri);
				File file = copyStreamToTempFile(activity, image_stream);
				path = file.getPath();
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			} catch (NullPointerException e) {
				Toast.makeText(activity, "Cannot get this photo, Please try another photo", Toast.LENGTH_LONG).show();
			} finally {
				try {
					if (image_stream != null) {
						image_stream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
 
		return path;
	}
	
	/**
	 * save photo which has been picked from gallery to temp file
	 * @param activity
	 * @param inputStream
	 * @return
	 * @throws IOException
	 */
	private File copyStreamToTempFile(Activity activity, InputStream inputStream)
            throws IOException {
		
		if(inputStream != null) {
        OutputStream output = null;
        byte[] buffer = new byte[8*1024];
       
    	// Always the same name, so each call overwrites the previous copy.
    	File file = new File(PhotoPaths.tempDirectory + "temp.jpg");
        output = new FileOutputStream(file);

        int bytesRead = 0;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
        output.flush();
        try {
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return file;
		}
		// A null stream gives null, which makes file.getPath() in the caller throw the
		// NullPointerException handled there.
		return null;
    }
	
	/**
	 * load image from an uri and save to a temporary file. then return that file's location as a string path
	 * @param activity
	 * @param uri
	 * @param imageName
	 * @return
	 */
	public static String getTempImagePath(Activity activity, Uri uri, String imageName) {
		String path = null, authority = uri.getAuthority();
		if (authority != null) {
			InputStream in = null;
			try {
				in = activity.getContentResolver().openInputStream(uri);
				File file = null;
				if(in != null) {
				OutputStream output = null;
		        byte[] buffer = new byte[8*1024];
		       
		    	// One copy per imageName; for example imageName "1" gives "temp1.jpg".
		    	file = new File(PhotoPaths.tempDirectory + "temp" + imageName + ".jpg");
		        output = new FileOutputStream(file);

		        int bytesRead = 0;
		        while ((bytesRead = in.read(buffer)) != -1) {
		            output.write(buffer, 0, bytesRead);
		        }
		        output.flush();
		        try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					try {
						Toast.makeText(activity, "Cannot get this photo, Please try another photo", Toast.LENGTH_LONG).show();
						try {
							in.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					} catch (Throwable t) {
						try {
							in.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
				}
		        }
				// If openInputStream returned null, file is still null here and the toast branch
				// below handles the resulting exception.
				path = file.getPath();
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}  catch (NullPointerException e) {
				Toast.makeText(activity, "Cannot get this photo, Please try another photo", Toast.LENGTH_LONG).show();
			}  finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return path;
 	}
	
}
