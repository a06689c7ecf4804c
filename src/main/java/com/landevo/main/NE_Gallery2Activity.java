/*
 * A pager shows photos from one folder, with share, edit, delete and menu actions. onCreate reads
 * three intent extras: the file names, a path prefix and the index to show first. Every photo path
 * is built as prefix plus file name, and each action works on the pager's current item. Selecting
 * a page refreshes a text view with that photo's modified time and pixel size. Picasso requests
 * tagged with this activity are paused and resumed along with the activity.
 */
package com.landevo.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.ConfirmDialog2;
import com.landevo.funstion.ActivityStyler;
import com.landevo.funstion.EditorLauncher;
import com.landevo.menu.ActionPopup;
import com.landevo.menu.PopupAction;
import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/** 
 * Pager for viewing, sharing, editing and deleting saved photos
 */
public class NE_Gallery2Activity extends Activity implements
		ViewPager.OnPageChangeListener {

	/**
	 * Paging View 
	 */
    ViewPager pager;
    
    /**
     * File names of the photos shown in the pager
     */ 
    ArrayList fileNames = new ArrayList();
    
    /**
     * Adapter to display each images
     */
    GalleryPagerAdapter pagerAdapter;
    
    /**
     * Shows date and size of the current photo
     */
    TextView infoText;
    
    /**
     * Index of the photo shown first
     */
    private int initialIndex = 0;

    /**
     * This is created on the first menu click and reused after that.
     */
    private ActionPopup menu = null;


    /**
     * Joined directly with a file name, so it must end with a path separator, such as the parent
     * folder plus "/".
     */
    String picturePathPrefix;

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getActionBar().hide();
        ActivityStyler.apply(this);
        ActivityStyler.setStatusBarColor(this, this.getResources().getColor(R.color.black));
		setContentView(R.layout.activity_gallery2);
		Random random = new Random();
		// nextInt(3) returns 0, 1 or 2, so the interstitial is requested on about one opening in
		// three.
		int i = random.nextInt(3);
		if (i == 2) {
			AdHelper.showInterstitial(NE_Gallery2Activity.this);
		}
		/*
		 * Get information of the images
		 */
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		String action = intent.getAction();
		// If this extra is missing, fileNames is null. The click handlers check for that, and
		// showImageInfo catches the resulting NullPointerException.
		fileNames = bundle.getStringArrayList("listItem");
		picturePathPrefix = bundle.getString("KEY_PATCH_PICTURE");
		initialIndex = bundle.getInt("index");

		// Set up UI configuration
		pager = (ViewPager) findViewById(R.id.pager);
		// The listener is added before setCurrentItem, so moving to a nonzero start index fires
		// onPageSelected and fills the info text.
		pager.addOnPageChangeListener(this);
		infoText = (TextView) findViewById(R.id.textView2);
		// Setting the Adapter to view image
		if (pagerAdapter == null) {
			pagerAdapter = new GalleryPagerAdapter(this);
			pager.setAdapter(pagerAdapter);
		} else {
			pager.getAdapter().notifyDataSetChanged();

		}
		// Setting the initial photo
		pager.setCurrentItem(initialIndex);

		// setCurrentItem(0) on a fresh pager is already at that page and selects nothing, so the
		// info is shown here directly.
		if (initialIndex == 0) {
			showImageInfo(0);
		}

	}

    @Override
    protected void onResume() {
        Picasso.with(this).resumeTag(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        Picasso.with(this).pauseTag(this);
        super.onPause();
    }

    /**
     * Function to share the picture
     * @param v
     */
    public void onShareClick(View v) {
    	if (fileNames != null && fileNames.size() > 0) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_SUBJECT, "Share from \"" + getString(R.string.app_name)+"\"");
			share.putExtra(Intent.EXTRA_TEXT, "");
			share.setType("image/jpeg");
			share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + picturePathPrefix + fileNames.get(pager.getCurrentItem())));
			startActivity(Intent.createChooser(share, getString(R.string.Share)));
		}
    }

    /**
     * Action to open Editor of picture
     * @param v
     */
    public void onEditorClick(View v) {
        if (fileNames != null && fileNames.size() > 0) {
            // The editor gets the full path of the photo on the current page.
            EditorLauncher.openEditorFromView(this, v,
                    picturePathPrefix + fileNames.get(pager.getCurrentItem()), null);
        }

    }

    /**
     * Delete when user click on delete action
     * @param v
     */
    public void onDeleteClick(View v) {
        if (fileNames != null && fileNames.size() > 0) {

            // Deletion happens in DeleteConfirmCallback, and only after the user confirms this
            // dialog.
            ConfirmDialog2 confirmDialog = new ConfirmDialog2(this,
                    new DeleteConfirmCallback(this), false, true);
            confirmDialog.setContentResId(R.string.confirmdelete);
            confirmDialog.setTitle(R.string.Delete);
            confirmDialog.setCloseVisible(Boolean.valueOf(false));
            confirmDialog.setPositiveResId(R.string.Yes);
            confirmDialog.setNegativeResId(R.string.No);
            confirmDialog.show();

        }
    }

    /**
     * Perform a back click from the navigation 
     * @param v
     */
    public void onBackClick(View v) {
        this.finish();

    }

    /**
     * Action when Menu is clicked
     * @param v
     */
    public void onMenuClick(View v) {
        if (fileNames != null && fileNames.size() > 0) {
            if (menu == null) {
                menu = new ActionPopup(this, (1));

                // Ids 1 and 2 tell the wallpaper and detail actions apart for the listener.
                PopupAction actionSetWallpaper = new PopupAction(
                        1,
                        R.string.SetWallpaper, R.drawable.ico_wallpaper_w);
                PopupAction actionDetail = new PopupAction(
                        2, R.string.Detail,
                        R.drawable.ico_detail);
                menu.addAction(actionSetWallpaper);
                menu.addAction(actionDetail);

                menu.setActionListener(new ImageOptionsListener(this)); //ITEM LISTENER
            }
            menu.showAtAnchor(v);
        }
    }

    /**
     * Called when a page is selected
     */
    @Override
    public final void onPageSelected(int position) {
        showImageInfo(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * To display information of the image
     * @param photoIndex
     */
    private void showImageInfo(int photoIndex) {
        try {
            File fileImage = new File(picturePathPrefix + fileNames.get(photoIndex));
            // The file's last-modified time is formatted with US names as weekday, month name,
            // day, year and 24-hour time.
            String takenDate = new SimpleDateFormat("EEEE, MMMM dd, yyyy HH:mm", Locale.US).format(new Date(fileImage.lastModified())); //To get date
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // Only the image bounds are read and no pixels are decoded. The sizes come back in
            // outWidth and outHeight, which are -1 if the file cannot be decoded.
            bitmapOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fileImage.getAbsolutePath(), bitmapOptions);
            // Shows two lines, such as the formatted time, then "1080 x 1920".
            infoText.setText(takenDate + "\n" + bitmapOptions.outWidth + " x " + bitmapOptions.outHeight);
        } catch (NullPointerException npe) {
            return;
        }
    }

}
