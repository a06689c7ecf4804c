/*
 * Runs a collage editor: it reads photo paths and a layout id from the launching intent, builds
 * the matching slot layout into a container, and lets the user fill slots from the camera, a
 * gallery chooser or a crop pick. Picked photos arrive through onActivityResult, which depends on
 * photoUri and currentSlot being set before the other activity was started. Stickers are
 * StickerView instances kept in the stickers list and added to panel; onTouch feeds each touch to
 * three gesture detectors and rebuilds the selected sticker's matrix. Bottom-bar tools come from
 * menuItems built in onCreate, while frame pickers reload the layout through loadLayout. Saving
 * checks storage permission, then a save task renders mainPanel to a bitmap through captureCanvas;
 * any edit clears isSaved so leaving asks first.
 */
package com.landevo.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.tattoodesign.android.tattooonphotoeditor.DragSortListView;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import com.landevo.appconfig.ConfigStore;
import com.landevo.config.PhotoPaths;
import com.landevo.dialog.CaptionDialog;
import com.landevo.dialog.ConfirmDialog;
import com.landevo.dialog.ConfirmDialog2;
import com.landevo.dialog.FramePickerDialog;
import com.landevo.dialog.PaintDialog;
import com.landevo.dialog.ProgressMessageDialog;
import com.landevo.dialog.RewardDialog;
import com.landevo.dialog.StickerDialog;
import com.landevo.dialog.TextEditDialog;
import com.landevo.funstion.ActivityStyler;
import com.landevo.funstion.FileUtils;
import com.landevo.funstion.PhotoUtils;
import com.landevo.funstion.PreferencesHelper;
import com.landevo.funstion.ViewFlipperAnimator;
import com.landevo.gesture.MoveGestureDetector;
import com.landevo.gesture.RotateGestureDetector;
import com.landevo.menu.ActionPopup;
import com.landevo.menu.PopupAction;
import com.landevo.model.AssetItem;
import com.landevo.model.ImageSource;
import com.landevo.model.SlotLayout;
import com.landevo.model.SlotView;
import com.landevo.model.ToolMenu;
import com.landevo.view.StickerView;

import it.sephiroth.android.library.picasso.Picasso;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on the save button and touches on sticker views; each sticker created here
 * registers this activity as its touch listener.
 */
public class NE_GridActivity extends Activity implements OnClickListener, OnTouchListener {

	// slot selected.
	SlotView currentSlot;

	// all slot of the current layout.
	SlotLayout currentLayout;

	int selectedLayer = -1;

	int defaultBorder = R.drawable.bborder11;

	// id of chosen layout
	private int frameId = -1;

	// num of slot chosen
	private int slotCount = -1;

	/**
	 * Loaded in onCreate from the stored KEY_BORDER_SIZE setting, 0 when nothing is stored;
	 * border2Size below reads KEY_BORDER2_SIZE the same way.
	 */
	int borderSize = 0;

	int border2Size = 0;

	/**
	 * Only a starting value: onCreate replaces it with a fraction of the screen width, and it is
	 * the square size Picasso decodes sticker images to.
	 */
	int thumbSize = 350;

	// list photo. load picture
	List photoUris;

	// photo chosen.
	public Uri photoUri;

	/**
	 * Cleared and then set to null in onDestroy, so it must not be used after the activity is
	 * destroyed.
	 */
	public SparseBooleanArray selectedFlags = new SparseBooleanArray();

	int pendingIndex = -1;

	int currentIndex = -1;

	// id of the effect overlay shown, -1 when none
	int pendingId = -1;

	// half of the editor height left under a square of screenWidth, set by HeightCalculator
	int halfSpareHeight = 0;

	// layout edit
	LinearLayout layoutContainer;

	public ToggleButton hideLayerToggle;

	public RadioButton radioFrame;

	public RadioButton radioSticker;

	public LayerAdapter2 layerAdapter;

	// order in which the frame lists were last loaded into the picker
	private int docMode = -1;

	TextEditDialog colorDialog;

	PaintDialog borderDialog;

	public RewardDialog sizeDialog;

	public ProgressMessageDialog waitDialog;

	// dialog layout photo
	private FramePickerDialog layoutPicker;

	// add view for create caption
	CaptionDialog captionDialog;

	StickerDialog effectDialog;

	// screen width
	public int screenWidth = 500;

	/**
	 * Set in onCreate to three quarters of the screen width.
	 */
	int fixedHeight = 0;

	// Parent frame layout contain all photo frame and sticker
	public FrameLayout mainPanel;

	// Child frame layout of mainPanel that holds the sticker views
	public FrameLayout panel;

	public FrameLayout emptyPanel;

	ImageView frameImage;

	ImageView overlayImage;

	// layout view for drag and sort edit is added image.
	public DragSortListView layerList;

	HListView functionList;

	HListView objectList;

	SeekBar seekBar;

	// sticker currently moved, scaled and rotated by touch
	public StickerView selectedView;

	// store list sticker
	public List stickers = new ArrayList();

	// click button save to save picture
	public Button saveButton;

	// Show save action.
	public TextView saveStatusView;

	public TextView captionView;

	ViewFlipperAnimator bottomBar;

	int defaultSlot = 0;

	// scale type of the slot images
	ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

	int imageMode = 0;

	/**
	 * True until an edit calls setSaveStatus(false); onBackClick closes without asking only while
	 * this is true.
	 */
	private boolean isSaved = true;

	/**
	 * Created once in onCreate, so every save in this session targets the same file name; onClick
	 * looks for that file before saving.
	 */
	public String fileSuffix = "";

	public PreferencesHelper settings = new PreferencesHelper(this);
	/**
	 * showAddMenu compares its type argument with editMode; any value other than editMode, such as
	 * addMode, gives the pick menu.
	 */
	int addMode = 0;

	int editMode = 1;

	private String defaultCaption = "type a message";

	private LayerSetupTask loadTask;

	// zoom image when touch on photo.
	private ScaleGestureDetector scaleDetector;

	private RotateGestureDetector rotateDetector;

	private MoveGestureDetector moveDetector;

	/**
	 * Combined with the stored tutorial flag in addBitmapSticker so the tutorial dialog appears at
	 * most once per activity instance.
	 */
	boolean firstRun = true;

	// menu entries of the function list
	public List menuItems = new ArrayList();

	/**
	 * Background colour painted behind a filled slot's text view and handed to the caption dialog.
	 */
	int bgColor = Color.WHITE;

	String bgTag = "BG";

	/**
	 * Static bridge for helper classes; goes through pickPhoto(false), which follows the stored
	 * picker setting.
	 */
	static void startPhotoPicker(NE_GridActivity activity, boolean useCamera) {
		activity.pickPhoto(false);
	}

	/**
	 * Static bridge so listener classes can reach the private loadLayout.
	 */
	static void reloadLayout(NE_GridActivity activity, int frameId) {
		activity.loadLayout(frameId);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		// hide actionbar when start activity
		getActionBar().hide();

		ActivityStyler.apply(this);

		// set content layout for activity
		setContentView(R.layout.activity_gridcollage);

		AdHelper.showInterstitial(this);

		FileUtils.createAppDirectories();

		// Display size in pixels; screenWidth drives slot widths, thumbnail size and the fixed
		// height set below.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// set screen width and height
		screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;

		// get intent edit photo from galery and camera.
		readIntentExtras();

		// readIntentExtras must run first because it is what sets currentLayout. finish() only
		// schedules the close, so the setup below still runs in that case.
		if (!(currentLayout.getSlots() != null && currentLayout.getSlots().size() > 0)) {
			finish();
		}

		// set size of thumbnail image.
		try {
			// The size bits of screenLayout pick the fraction: extra large screens get a third of
			// the width, large and every other size two fifths. On a 1080 px wide phone that is 2
			// * 1080 / 5 = 432 px.
			switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				thumbSize = 2 * screenWidth / 5;
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				thumbSize = screenWidth / 3;
				break;
			default:
				thumbSize = 2 * screenWidth / 5;
				break;
			}
		} catch (Exception e) {
		}

		// stored border sizes
		this.borderSize = this.settings.getInt2("KEY_BORDER_SIZE", 0);
		this.border2Size = this.settings.getInt2("KEY_BORDER2_SIZE", 0);

		// find button by id.
		saveButton = (Button) findViewById(R.id.btnSave);
		saveStatusView = (TextView) findViewById(R.id.tvwIsSave);
		captionView = (TextView) findViewById(R.id.tvwCaption);
		mainPanel = (FrameLayout) findViewById(R.id.mainpanel);
		panel = (FrameLayout) findViewById(R.id.panel);
		overlayImage = (ImageView) findViewById(R.id.overlay);
		frameImage = (ImageView) findViewById(R.id.frame);
		saveButton.setOnClickListener(this);

		// Fixed for the session; onClick appends it to the save folder path to see whether this
		// collage was already written.
		fileSuffix = PhotoUtils.createPhotoFileName();

		// set hide layer option
		hideLayerToggle = (ToggleButton) findViewById(R.id.btnhidelayer);

		// Hides the hide-layer toggle while the sticker list is still empty.
		this.updateToggleVisibility();

		hideLayerToggle.setOnCheckedChangeListener(new GridToggleListener(
				this));
		captionView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/brushsbi.ttf"));

		captionView.setText(this.defaultCaption);
		// Caption text size comes from the stored KEY_CAPTION_SIZE setting, 20 when nothing is
		// stored.
		captionView.setTextSize(this.settings.getInt2("KEY_CAPTION_SIZE", 20));
		captionView.setOnClickListener(new ActionClickListener2(this));

		radioFrame = (RadioButton) findViewById(R.id.rdiFrame);
		radioSticker = (RadioButton) findViewById(R.id.rdiStickee);

		RadioGroup rdgSelect = (RadioGroup) findViewById(R.id.radioGroup1);
		rdgSelect.setOnCheckedChangeListener(new ModeCheckedListener(this));

		// building menu frame style and background.
		this.buildMenuItems();

		bottomBar = new ViewFlipperAnimator(this, R.id.vflBottom);

		functionList = (HListView) findViewById(R.id.listFuntion);
		objectList = (HListView) findViewById(R.id.listObject);

		// get menu item
		functionList.setAdapter(new IconListAdapter(this, menuItems));

		// get function item
		functionList.setOnItemClickListener(new ItemClickListener4(this));

		objectList.setOnItemClickListener(new ResetClickListener(this));

		// Set drag and sort list for layer list
		layerList = (DragSortListView) findViewById(R.id.lv);

		layerAdapter = new LayerAdapter2(this, getBaseContext());
		layerList.setAdapter(layerAdapter);
		// Dropping a row in the layer list is handled by ChildReorderListener.
		layerList.setDropListener(new ChildReorderListener(this));

		// onTouch passes each sticker touch to all three detectors before it rebuilds the selected
		// sticker's matrix from its scale, angle and offsets.
		scaleDetector = new ScaleGestureDetector(getApplicationContext(),
				new PinchZoomListener(this));

		rotateDetector = new RotateGestureDetector(getApplicationContext(),
				new RotateGestureListener(this));
		moveDetector = new MoveGestureDetector(getApplicationContext(),
				new PanGestureListener2(this));
		// Kept in a field so onDestroy can cancel the task if it is still running.
		loadTask = new LayerSetupTask(this);
		loadTask.execute(0);

		// Three quarters of the screen width; on a 1080 px wide screen this is 810.
		fixedHeight = screenWidth * 3 / 4;

		final RelativeLayout editorPanel = (RelativeLayout) findViewById(R.id.editorPanel);
		// post runs HeightCalculator later on the UI thread, after onCreate has returned, rather
		// than during this method.
		editorPanel.post(new HeightCalculator(this, editorPanel));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes Picasso requests tagged with this activity; onPause pauses the same tag while
		// the activity is not in front.
		Picasso.with(this).resumeTag(this);
	}

	@Override
	protected void onPause() {
		Picasso.with(this).pauseTag(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Read into a local before the null check; cancel(false) stops the task from continuing
		// but does not interrupt work already running.
		final LayerSetupTask task = this.loadTask;
		if (null != task) {
			task.cancel(false);
		}
		// Detaches each slot image from its view and resets the slot so the views no longer
		// reference the bitmaps.
		for (SlotView slotView : (List<SlotView>) currentLayout.getSlots()) {
			if (slotView.getImageView() != null) {
				Drawable drawable = slotView.getImageView().getDrawable();
				if (drawable != null) {
					BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
					if (bitmapDrawable.getBitmap() != null) {
						// The view lets go of the bitmap without recycling it: the loader's memory
						// cache still holds it and hands it to the next grid with the same photo.
						slotView.getImageView().setImageDrawable(null);
					}
				}
				slotView.resetImage(null);
			}
		}

		// Deletes any temp0.jpg to temp9.jpg left in the temp directory.
		for (int n = 0; n < 10; n++) {
			File f = new File(PhotoPaths.tempDirectory + "temp" + n + ".jpg");
			if (f.exists()) {
				f.delete();
			}
		}
		this.selectedFlags.clear();

		// Fields are cleared before the super call so the layout and flags can be garbage
		// collected.
		this.currentLayout = null;
		this.selectedFlags = null;
		System.gc();
		super.onDestroy();
	}

	/**
	 * Reads slot count, layout id and photo paths from the launching intent, then loads the
	 * layout. Without extras nothing is set and currentLayout stays null.
	 */
	private void readIntentExtras() {
		Bundle intentExtras = getIntent().getExtras();
		if (intentExtras != null) {
			// A value of -1 means the extra was not given; loadLayout then falls back to the
			// number of photos.
			slotCount = intentExtras.getInt("NUMBER_SLOTS", -1);
			frameId = intentExtras.getInt("IDFRAME", -1);

			String[] selectedPhotoPaths = intentExtras.getStringArray("LISTPHOTO");
			this.photoUris = new ArrayList();
			File file;
			for (String photoPath : selectedPhotoPaths) {
				file = new File(photoPath);
				this.photoUris.add(Uri.fromFile(file));
			}
			// Load the layout
			loadLayout(frameId);
		}
	}

	/**
	 * Replaces the shown layout. It clears the container and the old slots' images, fetches the
	 * layouts for the slot count, takes the first one whose layout type equals frameId, and adds
	 * that layout's root view to the container.
	 */
	private void loadLayout(int frameId) {
		this.layoutContainer = (LinearLayout) findViewById(R.id.include);
		// Remove old layout and slots
		if (currentLayout != null) {
			this.layoutContainer.removeAllViews();
			for (SlotView slot : (List<SlotView>) this.currentLayout.getSlots()) {
				if (null != slot.getImageView()) {
					slot.resetImage(null);
				}
			}
			// Cleared so that, when no layout type matches frameId, the old layout is not kept.
			currentLayout = null;
		}

		List<SlotLayout> layouts = null;

		// Search for the layout in layout collections depending on the number
		// of slots
		if (slotCount != -1) {
			// The count passed is slotCount when the intent gave one, otherwise the number of
			// photo URIs; for example three photo paths and no NUMBER_SLOTS gives 3.
			layouts = android.arch.lifecycle.Utils.collageLayouts(this, slotCount);
		} else {
			layouts = android.arch.lifecycle.Utils.collageLayouts(this, this.photoUris.size());
		}

		// A frameId of -1 matches nothing here; with several layouts of the same type, the break
		// keeps the first.
		if (frameId != -1) {
			Log.e("", "222222222222222222222222222222222222222222");
			for (SlotLayout sl : layouts) {
				if (sl.getLayoutType() == frameId) {
					currentLayout = sl;
					break;
				}
			}
		}

		Log.e("", "1111111111111111111111111111111111111111");
		layouts.size();
		photoUris.size();

		// The container is emptied again before the root view is added, since a view can have only
		// one parent.
		this.layoutContainer.removeAllViews();

		// Add the root view to the parent view
		this.layoutContainer.addView(currentLayout.getRootView());

	}

	/**
	 * Checks the given radio button with a press animation. The sticker button hides every slot's
	 * menu button; any other button shows them again.
	 */
	public final void switchMode(RadioButton item) {
		try {
			Animation numButtonAnimation = AnimationUtils.loadAnimation(getBaseContext(),
							R.anim.scale_press);
			item.setChecked(true);
			item.startAnimation(numButtonAnimation);

			if (item.equals(this.radioSticker)) {
				// Is select menu add stiker
				if (this.currentLayout != null) {
					for (SlotView slotView : (List<SlotView>) this.currentLayout.getSlots()) {
						PhotoUtils.setVisibilityIfChanged(slotView.getMenuButton(), View.GONE);
					}
				}
			} else {
				// Is select menu add photo
				if (this.currentLayout != null) {
					for (SlotView slotView : (List<SlotView>) this.currentLayout.getSlots()) {
						PhotoUtils.setVisibilityIfChanged(slotView.getMenuButton(), View.VISIBLE);
					}
				}
			}
		} catch (NullPointerException e) {
		}
	}

	/**
	 * Shows the hide-layer toggle only while at least one sticker exists; does nothing until
	 * onCreate has found the toggle.
	 */
	public final void updateToggleVisibility() {
		if (stickers != null && this.hideLayerToggle != null) {
			if (stickers.size() == 0) {
				PhotoUtils.setVisibilityIfChanged(this.hideLayerToggle, View.GONE);
			} else {
				PhotoUtils.setVisibilityIfChanged(this.hideLayerToggle, View.VISIBLE);
			}
		}
	}

	/**
	 * Records whether the collage has unsaved edits; the unsaved marker view is visible only when
	 * status is false.
	 */
	public final void setSaveStatus(boolean status) {
		this.isSaved = status;
		if (isSaved) {
			PhotoUtils.setVisibilityIfChanged(this.saveStatusView, View.GONE);
		} else {
			PhotoUtils.setVisibilityIfChanged(this.saveStatusView, View.VISIBLE);
		}
	}

	/**
	 * Wraps a bitmap in a new sticker view on the panel and makes it the selected sticker; a null
	 * bitmap only shows a toast.
	 */
	public final void addBitmapSticker(Bitmap bitmap) {
		if (bitmap == null) {
			Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.",
					Toast.LENGTH_LONG).show();
			return;
		}
		try {
			// Touch listeners are removed from the earlier sticker views so only the newest
			// sticker reacts to touch.
			for (View view : (List<View>) (this.stickers)) {
				if (view instanceof StickerView) {
					// set touch on stiker view null
					view.setOnTouchListener((OnTouchListener) null);
				}
			}

			// create new sticker view.
			StickerView stickerView = new StickerView(getBaseContext());
			// set image from bitmap.
			stickerView.setImageBitmap(bitmap);

			stickerView.setScaleType(ScaleType.MATRIX);
			stickerView.setOnTouchListener(this);

			// Seeds the matrix with the view's own scale and offsets, the same values onTouch
			// later uses when it rebuilds the matrix.
			stickerView.getImageTransform().postScale(stickerView.getScale(), stickerView.getScale());

			stickerView.getImageTransform().postTranslate(stickerView.getTranslateX(),
					stickerView.getTranslateY());

			stickerView.setImageMatrix(stickerView.getImageTransform());

			// this is selected view
			selectedView = stickerView;
			layerAdapter.notifyDataSetChanged();
			stickers.add(stickerView);
			// add view into panel for show sticker
			panel.addView(stickerView);

			// Switching to sticker mode hides the slot menu buttons so they do not sit over the
			// sticker.
			if (!radioSticker.isChecked()) {
				switchMode(radioSticker);
			}

			hideLayerToggle.setChecked(false);
			PhotoUtils.setVisibilityIfChanged(layerList, View.VISIBLE);
			PhotoUtils.setVisibilityIfChanged(panel, View.VISIBLE);
			setSaveStatus(false);
			updateToggleVisibility();

			// The stored tutorial flag is read only while firstRun is still true; once it becomes
			// false the dialog is not shown again in this activity.
			if (firstRun) {
				firstRun = this.settings.getBoolean2(PhotoPaths.keyFirstTutorial, true);
			}

			if (firstRun) {
				firstRun = false;
				ConfirmDialog d = new ConfirmDialog(this, new PromptDismissCallback(this));
				d.show();
			}

		} catch (NullPointerException e) {
			Toast.makeText(getBaseContext(), "NullPointerException", Toast.LENGTH_LONG)
					.show();
		} catch (OutOfMemoryError e) {
			Toast.makeText(getBaseContext(), "Sorry! Out Of Memory Error.", Toast.LENGTH_LONG)
					.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Adds a sticker whose image Picasso loads from the item's thumbnail URL into a thumbSize
	 * square. Unlike addPhotoFromPath, this method neither selects the view nor removes touch
	 * listeners from older stickers.
	 */
	public final void addStickerItem(ImageSource item) {
		StickerView stickerView = new StickerView(getBaseContext());
		try {
			stickerView.setScaleType(ScaleType.MATRIX);
			stickerView.setOnTouchListener(this);
			stickerView.getImageTransform().postScale(stickerView.getScale(), stickerView.getScale());
			stickerView.getImageTransform().postTranslate(stickerView.getTranslateX(),
					stickerView.getTranslateY());
			stickerView.setImageMatrix(stickerView.getImageTransform());
			Picasso.with(getBaseContext()).load(item.getThumbUrl())
					.placeholder(R.drawable.progress_animation2).resize(thumbSize, thumbSize)
					.centerInside().into(stickerView,
							new GridItemSelectHandler(this, stickerView, item));
			// frameImage is found in onCreate, so the sticker normally takes the frame image's
			// current pixel size.
			if (frameImage != null) {
				stickerView.setLayoutParams(new FrameLayout.LayoutParams(
						frameImage.getWidth(), frameImage.getHeight()));
			} else {
				stickerView.setLayoutParams(new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT));
			}
			setSaveStatus(false);
			// The contains check keeps the same view from being listed twice.
			if (!stickers.contains(stickerView)) {
				stickers.add(stickerView);
			}
			this.panel.addView(stickerView);
		} catch (OutOfMemoryError e) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG)
					.show();
			if (this.stickers.contains(stickerView)) {
				this.stickers.remove(stickerView);
			}
			this.panel.removeView(stickerView);
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG)
					.show();
			if (this.stickers.contains(stickerView)) {
				this.stickers.remove(stickerView);
			}
			this.panel.removeView(stickerView);
		}
	}

	/**
	 * Works like addStickerItem but for a local path: the new view also becomes selectedView, the
	 * hide-layer toggle is unchecked, and the layer list and panel are shown.
	 */
	public final void addPhotoFromPath(String path) {
		StickerView stickerView = new StickerView(getBaseContext());
		try {

			stickerView.setScaleType(ScaleType.MATRIX);
			stickerView.setOnTouchListener(this);
			stickerView.getImageTransform().postScale(stickerView.getScale(), stickerView.getScale());

			stickerView.getImageTransform().postTranslate(stickerView.getTranslateX(),
					stickerView.getTranslateY());

			stickerView.setImageMatrix(stickerView.getImageTransform());
			Picasso.with(getBaseContext()).load(path)
					.placeholder(R.drawable.progress_animation2).noFade()
					.resize(thumbSize, thumbSize).centerInside()
					.into(stickerView, new GridItemShowHandler(this, stickerView));
			this.selectedView = stickerView;
			this.setSaveStatus(false);
			this.stickers.add(stickerView);
			this.panel.addView(stickerView);
			hideLayerToggle.setChecked(false);
			PhotoUtils.setVisibilityIfChanged(layerList, View.VISIBLE);
			PhotoUtils.setVisibilityIfChanged(panel, View.VISIBLE);
			layerAdapter.notifyDataSetChanged();
			updateToggleVisibility();
		} catch (OutOfMemoryError e) {
			Toast.makeText(getBaseContext(), "Load photo fail", Toast.LENGTH_LONG)
					.show();
			stickers.remove(stickerView);
			panel.removeView(stickerView);
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), "Load photo fail", Toast.LENGTH_LONG)
					.show();
			stickers.remove(stickerView);
			panel.removeView(stickerView);
		}
	}

	@SuppressLint("NewApi")
	public final void showAddMenu(View anchor, int type) {
		ActionPopup actionPopup = new ActionPopup(this, 1);

		// The first argument is the id the action listener receives: 6 with the camera icon, 7
		// with the file icon, 4 and 3 with the two flips, and 5 with rotate.
		PopupAction pa1 = new PopupAction(6, - 2, R.drawable.ico_camera);
		PopupAction pa2 = new PopupAction(7, - 2, R.drawable.ico_file);
		PopupAction pa3 = new PopupAction(4, - 2, R.drawable.ico_flip_vertical);
		PopupAction pa4 = new PopupAction(3, - 2, R.drawable.ico_flip_horizontal);
		PopupAction pa5 = new PopupAction(5, - 2,
						R.drawable.ico_rotate);

		// Both modes offer the camera and file sources, with pick labels outside edit mode. Edit
		// mode adds rotate (API 11 and up) and both flips.
		if (type == editMode) {
			actionPopup.setMessage(R.string.Edit);
		} else {
			actionPopup.setMessage(R.string.SelectyourPhoto);
			pa1 = new PopupAction(6, R.string.PickFromCamera,
							R.drawable.ico_camera);
			pa2 = new PopupAction(7, R.string.PickFromFile, R.drawable.ico_file);
		}

		// camera, file
		actionPopup.addAction(pa1);
		actionPopup.addAction(pa2);

		if (type == editMode) {

			if (Build.VERSION.SDK_INT >= 11) {
				actionPopup.addAction(pa5);
				pa5.markSelected(true);
			}

			actionPopup.addAction(pa3);
			actionPopup.addAction(pa4);
		}
		pa3.markSelected(true);
		pa4.markSelected(true);

		actionPopup.setActionListener(new ToolbarActionListener2(
				this));

		// ToolbarActionListener2 handles the chosen action, and EmptyPanelListener is set as the
		// pop-up's callback.
		actionPopup.setCallback(new EmptyPanelListener(this));
		actionPopup.showAtAnchor(anchor);
	}

	/**
	 * Implement the Activity.onActivityResult method
	 *
	 * @param requestCode - code of the Intent we started (specified with
	 *                    startActivityForResult)
	 * @param resultCode  result code (success or failure)
	 * @param data        Data of the result
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Make sure the result was ok (if user clicked back/cancel, there's no
		// need tp process the result really)
		if (resultCode != RESULT_CANCELED && resultCode == RESULT_OK) {
			// Request codes: 1 is a camera capture for the current slot; 170 and 180 fill the slot
			// from the in-app picker or the chooser; 190 fills it from the crop pick. Codes 11,
			// 171, 181 and 191 hand photoUri to PhotoLoadTask2 instead.
			switch (requestCode) {
				case 1:
					// Camera image taken, show it in the pending slot
					try {
						// Decodes only the bounds first, so the full image is not loaded just to
						// learn its size.
						ContentResolver cr = this.getContentResolver();
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						try {
							InputStream in = cr.openInputStream(photoUri);
							BitmapFactory.decodeStream(in, null, options);
							in.close();
							int ih = options.outHeight;
							int iw = options.outWidth;
							options.inJustDecodeBounds = false;

							// get view width
							int vw = screenWidth / this.currentSlot.getWeight();
							float ratio = (float) vw / iw;
							int vh = (int) (ih * ratio);

							Picasso.with(getBaseContext()).load(photoUri)
									.resize(vw, vh).onlyScaleDown().priority(Picasso.Priority.HIGH)
									.into(currentSlot.getImageView(), new ImageStateListener(this));
						} catch (IOException e) {
							e.printStackTrace();
						}
						this.currentSlot.getImageView().setScaleType(scaleType);
						this.currentSlot.getTextView().setOnClickListener(null);

						this.currentSlot.getImageView().startAnimation(
										AnimationUtils.loadAnimation(this, R.anim.alphachangeeffect));

						this.currentSlot.getTextView().setText("");

						PhotoUtils.setVisibilityIfChanged(currentSlot.getMenuButton(), View.VISIBLE);
						this.currentSlot.getTextView().setBackgroundColor(bgColor);

						currentSlot.getMenuButton().setOnClickListener(
										new ViewClickListener2(this, currentSlot));

					} catch (NullPointerException ex) {
					}
					// Starts the delayed runnable one second later, whether or not the load above
					// succeeded.
					new Handler().postDelayed(new PressAnimationRunnable3(this), 1000L);

					setSaveStatus(false);

					// CLean temp file
					FileUtils.deleteFile(PhotoPaths.tempDirectory
							+ "temp.jpg");
					FileUtils.scanMediaFile(this, PhotoPaths.tempDirectory
							+ "temp.jpg");
					break;
				case 0xB:
					// Code 11 comes from the camera launched in onRequestPermissionsResult for
					// permission request 3.
					new PhotoLoadTask2(this, 1).execute(0);
					break;
				case 170:

					if (data != null) {
						// Only the first path is used; with an empty array photoUri keeps its
						// previous value, and that is what gets loaded.
						String[] all_path = data.getStringArrayExtra("all_path");

						if (all_path.length > 0) {
							this.photoUri = Uri.parse("file://" + all_path[0]);
						}
						this.loadPickedImage();
					}

					break;
				case 171:
					if (data != null) {
						String path = data.getStringExtra("single_path");
						// A missing or empty single_path means the picker returned a content URI
						// instead of a file path.
						if (path == null || path.equals("")) {
							this.photoUri = data.getData();
						} else {
							this.photoUri = Uri.parse("file://" + path);
						}
						new PhotoLoadTask2(this, 1).execute(0);
					}
					break;
				case 180:
					if (data != null) {
						// The chooser returns a URI in the result data rather than a file path.
						this.photoUri = data.getData();
						this.loadPickedImage();
					} else {
						Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.",
								Toast.LENGTH_LONG).show();
					}
					break;
				case 181:
					if (data != null) {
						this.photoUri = data.getData();
					} else {
						Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.",
								Toast.LENGTH_LONG).show();
					}
					new PhotoLoadTask2(this, 1).execute(0);
					break;
				case 190:
					// Cropped photo for the pending slot
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						// The crop pick was told to write into temp.jpg through EXTRA_OUTPUT, so
						// the result is read from that file rather than from data.
						this.photoUri = Uri.fromFile(new File(PhotoPaths.tempDirectory
								+ "temp.jpg"));
						this.loadPickedImage();
					}
					break;
				case 191:
					// Cropped photo added as a sticker
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						this.photoUri = Uri.fromFile(new File(PhotoPaths.tempDirectory
								+ "temp.jpg"));
						new PhotoLoadTask2(this, 1).execute(0);
					}
					break;
			}
		}
	}

	/**
	 * Loads photoUri into currentSlot's image view at slot width, clears the slot's placeholder
	 * text, shows its menu button and marks the collage unsaved. Both photoUri and currentSlot
	 * must be set before this call.
	 */
	private void loadPickedImage() {
		try {
			ContentResolver cr = this.getContentResolver();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try {
				InputStream in = cr.openInputStream(photoUri);
				BitmapFactory.decodeStream(in, null, options);
				in.close();
				int ih = options.outHeight;
				int iw = options.outWidth;
				options.inJustDecodeBounds = false;

				// get view width
				int vw = this.screenWidth / this.currentSlot.getWeight();
				float ratio = (float) vw / iw;
				int vh = (int) (ih * ratio);

				Picasso.with(getBaseContext()).load(photoUri)
						.resize(vw, vh).onlyScaleDown().priority(Picasso.Priority.HIGH)
						.into(this.currentSlot.getImageView(), new SaveImageCallback(this));
			} catch (IOException e) {
				e.printStackTrace();
			}

			this.currentSlot.getImageView().setScaleType(this.scaleType);
			this.currentSlot.getTextView().setOnClickListener(null);

			this.currentSlot.getImageView().startAnimation(
							AnimationUtils.loadAnimation(this, R.anim.alphachangeeffect));

			this.currentSlot.getTextView().setText("");

			PhotoUtils.setVisibilityIfChanged(currentSlot.getMenuButton(), View.VISIBLE);
			this.currentSlot.getTextView().setBackgroundColor(bgColor);

			// The camera result path attaches ViewClickListener2 here instead.
			currentSlot.getMenuButton().setOnClickListener(new ViewClickListener(this, currentSlot));

		} catch (NullPointerException ex) {
		}
		// Starts the delayed runnable one second after the load was started.
		new Handler().postDelayed(new ScaleAnimationRunner(this), 1000L);

		this.setSaveStatus(false);
	}

	@SuppressLint("NewApi")
	public final void requestCameraPermission() {
		if (Build.VERSION.SDK_INT < 23) { // android < 6.0
			launchCamera();
		} else { // android >
			// check permission
			int permissionResult = checkSelfPermission(Manifest.permission.CAMERA);
			if (permissionResult == PackageManager.PERMISSION_GRANTED) {
				// already granted. do what
				launchCamera();
			} else {
				// request permission
				ActivityCompat
						.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
								2);
			}
		}
	}

	/**
	 * Names the capture after the slot index, so slot 2 writes Android/temp/temp2.jpg on external
	 * storage; the result comes back as request code 1.
	 */
	private void launchCamera() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// mkdirs returns false when the folder already exists, and that result is ignored.
		new File(Environment.getExternalStorageDirectory().toString()
				+ "/Android/").mkdirs();
		new File(Environment.getExternalStorageDirectory().toString()
				+ "/Android/temp/").mkdirs();
		photoUri = Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), "Android/temp/temp"
				+ this.currentSlot.getIndex() + ".jpg"));
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		try {
			cameraIntent.putExtra("return-data", true);

			startActivityForResult(cameraIntent, 1);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chooses the picker from the stored KEY_METHOD_SELECTPHOTO value, 170 when nothing is stored:
	 * 180 opens the system chooser, 190 the crop pick, and any other value the in-app
	 * MultiPickActivity. useCamera forces the crop pick with request code 191, so its result
	 * becomes a sticker.
	 */
	final void pickPhoto(boolean useCamera) {
		// Pick a photo originally from gallery. The method depends on the
		// stored setting
		int methodA = this.settings.getInt2("KEY_METHOD_SELECTPHOTO", 170);

		int requestCode = 0;
		if (useCamera) {
			methodA = 190;
			requestCode = 1;
		}
		if (methodA == 180) {
			try {
				// call android default gallery
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");

				Intent intent2 = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
						.setType("image/*");

				Intent chooserIntent = Intent.createChooser(intent,
						"Select a photo");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						new Parcelable[]{intent2});
				startActivityForResult(chooserIntent,
						180);
			} catch (ActivityNotFoundException ex) {
				Intent intent = new Intent(this, MultiPickActivity.class);
				intent.setAction("at.ACTION_PICK");

				intent.putExtra("KEY_NUMBER_PHOTO", 1);
				startActivityForResult(intent,
						170);
				this.settings.saveInt("KEY_METHOD_SELECTPHOTO",
						170);
			} catch (IllegalStateException ex) {
				Intent intent = new Intent(this, MultiPickActivity.class);
				intent.setAction("at.ACTION_PICK");

				intent.putExtra("KEY_NUMBER_PHOTO", 1);
				startActivityForResult(intent,
						170);
				this.settings.saveInt("KEY_METHOD_SELECTPHOTO",
						170);
			}
		} else if (methodA == 190) {
			// Launch the photo selector
			Intent i = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			i.setType("image/*");
			i.putExtra("crop", "true");

			// temp.jpg is deleted and created again empty, so the crop app writes into a fresh
			// file named by EXTRA_OUTPUT.
			FileUtils.deleteFile(PhotoPaths.tempDirectory + "temp.jpg");

			new File(PhotoPaths.tempDirectory).mkdir();

			File temp = new File(PhotoPaths.tempDirectory, "temp.jpg");

			try {
				temp.createNewFile();
			} catch (IOException Ex) {
			}
			i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
			i.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
			// 190 + 0 for a slot photo, 190 + 1 = 191 when useCamera is set.
			startActivityForResult(i, (requestCode + 190));
		} else {

			Intent i = new Intent(this, MultiPickActivity.class);
			i.setAction("at.ACTION_PICK");
			i.putExtra("KEY_NUMBER_PHOTO", 1);
			startActivityForResult(i, 170);
		}
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onTouch(View v, MotionEvent event) {
		boolean processed = false;
		try {
			// Every event reaches all three detectors, so scaling, rotating and moving can happen
			// in the same gesture.
			scaleDetector.onTouchEvent(event);
			rotateDetector.onTouchEvent(event);
			moveDetector.onTouchEvent(event);
			if (selectedView != null) {
				Drawable drawable = selectedView.getDrawable();
				if (drawable != null) {
					// Both centre values reduce to the current scale. A 400 px wide drawable at
					// scale 1.5 gives 1.5. The rotation pivot is the centre of the scaled picture.
					final float centerX = ((float) drawable.getIntrinsicWidth()
							* selectedView.getScale() / drawable
							.getIntrinsicWidth());

					final float centerY = ((float) drawable.getIntrinsicHeight()
							* selectedView.getScale() / drawable
							.getIntrinsicHeight());
					// The matrix is rebuilt from scratch on every event, in the order scale,
					// rotate, translate. Translating last shifts the image back by those values, so
					// changing the order moves the sticker.
					selectedView.getImageTransform().reset();
					selectedView.getImageTransform().postScale(selectedView.getScale(),
							selectedView.getScale());
					selectedView.getImageTransform().postRotate(
							selectedView.getAngle(), drawable.getIntrinsicWidth() * selectedView.getScale() / 2,
							drawable.getIntrinsicHeight() * selectedView.getScale() / 2);
					selectedView.getImageTransform().postTranslate(
							selectedView.getTranslateX() - centerX,
							selectedView.getTranslateY() - centerY);
					selectedView.setImageMatrix(selectedView.getImageTransform());

					// Any touch on a sticker that has a drawable counts as an edit.
					this.setSaveStatus(false);
				}
			}

			// Down dims every other sticker to half opacity and hides the layer list and toggle
			// while the finger is down; up restores full opacity and shows them again.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					processed = true;

					// View.setAlpha exists only from API 11, so older devices skip the dimming.
					if (Build.VERSION.SDK_INT >= 11) {
						for (View view : (List<View>) (this.stickers)) {
							if (view != selectedView) {
								view.setAlpha(0.5f);
							}
						}
					}

					PhotoUtils.setVisibilityIfChanged(layerList, View.GONE);
					PhotoUtils.setVisibilityIfChanged(hideLayerToggle, View.GONE);
					break;
				case MotionEvent.ACTION_UP:
					processed = true;

					if (Build.VERSION.SDK_INT >= 11) {
						for (View view : (List<View>) (this.stickers)) {
							view.setAlpha(1f);
						}
					}

					PhotoUtils.setVisibilityIfChanged(layerList, View.VISIBLE);
					PhotoUtils.setVisibilityIfChanged(hideLayerToggle, View.VISIBLE);
					break;
				case MotionEvent.ACTION_MOVE:
					processed = true;
					break;
			}
		} catch (Exception e) {
			// Any exception reports the touch as not handled.
			processed = false;
		}
		return processed;

	}

	public void onRateClick(View v) {
		ConfigStore.openOwnStorePage(this);
	}

	@Override
	public void onClick(View v) {
		// If a file with this session's name already exists, a dialog asks whether to replace it
		// or save a new photo. Otherwise the code goes straight to the permission check and save.
		switch (v.getId()) {
			case R.id.btnSave: {
				if (FileUtils
						.fileExists(PhotoPaths.getFolderPath(getBaseContext()) + fileSuffix)) {
					ConfirmDialog2 exitDialog = new ConfirmDialog2(this,
							new DataRefreshDialogListener(this));

					exitDialog.setContentResId(R.string.ConfirmSave2);
					exitDialog.setTitle(-1);
					exitDialog.setCloseVisible(false);
					exitDialog.setPositiveResId(R.string.Replace);
					exitDialog.setNegativeResId(R.string.Savetonewphoto);
					exitDialog.show();
				} else {
					this.checkStoragePermissionAndSave();
				}
			}
			default:
				break;
		}
	}

	/**
	 * Leaves at once when there are no unsaved edits; otherwise ExitDialogListener handles the
	 * keep-editing or leave choice.
	 */
	public void onBackClick(View v) {

		if (this.isSaved) {
			finish();
		} else {
			ConfirmDialog2 exitDialog = new ConfirmDialog2(this,
					new ExitDialogListener(this));

			exitDialog.setContentResId(R.string.ConfirmSave3);
			exitDialog.setTitle(-1);
			exitDialog.setCloseVisible(false);
			exitDialog.setPositiveResId(R.string.Keepediting);
			exitDialog.setNegativeResId(R.string.Leaveeditor);
			exitDialog.show();
		}
	}

	/**
	 * The dialog is created on first use and reused afterwards, with its message reset each time.
	 */
	public final void showWaitDialog() {
		if (null == this.waitDialog) {
			this.waitDialog = new ProgressMessageDialog(this);
		}
		this.waitDialog.setMessage(R.string.PleaseWait);
		this.waitDialog.show();
	}

	@SuppressLint("NewApi")
	public final void checkStoragePermissionAndSave() {
		if (Build.VERSION.SDK_INT < 23) { // android < 6.0
			new SavePhotoTask(this).execute(0);
		} else { // android >
			// check permission
			int permissionResult = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (permissionResult == PackageManager.PERMISSION_GRANTED) {
				// already granted. do what
				new SavePhotoTask(this).execute(0);
			} else {
				// request permission
				ActivityCompat.requestPermissions(this,
								new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
								1);

			}
		}

	}

	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		// Each request code repeats the action that was waiting for permission: 1 saving, 2 the
		// slot camera, 3 a capture into temp.jpg returned as request code 11. A denial or an empty
		// result does nothing.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1 && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// save photo action with granted
			new SavePhotoTask(this).execute(0);
		}

		if (requestCode == 2 && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// launch camera
			launchCamera();
		}

		if (requestCode == 3 && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// launch camera
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			new File(Environment.getExternalStorageDirectory().toString()
					+ "/Android/").mkdirs();
			new File(Environment.getExternalStorageDirectory().toString()
					+ "/Android/temp/").mkdirs();
			// Unlike launchCamera, this writes to the single temp.jpg, and its result goes to
			// PhotoLoadTask2 rather than to a slot.
			photoUri = Uri.fromFile(new File(Environment
					.getExternalStorageDirectory(), "Android/temp/temp.jpg"));
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			try {
				cameraIntent.putExtra("return-data", true);

				startActivityForResult(cameraIntent, 11);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Draws mainPanel, with its slots and stickers, into a new ARGB_8888 bitmap of its measured
	 * size, and returns null on any exception or when memory runs out. A 1080 x 810 panel needs
	 * 1080 * 810 * 4 = 3,499,200 bytes.
	 */
	public final Bitmap captureCanvas() {
		Bitmap rotatedMap = null;
		try {
			mainPanel.setDrawingCacheEnabled(true);
			mainPanel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
			// runOnUiThread runs at once on the UI thread and is posted from any other thread; the
			// 400 ms sleep sits between this and the drawing.
			runOnUiThread(new DisableZoomCacheRunnable(this));

			if (null == this.mainPanel) {
				this.mainPanel = (FrameLayout) findViewById(R.id.mainpanel);

			}
			// get view canvas
			int w = this.mainPanel.getMeasuredWidth();
			int h = this.mainPanel.getMeasuredHeight();
			try {
				Thread.sleep(400L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			rotatedMap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

			Canvas c = new Canvas(rotatedMap);

			// Lays the panel out at the origin so its drawing lands at the bitmap's top left.
			this.mainPanel.layout(0, 0, w, h);

			this.mainPanel.draw(c);
			this.mainPanel.setDrawingCacheEnabled(false);

			runOnUiThread(new EnableZoomCacheRunnable(this));
			return rotatedMap;
		} catch (NullPointerException npe) {
			npe.printStackTrace();
				return null;
		} catch (OutOfMemoryError oom) {
			oom.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (bottomBar.getDisplayedChild() == 2) {
					bottomBar.showFirstChild(0);
					objectList.setEnabled(false);
					PhotoUtils.setVisibilityIfChanged(seekBar, View.GONE);
					return true;
				} else if (bottomBar.getDisplayedChild() == 1) {
					bottomBar.showFirstChild(0);
					objectList.setEnabled(false);
					return true;
				} else {
					onBackClick(null);
					return true;
				}
			default:
				break;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Goes through pickPhoto(true): the crop pick with request code 191, whose result
	 * PhotoLoadTask2 adds as a sticker.
	 */
	public final void pickFromGallery() {
		this.pickPhoto(true);
	}

	/**
	 * All three frame buttons share one picker dialog and rebuild its list only when the order
	 * changes. docMode records which order is loaded: collage frames first, then portrait first
	 * for 0, landscape first for 1, and the valentine pack first for 2.
	 */
	public void onChangeDocClick(View view) {
		if (layoutPicker == null) {
			layoutPicker = new FramePickerDialog(this, null, null);
		}
		// Pressing the same button twice keeps the loaded list; only the selection listener is
		// replaced on every press.
		if (docMode != 0) {
			docMode = 0;
			List framesR = android.support.c.a.Helpers.collageFrames();
			framesR.addAll(android.support.c.a.Helpers.portraitFrames());
			framesR.addAll(android.support.c.a.Helpers.landscapeFrames());
			framesR.addAll(android.support.c.a.Helpers.valentinePack());
			layoutPicker.setFrames(framesR);
		}
		layoutPicker.setListener(new ImageSelectCallback(this, view));
		layoutPicker.show();

	}

	public void onChangeNgangClick(View view) {

		if (layoutPicker == null) {
			layoutPicker = new FramePickerDialog(this, null, null);
		}
		// Same as onChangeDocClick with landscape frames ahead of portrait, and
		// GridImageSelectHandler as the listener.
		if (docMode != 1) {
			docMode = 1;
			List frames = android.support.c.a.Helpers.collageFrames();
			frames.addAll(android.support.c.a.Helpers.landscapeFrames());
			frames.addAll(android.support.c.a.Helpers.portraitFrames());
			frames.addAll(android.support.c.a.Helpers.valentinePack());
			layoutPicker.setFrames(frames);
		}
		layoutPicker.setListener(new GridImageSelectHandler(this, view));
		layoutPicker.show();
	}

	public void onChangeVuongClick(View view) {

		if (layoutPicker == null) {
			layoutPicker = new FramePickerDialog(this, null, null);
		}
		// Same again with the valentine pack right after the collage frames, and
		// GridLayerSelectHandler as the listener.
		if (docMode != 2) {
			docMode = 2;
			List frames = android.support.c.a.Helpers.collageFrames();
			frames.addAll(android.support.c.a.Helpers.valentinePack());
			frames.addAll(android.support.c.a.Helpers.landscapeFrames());
			frames.addAll(android.support.c.a.Helpers.portraitFrames());
			layoutPicker.setFrames(frames);
		}
		layoutPicker.setListener(new GridLayerSelectHandler(this, view));
		layoutPicker.show();
	}

	/**
	 * Fills menuItems in display order: design, form, layout, colour, border, effect, caption,
	 * text, size, add photo and paint. The finished list then goes to PhotoUtils.addMenuItems.
	 */
	private void buildMenuItems() {
		this.menuItems.add(new ToolMenu(R.drawable.menu_design));

		// Form
		List<AssetItem> stypeGrid = new ArrayList<AssetItem>();
		// The second argument runs from 0 to 3 across the four form choices.
		stypeGrid.add(new AssetItem(R.drawable.stype_grid_squarer, 0, 0));
		stypeGrid.add(new AssetItem(R.drawable.stype_grid_vertical, 1, 0));
		stypeGrid.add(new AssetItem(R.drawable.stype_grid_max, 2, 0));
		stypeGrid.add(new AssetItem(R.drawable.stype_grid_horizontal, 3, 0));
		this.menuItems.add(new ToolMenu(getString(R.string.Form),
						R.drawable.menu_grid_square, stypeGrid,
						103, null));

		// Layouts available for the current number of slots
		List<AssetItem> listItems = new ArrayList<AssetItem>();

		// One entry per layout for the current slotCount, carrying the layout's column value and
		// its layout type, which is the value loadLayout matches against frameId.
		for (SlotLayout collage : (List<SlotLayout>) android.arch.lifecycle.Utils.collageLayouts(this, this.slotCount)) {
			listItems.add(new AssetItem(collage.getColumns(), 0, collage
					.getLayoutType()));
		}

		this.menuItems.add(new ToolMenu(getString(R.string.layout),
						R.drawable.hl_grid, listItems,
						102, null));

		this.menuItems.add(new ToolMenu(getString(R.string.Color),
						R.drawable.menu_color,
						new BackgroundColorPickerListener(this)));

		// Border
		this.menuItems.add(new ToolMenu(getString(R.string.Border),
						R.drawable.menu_borderchange, android.arch.lifecycle.Utils.borders(),
						100, new NoopItemListener(this)));

		this.menuItems.add(new ToolMenu(getString(R.string.Effect),
						R.drawable.menu_effects, android.support.c.a.Helpers.effects(),
						new ToggleVisibilityItemListener(this),
						8));

		this.menuItems.add(new ToolMenu(getString(R.string.Caption),
						R.drawable.menu_caption,
						new RefreshItemListener(this)));

		this.menuItems.add(new ToolMenu(getString(R.string.Text),
						R.drawable.hl_sms, null, null, android.support.c.a.Helpers
								.textStyles()));

		this.menuItems.add(new ToolMenu(getString(R.string.Size),
						R.drawable.menu_bordersze, new BorderSettingsListener(this)));

		this.menuItems.add(new ToolMenu(getString(R.string.AddPhoto),
						R.drawable.menu_addphoto, 5));

		if (this.menuItems != null) {
			this.menuItems.add(new ToolMenu(getString(R.string.paint),
					R.drawable.menu_paint, new DialogShowListener(this)));
		}

		PhotoUtils.addMenuItems(this, menuItems);
	}

	// Sizes the slot's image view to a width derived from the slot weight
	static void resizeSlot(NE_GridActivity activity, SlotView slot, boolean resize) {
		// Weight 3 gives half the screen, weight 2 two thirds, and any other weight the full
		// width; on a 1080 px screen these are 540, 720 and 1080.
		int width = activity.screenWidth;
		if (slot.getWeight() == 3) {
			width = activity.screenWidth / 2;
		} else if (slot.getWeight() == 2) {
			width = 2 * activity.screenWidth / 3;
		}
		// Without resize only the drawable-rect listener is attached. With resize, the image view,
		// its parent and its grandparent all get the new width and fill the height.
		if (resize) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
					LinearLayout.LayoutParams.MATCH_PARENT);
			FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(width,
					FrameLayout.LayoutParams.MATCH_PARENT);
			((View) slot.getImageView().getParent()).setLayoutParams(new FrameLayout.LayoutParams(width,
					FrameLayout.LayoutParams.MATCH_PARENT));
			slot.getImageView().setLayoutParams(params);
			((View) slot.getImageView().getParent().getParent()).setLayoutParams(parentParams);
		}
		slot.getImageView().setOnDrawableRectListener(new ZoomRectListener(activity, slot));
	}

	// The slot fit above, under the names its callers use after borders, colour or size change.
	static void applySlotBorder(NE_GridActivity activity, SlotView slot, boolean resize) {
		resizeSlot(activity, slot, resize);
	}

	static void setSlotFilled(NE_GridActivity activity, SlotView slot, boolean resize) {
		resizeSlot(activity, slot, resize);
	}

	final void styleSlot(SlotView slot, boolean resize) {
		resizeSlot(this, slot, resize);
	}

	final void initSlotImageAndText(SlotView slot, boolean resize) {
		resizeSlot(this, slot, resize);
	}

	// Returns the bottom bar to the tool list and disables the object list; a repeated call
	// changes nothing.
	static void reset(NE_GridActivity activity) {
		if (activity.bottomBar.getDisplayedChild() != 0) {
			activity.bottomBar.showFirstChild(0);
		}
		activity.objectList.setEnabled(false);
	}

	/**
	 * Created once and reused; bindCaption runs after show and fills the dialog with the current
	 * caption view and background colour.
	 */
	static void showCaptionDialog(NE_GridActivity activity) {
		if (activity.captionDialog == null) {
			activity.captionDialog = new CaptionDialog(activity, new CaptionInputListener(activity));
		}
		activity.captionDialog.show();
		activity.captionDialog.bindCaption(activity.captionView, activity.bgColor);
	}

	/**
	 * The dialog is created once and reused; its list is replaced with the chosen tool's name and
	 * items after it is shown.
	 */
	static void openToolMenu(NE_GridActivity activity, ToolMenu menu, View view) {
		if (activity.effectDialog == null) {
			activity.effectDialog = new StickerDialog(activity, new GridItemListener(activity));
		}
		activity.effectDialog.show();
		activity.effectDialog.setList(menu.getName(), menu);
		// A list tool's own listener runs too (the effect tool shows its alpha bar again).
		if (menu.getCallback() != null) {
			menu.getCallback().onSelected(menu);
		}
	}
}
