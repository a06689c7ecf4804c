/*
 * Comparator over file names in the gallery's photo folder that orders them by the last-modified
 * time of the matching files, newest first.
 */
package com.landevo.main;

import com.landevo.config.PhotoPaths;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

public final class FileDateComparator implements Comparator
{
	  private NE_GalleryActivity activity;
	  
	  public FileDateComparator(NE_GalleryActivity activity)
	  {
	    this.activity = activity;
	  }
	  
	  /**
	   * Raw Comparator: both arguments must be Strings, or the cast throws ClassCastException.
	   */
	  public final int compare(Object first, Object second)
	  {
	    return compareByDate((String)first, (String)second);
	  }
	  
	  // Orders by last modification time, newest first.
	  private int compareByDate(String firstName, String secondName)
	  {
	    String firstPath = PhotoPaths.getFolderPath(this.activity.getBaseContext()) + "/" + firstName;
	    String secondPath = PhotoPaths.getFolderPath(this.activity.getBaseContext()) + "/" + secondName;
	    if ((firstPath != null) && (secondPath != null) && (!firstPath.equals("")) && (!secondPath.equals("")))
	    {
	      try
	      {
	        // A missing file reports lastModified 0 and so sorts after every existing file. For
	        // example, first at 2000 and second at 1000 gives 1000 compared to 2000, which is
	        // negative, so first comes first.
	        Date secondDate = new Date(new File(secondPath).lastModified());
	        Date firstDate = new Date(new File(firstPath).lastModified());
	        return secondDate.compareTo(firstDate);
	      }
	      catch (Exception e) {}
	    }
	    return 0;
	  }
	}
