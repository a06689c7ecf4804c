package com.landevo.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.dialog.GalleryNameDialog;
import com.landevo.dialog.ProgressMessageDialog;
import com.landevo.funstion.ActivityStyler;
import com.landevo.funstion.PhotoUtils;
import com.landevo.funstion.PreferencesHelper;
import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Gallery Activity  to view,manage 
 * those picter
 */
public class NE_GalleryActivity extends Activity implements Animation.AnimationListener {

	/**
	 * List to contain ,remove. selected items the UI It will work in remove
	 * mode
	 */
	List selectedItems = new ArrayList();
	GalleryAdapter adapter;

	/**
	 * Grid view to display photo of the folder
	 */
	GridView gridView;

	/**
	 * Row view to display information when no photo available in the folder
	 */
	TextView emptyView;

	/**
	 * Variable used to check if we are in "Remove Photo" mode or not
	 */
	boolean removeMode = false;

	/**
	 * Animation of the delete button
	 */
	Animation scaleAnimation;

	/**
	 * Button Delete
	 */
	Button deleteButton;

	/**
	 * Toggle button to switch to delete mode
	 */
	ToggleButton removeToggle;

	public ProgressMessageDialog folderDialog;

	private GalleryNameDialog folderChooserDialog;

	/**
	 * Size of view of photo the grid view
	 */
	int itemWidth, itemHeight;

	ArrayList pendingItems = new ArrayList();

	/** 
	 * Task that loads the images in the background
	 */
	private LoadImagesTask loadTask;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getActionBar().hide();
		ActivityStyler.apply(this);
		ActivityStyler.setStatusBarColor(this, "#3b4154");

		setContentView(R.layout.activity_gallery);
		// The interstitial is requested on every open of this screen.
		AdHelper.showInterstitial(this);
		/**
		 * scaling animation, fade to gone
		 */
		scaleAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.scale_hide);
		scaleAnimation.setAnimationListener(this);
		// Multiplying before dividing keeps more precision, and the result is then truncated: 150
		// px gives 450 / 4 = 112.
		itemWidth = getResources().getDimensionPixelOffset(
				R.dimen.item_gallery_w)
				* 3 / 4;
		itemHeight = getResources().getDimensionPixelOffset(
				R.dimen.item_gallery_h)
				* 3 / 4;
		((Button) findViewById(R.id.tvwPath)).setText(PhotoPaths.getStorePath(getBaseContext()));

		removeToggle = (ToggleButton) findViewById(R.id.tbRemove);

		deleteButton = (Button) findViewById(R.id.btn_del);

		removeToggle.setOnCheckedChangeListener(new SelectModeCheckListener(NE_GalleryActivity.this));
		deleteButton.setOnClickListener(new DeleteClickListener(NE_GalleryActivity.this));

		gridView = (GridView) findViewById(R.id.lvItem_ItemActivity);
		emptyView = (TextView) findViewById(R.id.imageView1);

	}

	/**
	 * Show the folder options dialog
	 * 
	 * @param view
	 */
	public void onGalleryChangeClick(View view) {

		// The dialog is created once. Its message and name are set again on every show, so they
		// reflect current preferences.
		if (folderChooserDialog == null) {
			folderChooserDialog = new GalleryNameDialog(
					NE_GalleryActivity.this,
					new FolderNameListener(NE_GalleryActivity.this));
		}
		folderChooserDialog.setMessage(PhotoPaths.getFolderPath(
				this.getBaseContext()));
		// "Studio Album" is used when no folder name has been stored.
		folderChooserDialog.setNameText(new PreferencesHelper(getBaseContext()).getString2(
				"KEY_FOLDERNAME", "Studio Album"));
		folderChooserDialog.show();
	}

    @Override
    protected void onResume() {
        Picasso.with(this).resumeTag(this);
        // Images load on every resume, including after returning from other screens, and each load
        // starts a new task.
        requestStoragePermissionAndLoad();
        super.onResume();
    }

    /**
     * Request for access external storage on android 6+
     */
    @SuppressLint("NewApi")
    public final void requestStoragePermissionAndLoad() {
        /*
        * Below Android 6 the permission is granted at install time.
        */
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadImages();
            return;
        }

        if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            // Must request for permission for get access to SDCard
            ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /*
    * Receive confirmation from the user for external storage permission
    */
    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {

                try
                {
                    // An interrupted request delivers an empty results array; that throws here and
                    // is swallowed, so nothing loads. A denial also loads nothing.
                    int grantResult = grantResults[0];
                    if (grantResult == PackageManager.PERMISSION_GRANTED)
                        loadImages();
                }
                catch(ArrayIndexOutOfBoundsException anrfe)
                {}

            }
        }

    }

    /**
     * Image loading to Grid View
     */
    private void loadImages() {
        // An AsyncTask runs only once, so each load needs a new one. Only the latest task is kept
        // for cancelling in onDestroy.
        loadTask = new LoadImagesTask(this);
        loadTask.execute(0);
    }

    /**
     * Replaces the listed file names with the given ones; null leaves the list empty, so the
     * empty view shows once loading ends.
     */
    final void loadFileList(List fileList) {
        pendingItems.clear();
        if (fileList != null) {
            pendingItems.addAll(fileList);
        }
    }


    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // false does not interrupt a running background step. It only marks the task as
            // cancelled, so onPostExecute is skipped.
            loadTask.cancel(false);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Picasso.with(this).pauseTag(this);
        super.onPause();
    }

    /**
     * Activity Finish after user click on back
     *
     * @param v
     */
    public void onBackClick(View v) {
        this.finish();

    }

    /**
     * Function to turn off removeMode if user click back button
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In remove mode, back leaves that mode instead of closing the screen. Both branches
        // consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (removeMode) {
                // Unchecking also fires the toggle's change listener if the state actually
                // changes.
                removeToggle.setChecked(false);

                if (selectedItems != null)
                    selectedItems.clear();
                removeMode = false;

                if (adapter != null)
                    adapter.notifyDataSetChanged();
                return true;
            } else {
                this.finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onAnimationStart(Animation animation) {
        // The delete button stays unclickable while the hide animation plays; it is re-enabled and
        // hidden when the animation ends.
        deleteButton.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        deleteButton.setClickable(true);
        PhotoUtils.setVisibilityIfChanged(deleteButton, Button.GONE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
