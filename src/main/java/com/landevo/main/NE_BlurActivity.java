/*
 * Runs a photo editor screen whose slot layouts come from Helpers.blurLayouts: onCreate shows the
 * layout of type 6, builds the bottom tool menu, binds the layer list and gesture detectors, and
 * starts an ImageLoadTask. Photos reach a slot through the camera or a picker launched with
 * numbered request codes, and onActivityResult maps each code back to a loader that sizes the
 * image with Picasso into currentSlot's image view. Stickers are StickerViews kept in canvasViews
 * and added to container, and onTouch rebuilds the current sticker's matrix after every gesture
 * event. setSaved flips the unsaved marker, which decides whether Back asks before leaving; saving
 * runs SaveImageTask once storage permission is granted.
 */
package com.landevo.main;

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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.c.a.Helpers;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import it.sephiroth.android.library.picasso.Target;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NE_BlurActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Created on the first showProgress call and reused after that, so the same dialog is shown
	 * again for each later wait.
	 */
	public ProgressMessageDialog progressDialog;
	/**
	 * The sticker that onTouch transforms. applyBitmap and applyPath set it to their new view;
	 * applyImage leaves it unchanged.
	 */
	public StickerView currentSticker;

	LinearLayout contentLayout;
	/**
	 * Set only by showLayout, which picks it from Helpers.blurLayouts; onDestroy sets it to null.
	 */
	SlotLayout slotLayout; 
	/**
	 * The slot that camera and picker results are loaded into. The photo result handlers read it,
	 * and a null slot there ends in their caught NullPointerException.
	 */
	SlotView currentSlot;

	ViewFlipperAnimator flipperAnimator;
	
	public TextView captionView, menuLayout;
	public FrameLayout mainPanel;
	public FrameLayout container;
	public FrameLayout borderView;
	ImageView overlayView, frameImageView;
	public LayerAdapter adapter;
	public RadioButton frameRadio, stickerRadio;

	
	private ImageLoadTask imageLoadTask;
	private StickerDialog stickerDialog;
	StickerDialog stickerEditDialog;
	CaptionDialog captionDialog;
	
	/**
	 * Both are 0 until onCreate; fixedHeight is then set from the real screen width.
	 */
	int fixedHeight = 0, extraSpace = 0;

	SeekBar alphaSeekBar;
	TextEditDialog textDialog;
	PaintDialog paintDialog;
	private FramePickerDialog framePicker;
	
	/**
	 * screenWidth stays at 500 only until onCreate reads the display. modeEdit and modeNone are
	 * the values compared against the mode argument of showItemMenu.
	 */
	int screenWidth = 500, modeEdit = 1, modeNone = 0;
	HListView functionList;
	HListView objectList;
	public Button saveButton ;
	
	public SparseBooleanArray slotEnabled = new SparseBooleanArray();
	/**
	 * Opaque white. Each filled slot's text view gets this background, and editCaption hands it to
	 * the caption dialog.
	 */
	int borderColor = 0xFFFFFFFF, slotMargin, berderOverlaySize, borderSize;
	
	public RewardDialog rewardDialog;

	/**
	 * Shared hand-off between the launchers and onActivityResult. Each camera or crop launcher
	 * sets it before starting, and the picker results overwrite it from the returned intent before
	 * loading.
	 */
	public Uri photoUri;
	
	String defaultCaption = "Enter Text", captionText = "";
	int screenPadding = 30;

	private int orientationIndex = -1;
	
	/**
	 * Made once in onCreate, so every save in this session targets the same name. That is why a
	 * second save finds the file and onClick asks whether to replace it.
	 */
	public String photoFileName = "";
	
	public boolean pendingSave = false;
	boolean busy = false;
	
	/**
	 * Built at field initialisation with this activity, before onCreate runs.
	 */
	public PreferencesHelper prefs = new PreferencesHelper(this);
	public DragSortListView dragListView;
	public ToggleButton hideLayerToggle;
	
	private boolean isSaved = true;
	boolean isPadded = false;

	public List<View> canvasViews = new ArrayList<View>();// List of stickers
	/**
	 * Raw list of ToolMenu entries filled by buildMenu; its order is the order of the function
	 * list, since the same list is handed to IconListAdapter.
	 */
	public List menuItems = new ArrayList();
	public TextView savedStatusView;
	String colorPrefKey = "BG";
	private MoveGestureDetector moveDetector;
	private RotateGestureDetector rotateDetector;
	private ScaleGestureDetector scaleDetector;
	ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
	/**
	 * Photo paths passed in under the LISTPHOTO extra.
	 */
	String[] imagePaths;
	// The path of the photo picked into each slot, by slot index (0 to 8).
	String[] slotPaths = new String[9];
	int selectedIndex = -1;
	int loadingIndex = -1;
	
	int tapCount = 0;
	
	/**
	 * Kept in a field because Picasso holds Target callbacks only weakly; a local Target could be
	 * collected before its load finishes.
	 */
	Target previewImage = new BlurBitmapCallback(this);

	/**
	 * The order matters: showLayout must run before the slot check and the menu, and the views
	 * must be found before the listeners and adapters are bound to them. Without any slots the
	 * activity calls finish(), which only schedules the close, so the rest of onCreate still runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		ActivityStyler.apply(this);
		setContentView(R.layout.activity_blur);

		AdHelper.showInterstitial(this);
		FileUtils.createAppDirectories();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Real pixel width of the screen. fixedHeight, itemSize and the slot widths are all
		// derived from it.
		screenWidth = displayMetrics.widthPixels;

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			// imagePaths stays null when the activity is started without extras.
			imagePaths = extras.getStringArray("LISTPHOTO");
		}

		// This must run before the slot check below, because that check reads slotLayout.
		showLayout(6);

		// A layout with at least one slot keeps the activity open.
		if(slotLayout.getSlots() != null && slotLayout.getSlots().size() > 0){

		}else{
			finish();
		}

		// A 4:3 panel: a 1080 px wide screen gives 1080 * 3 / 4 = 810.
		fixedHeight = screenWidth * 3 / 4;

		RelativeLayout mainContainer = (RelativeLayout) findViewById(R.id.editorPanel);
		// Posted so that LayoutHeightTask runs after the first layout pass, when the panel has
		// real measurements.
		mainContainer.post(new LayoutHeightTask(this, mainContainer));

		// Saved border sizes keyed with the blur suffix, 0 when nothing was saved; a non-zero
		// outer border marks the panel as padded.
		slotMargin = prefs.getInt2("KEY_BORDER_SIZEblur", 0);
		borderSize = prefs.getInt2("KEY_BORDER2_SIZEblur", 0);
		if(borderSize != 0){
			isPadded = true;
		}
		
		saveButton = (Button) findViewById(R.id.btnSave);
		savedStatusView = (TextView) findViewById(R.id.tvwIsSave);
		menuLayout = (TextView) findViewById(R.id.tvwCaption);
		mainPanel =(FrameLayout) findViewById(R.id.mainpanel);
		container =(FrameLayout)findViewById(R.id.panel);
		overlayView = (ImageView) findViewById(R.id.overlay);
		frameImageView = (ImageView) findViewById(R.id.frame);
		saveButton.setOnClickListener(this);
		// The save button's parent is the header bar that is hidden while the paint dialog is
		// open.
		headerBar = (View) saveButton.getParent();
		
		photoFileName = PhotoUtils.createPhotoFileName();
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/brushsbi.ttf");
		captionView = (TextView) findViewById(R.id.tvwText);
		captionView.setTypeface(font);
		captionView.setText(defaultCaption);
		// Saved caption size, 25 when none was saved.
		captionView.setTextSize(prefs.getInt2("KEY_CAPTION_SIZE", 25));
		captionView.setOnClickListener(new MainClickListener(this));
		
		hideLayerToggle = (ToggleButton) findViewById(R.id.btnhidelayer);
		updateHideToggle();
		hideLayerToggle.setOnCheckedChangeListener(new ToggleVisibilityListener(this));
		
		frameRadio = (RadioButton) findViewById(R.id.rdiFrame);
		stickerRadio = (RadioButton) findViewById(R.id.rdiStickee);
		RadioGroup rad = (RadioGroup) findViewById(R.id.radioGroup1);
		rad.setOnCheckedChangeListener(new ModeRadioListener(this));
		// buildMenu fills menuItems here, before the adapter below is created over the same list.
		buildMenu();

		flipperAnimator = new ViewFlipperAnimator(this, R.id.vflBottom);

		functionList = (HListView) findViewById(R.id.listFuntion);
		objectList = (HListView) findViewById(R.id.listObject);

		// The adapter wraps menuItems itself, so items added later show up after a data refresh.
		IconListAdapter menuAdapter = new IconListAdapter(this, menuItems);
		functionList.setAdapter(menuAdapter);

		functionList.setOnItemClickListener(new ItemClickListener2(this));

		objectList.setOnItemClickListener(new ViewRefreshClickListener(this));
		dragListView = (DragSortListView) findViewById(R.id.lv);
		adapter = new LayerAdapter(this, getBaseContext());
		dragListView.setAdapter(adapter);
		// Dragging a row in the layer list reorders layers through DragReorderListener.
		dragListView.setDropListener(new DragReorderListener(this));

		// The three detectors all receive every touch event in onTouch; each reports to its own
		// listener bound to this activity.
		scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ZoomScaleListener(this));
		rotateDetector = new RotateGestureDetector(getApplicationContext(), new ZoomGestureListener(this));
		moveDetector = new MoveGestureDetector(getApplicationContext(), new PanGestureListener(this));

		
		
		imageLoadTask = new ImageLoadTask(this);
		// Runs in the background; imageLoadTask is kept so onDestroy can cancel it.
		imageLoadTask.execute(0);

		
		// Sticker thumbnail size is two fifths of the width: 1080 px gives (1080 << 1) / 5 = 432.
		itemSize = (screenWidth << 1) / 5;
		try{
			// Extra-large screens use a third of the width instead: 1080 / 3 = 360. Any failure
			// while reading the configuration keeps the two-fifths value.
			if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
			{
				itemSize = screenWidth / 3;
			}

		}catch(Exception e){
			
		}
	}	

	/**
	 * Resumes the Picasso requests tagged with this activity, matching the pause in onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Picasso.with(this).resumeTag(this);

	}

	/**
	 * Pauses the Picasso requests tagged with this activity while it is not in the foreground.
	 */
	@Override
	protected void onPause() {
		Picasso.with(this).pauseTag(this);

		super.onPause();
	}
	
	/**
	 * Cancels the load task, removes the camera files, then drops the slot state.
	 */
	@Override
	protected void onDestroy() {
		if(imageLoadTask != null){
			// Passing false lets work already running finish rather than interrupting its thread.
			imageLoadTask.cancel(false);
		}
		//delete all image cache 
		for(int i=0;i<9;i++){

			// Removes the per-slot camera files temp0.jpg to temp8.jpg, one for each slot index
			// that launchCamera may have used.
			File temp = new File(Environment.getExternalStorageDirectory(), "Android/temp/temp"+i+".jpg");  
			if(temp.exists()){
				temp.delete();
			}
		}

		// Cleared before being set to null, so anything still holding the same array also sees it
		// empty.
		slotEnabled.clear();
		slotLayout = null;
		slotEnabled = null;
		System.gc();
		super.onDestroy();
	}
	
	
	/**
	 * The argument is matched against getLayoutType, not used as a drawable; the first layout with
	 * that type wins.
	 */
	private void showLayout(int drawableId){
		contentLayout = (LinearLayout)findViewById(R.id.include);
		// Before the old layout is dropped, each slot that has an image view gets
		// resetImage(null), and its root is removed from contentLayout.
		if(slotLayout != null){
			contentLayout.removeAllViews();
			List slots = slotLayout.getSlots();
			for (Iterator iterator = slots.iterator(); iterator.hasNext();) {
				SlotView slot = (SlotView) iterator.next();
				if(slot.getImageView() != null){
					slot.resetImage(null);
				}
			}
			slotLayout = null;
		}

		// The whole list is fetched again on every call, and the chosen SlotLayout's root view is
		// placed into contentLayout.
		List allLayouts = Helpers.blurLayouts(this);
		if(drawableId != -1){

			for (Iterator iterator = allLayouts.iterator(); iterator.hasNext();) {
				SlotLayout layout = (SlotLayout) iterator.next();
				// If no layout has this type, slotLayout stays null and getRootView below
				// throws.
				if(layout.getLayoutType() == drawableId){
					slotLayout = layout;
					break;
				}
			}
			contentLayout.removeAllViews();
			contentLayout.addView(slotLayout.getRootView());
		}else{
			contentLayout.removeAllViews();
			contentLayout.addView(slotLayout.getRootView());
		}

	}

	/**
	 * Checks the radio and plays the press animation; sticker mode hides the menu button of every
	 * slot, while frame mode shows them all again. A NullPointerException, for example from a null
	 * slotLayout, is swallowed after the radio has already been checked.
	 */
	public final void selectMode(RadioButton radio){
		try{
			Animation scaleEffect = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press);
			
			radio.setChecked(true);
			radio.startAnimation(scaleEffect);
			
			// equals on views is identity, so only the stickerRadio instance selects sticker mode.
			if(radio.equals(stickerRadio)){
				List slots = slotLayout.getSlots();
				for (Iterator iterator = slots.iterator(); iterator.hasNext();) {
					SlotView slot = (SlotView) iterator.next();
					PhotoUtils.setVisibilityIfChanged(slot.getMenuButton(), View.GONE);
				}
				
			}else{
				List slots = slotLayout.getSlots();
				for (Iterator iterator = slots.iterator(); iterator.hasNext();) {
					SlotView slot = (SlotView) iterator.next();
					PhotoUtils.setVisibilityIfChanged(slot.getMenuButton(), View.VISIBLE);
				}
				
			}
		}catch (NullPointerException e) {
			
		}
	}
	
	/**
	 * The layer toggle is shown only when at least one sticker exists; before onCreate finds the
	 * toggle, the method returns without changes.
	 */
	public final void updateHideToggle(){
		if(canvasViews == null || hideLayerToggle == null){
			return;
		}
		if(canvasViews.size() == 0){
			PhotoUtils.setVisibilityIfChanged(hideLayerToggle, View.GONE);
		}else{
			PhotoUtils.setVisibilityIfChanged(hideLayerToggle, View.VISIBLE);
		}
	}

	/**
	 * Every edit path calls this with false, which shows the unsaved marker; onBackClick uses the
	 * same flag to decide whether to ask before leaving.
	 */
	public final void setSaved(boolean saved){
		isSaved = saved;
		if(isSaved){
			PhotoUtils.setVisibilityIfChanged(savedStatusView, View.GONE);
		}else{
			PhotoUtils.setVisibilityIfChanged(savedStatusView, View.VISIBLE);
		}
	}
	
	/**
	 * Bitmap for the blur background; nothing in this class assigns it.
	 */
	Bitmap blurBitmap;
	
	
	/**
	 * Placeholder until onCreate replaces it with a share of the screen width.
	 */
	int itemSize = 350;
	
	/**
	 * Starts at bborder12, the same drawable as the first small-border item that buildMenu adds.
	 */
	int borderRes = R.drawable.bborder12;
	
	
	/**
	 * The order of the add calls is the order of the tools in the bottom list.
	 * PhotoUtils.addMenuItems appends its own entries last.
	 */
	private void buildMenu(){
		menuItems.add(new ToolMenu(R.drawable.menu_design));
		List gridItems = new ArrayList();
		gridItems.add(new AssetItem(R.drawable.stype_grid_squarer,0, 0));
		gridItems.add(new AssetItem(R.drawable.stype_grid_vertical, 1, 0));
		gridItems.add(new AssetItem(R.drawable.stype_grid_max, 2, 0));
		gridItems.add(new AssetItem(R.drawable.stype_grid_horizontal, 3, 0));

		// Four shape options, with values 0 to 3 in their second field.
		menuItems.add(new ToolMenu(getString(R.string.Form), R.drawable.menu_grid_square, gridItems, 103, null));

		gridItems = new ArrayList();
		
		//add all grid menu
		List layouts = Helpers.blurLayouts(this);
		// One item per available layout; the third field takes the same getLayoutType value that
		// showLayout looks up.
		for (Iterator iterator = layouts.iterator(); iterator.hasNext();) {
			SlotLayout layout = (SlotLayout) iterator.next();
			int columnCount = layout.getColumns();

			int layoutId = layout.getLayoutType();
			gridItems.add(new AssetItem(columnCount, 0, layoutId));

		}

		menuItems.add(new ToolMenu(getString(R.string.layout), R.drawable.hl_grid, gridItems, 102, new NoOpBackListener(this)));

		menuItems.add(new ToolMenu(getString(R.string.Color), R.drawable.menu_color, new ColorPickerOpener(this)));
		// The large border list comes from Utils.borders rather than being built here.
		menuItems.add(new ToolMenu(getString(R.string.borderbig), R.drawable.menu_borderchange, android.arch.lifecycle.Utils.borders(), 100, new NoOpTapListener(this)));

		gridItems = new ArrayList<AssetItem>();

		//add draw id, border bg, border empty
		gridItems.add(new AssetItem(R.drawable.cborderno, R.drawable.bborder12, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		gridItems.add(new AssetItem(R.drawable.cborder14, R.drawable.bborder14, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		gridItems.add(new AssetItem(R.drawable.cborder15, R.drawable.bborder15, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		gridItems.add(new AssetItem(R.drawable.cborder16, R.drawable.bborder16, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		gridItems.add(new AssetItem(R.drawable.cborder17, R.drawable.bborder17, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		gridItems.add(new AssetItem(R.drawable.cborder18, R.drawable.bborder18, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		gridItems.add(new AssetItem(R.drawable.cborder19, R.drawable.bborder19, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		gridItems.add(new AssetItem(R.drawable.cborder13, R.drawable.bborder13, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		gridItems.add(new AssetItem(R.drawable.cborder11, R.drawable.bborder11, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		
		gridItems.add(new AssetItem(R.drawable.cborder8, R.drawable.bborder8, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		
		// Each small-border item pairs a thumbnail with its border drawable and a black and a
		// white colour.
		menuItems.add(new ToolMenu(getString(R.string.bordersmall), R.drawable.blur1, gridItems, 101, new NoOpSelectListener(this)));
		
		//add effect overlay list filter
		menuItems.add(new ToolMenu(getString(R.string.Effect), R.drawable.menu_effects, Helpers.effects(), new OverlayAlphaToggler(this), 8));

		List captions = Helpers.textStyles();
		
		//add caption list
		menuItems.add(new ToolMenu(getString(R.string.Text), R.drawable.hl_sms, null, null, captions));

		menuItems.add(new ToolMenu(getString(R.string.Size), R.drawable.menu_bordersze, new BorderSeekBarBinder(this)));
		menuItems.add(new ToolMenu(getString(R.string.AddPhoto), R.drawable.menu_addphoto, 5));
		if (menuItems != null)
		{
			menuItems.add(new ToolMenu(getString(R.string.paint), R.drawable.menu_paint, new DialogRequestHandler(this)));
		}
		// Runs last, so its entries follow the Paint tool.
		PhotoUtils.addMenuItems(this, menuItems);
	}

	/**
	 * A null bitmap shows a toast and adds nothing. Otherwise the new sticker becomes the only one
	 * with a touch listener and the current sticker, and it is shown on top of the container.
	 */
	public final void applyBitmap(Bitmap bitmap){

		if(bitmap == null){
			Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
			return;
		}

		try{
			// Earlier stickers lose their touch listener, so touches only ever move the newest
			// sticker.
			List views = canvasViews;
			Iterator iterator = views.iterator();
			StickerView stickerView = null;
			while (iterator.hasNext()) {
				View view = (View) iterator.next();
				if(view instanceof StickerView){
					view.setOnTouchListener(null);
				}
			}

			// getBaseContext is used for the view, not the activity.
			stickerView = new StickerView(getBaseContext());
			stickerView.setImageBitmap(bitmap);
			stickerView.setScaleType(ImageView.ScaleType.MATRIX);

			//set all listener for this sticker

			stickerView.setOnTouchListener(this);	

			// Applies the sticker's starting scale and offset before its first draw, so it opens
			// in the same pose that onTouch would later build.
			stickerView.getStickerMatrix().postScale(stickerView.getScale(), stickerView.getScale());
			stickerView.getStickerMatrix().postTranslate(stickerView.getTranslateX(), stickerView.getTranslateY());

			stickerView.setImageMatrix(stickerView.getStickerMatrix());

			// onTouch transforms this sticker from now on.
			currentSticker = stickerView;
			
			adapter.notifyDataSetChanged();

			canvasViews.add(stickerView);

			container.addView(stickerView);

			// Switching to sticker mode hides the slot menu buttons so they do not cover the new
			// sticker.
			if(!stickerRadio.isChecked()){
				selectMode(stickerRadio);
			}
			hideLayerToggle.setChecked(false);
			
			PhotoUtils.setVisibilityIfChanged(dragListView, View.VISIBLE);
			PhotoUtils.setVisibilityIfChanged(container, View.VISIBLE);

			setSaved(false);
			updateHideToggle();
			// The preference is read only while the flag is still true; once the hint is shown the
			// flag stays false for this activity, so the hint appears at most once per session.
			if(firstTutorial){
				firstTutorial = prefs.getBoolean2(PhotoPaths.keyFirstTutorial, true);
			}
			// The hint dialog is shown when the first-tutorial key is missing or true;
			// HintDismissCallback handles closing it.
			if(firstTutorial){
				firstTutorial = false;
				ConfirmDialog confirmDialog = new ConfirmDialog(this, new HintDismissCallback(this));
				confirmDialog.show();
			}
		}catch (NullPointerException e) {
			Toast.makeText(getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
		}
		catch (OutOfMemoryError e) {
			Toast.makeText(getBaseContext(), "Sorry! Out Of Memory Error.", Toast.LENGTH_LONG).show();
		}
		catch (Exception e){
			
		}
	}

	
	int layoutMode = -1;
	boolean firstTutorial = true;
	int overlayIndex = -1;

	// Frame drawable of the second slot; -1 keeps the slot's own frame.
	int borderRes2 = -1;

	// Blur radius in pixels of the background slot.
	int blurLevel = 20;

	// Child index that a posted removal of DragReorderListener takes out, and the dragged layer
	// (-1 when none).
	int pendingIndex = -1, dragSource = -1;

	// loaded is false while a load task sets the slots up; ready once the first photo load is
	// under way.
	boolean loaded = false, ready = false;

	// The bar that holds the save button, hidden while the paint dialog is open.
	View headerBar;
	
	/**
	 * Unlike applyBitmap, this leaves the other stickers' touch listeners and currentSticker
	 * unchanged. The image arrives later, loaded into stickerView and handled by ViewAddListener.
	 */
	public final void applyImage(ImageSource source) {
		
		StickerView stickerView = new StickerView(getBaseContext());
		try{

			stickerView.setScaleType(ImageView.ScaleType.MATRIX);

			//set all listener for this sticker
			
			stickerView.setOnTouchListener(this);

			stickerView.getStickerMatrix().postScale(stickerView.getScale(), stickerView.getScale());
			stickerView.getStickerMatrix().postTranslate(stickerView.getTranslateX(), stickerView.getTranslateY());

			stickerView.setImageMatrix(stickerView.getStickerMatrix());

			// The placeholder shows until Picasso delivers the thumbnail resized to itemSize ×
			// itemSize; ViewAddListener gets both the view and the source when the load ends.
			Picasso.with(getBaseContext()).load(source.getThumbUrl())
			.placeholder(R.drawable.progress_animation2)
			.resize(itemSize,itemSize)
			.centerInside()
			.into(stickerView, new ViewAddListener(this, stickerView, source));

			// Sized to frameImageView's current width and height, which are 0 before that view has
			// been laid out; without a frame view the sticker fills its parent.
			if(frameImageView != null){

				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(frameImageView.getWidth(), frameImageView.getHeight());
				stickerView.setLayoutParams(params);
			}else{
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				stickerView.setLayoutParams(params);

			}


			setSaved(false);
			// The view is added to canvasViews and the container right away, before its image has
			// loaded.
			if(!canvasViews.contains(stickerView)){
				canvasViews.add(stickerView);
			}
			container.addView(stickerView);
		}catch(OutOfMemoryError e){

			// On any failure the half-built view is taken out of both canvasViews and the
			// container, so the layer list and the screen stay in step.
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();

			if(canvasViews.contains(stickerView)){
				canvasViews.remove(stickerView);
			}
			container.removeView(stickerView);

		}catch(Exception e){
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
			if(canvasViews.contains(stickerView)){
				canvasViews.remove(stickerView);
			}
			container.removeView(stickerView);

		}
	}
	
	
	/**
	 * The image is loaded asynchronously at itemSize × itemSize. Unlike applyImage, this
	 * makes the new view the current sticker right away.
	 */
	public final void applyPath(String url) {

		// Same setup as applyImage, but for a plain path loaded without the fade-in.
		StickerView stickerView = new StickerView(getBaseContext());

		try{

			stickerView.setScaleType(ImageView.ScaleType.MATRIX);

			//set all listener for this sticker

			stickerView.setOnTouchListener(this);

			stickerView.getStickerMatrix().postScale(stickerView.getScale(), stickerView.getScale());

			stickerView.getStickerMatrix().postTranslate(stickerView.getTranslateX(), stickerView.getTranslateY());

			stickerView.setImageMatrix(stickerView.getStickerMatrix());
			
			// ShowViewListener gets the view and is told when the load ends.
			Picasso.with(getBaseContext()).load(url)
			.placeholder(R.drawable.progress_animation2)
			.noFade().resize(itemSize,itemSize)
			.centerInside()
			.into(stickerView, new ShowViewListener(this,stickerView));


			// The sticker is current and listed before its image arrives, so onTouch may act on it
			// while getDrawable is still the placeholder.
			currentSticker = stickerView;
				
			setSaved(false);	
			canvasViews.add(stickerView);
			container.addView(stickerView);

			hideLayerToggle.setChecked(false);
			PhotoUtils.setVisibilityIfChanged(dragListView, View.VISIBLE);
			PhotoUtils.setVisibilityIfChanged(container, View.VISIBLE);

			adapter.notifyDataSetChanged();

			updateHideToggle();


		}catch(OutOfMemoryError e){
			Toast.makeText(getBaseContext(), "Load photo fail", Toast.LENGTH_LONG).show();
			canvasViews.remove(stickerView);
			container.removeView(stickerView);
		}catch(Exception e){
			Toast.makeText(getBaseContext(), "Load photo fail", Toast.LENGTH_LONG).show();
			canvasViews.remove(stickerView);
			container.removeView(stickerView);
		}
	}

	/**
	 * Builds a popup for a slot. Edit mode offers rotate, on API 11 and above, plus the vertical
	 * and horizontal flips; any other mode offers camera and file. The picked action's id, 3 to 7,
	 * goes to ToolbarActionListener.
	 */
	@SuppressLint("NewApi")
	public final void showItemMenu(View anchor, int mode){
		ActionPopup popup = new ActionPopup(this, 1);
		PopupAction actionCamera, actionPhotoFile, flipVAction, flipHAction, rotateAction;
		actionCamera = new PopupAction(6, -2, R.drawable.ico_camera);
		actionPhotoFile = new PopupAction(7, -2, R.drawable.ico_file);

		flipVAction = new PopupAction(4, -2, R.drawable.ico_flip_vertical);
		flipHAction = new PopupAction(3, -2, R.drawable.ico_flip_horizontal);
		rotateAction = new PopupAction(5, -2, R.drawable.ico_rotate);

		// With -2 as their label, the first camera and file actions are only placeholders; the
		// labelled versions are created in the else branch below.
		if (mode == modeEdit) {
			popup.setMessage(R.string.Edit);
		} else {
			popup.setMessage(R.string.SelectyourPhoto);
			actionCamera = new PopupAction(6, R.string.PickFromCamera, R.drawable.ico_camera);
			actionPhotoFile = new PopupAction(7, R.string.PickFromFile, R.drawable.ico_file);
			popup.addAction(actionCamera);
			popup.addAction(actionPhotoFile);
		}
		if (mode == modeEdit) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				popup.addAction(rotateAction);
				rotateAction.markSelected(true);
			}
			popup.addAction(flipVAction);
			popup.addAction(flipHAction);
		}
		flipVAction.markSelected(true);
		flipHAction.markSelected(true);

		// The popup's callback is NoopToolListener.
		popup.setActionListener(new ToolbarActionListener(this));
		popup.setCallback(new NoopToolListener(this));
		popup.showAtAnchor(anchor);
	}


	/**
	 * Only RESULT_OK is handled; cancels and other result codes are ignored. Each request code
	 * belongs to one launcher: 1 is the per-slot camera, 11 the camera after permission, 170 and
	 * 171 the in-app pickers, 180 the system chooser, 181 a direct pick, 190 and 191 the crop
	 * picker.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_CANCELED)
			return;

		else if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode) {
			case 181:
			{
				if (data != null) {
					photoUri = data.getData();
				} else {
					Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
				}
				// The task runs even when no data came back, and then uses whatever photoUri
				// already holds.
				new PhotoLoadTask(this, 1).execute(0);
			}
			break;

			case 11:
			{
				{
					new PhotoLoadTask(this, 1).execute(0);
				}

			}
			break;

			case 170:
			{
				if (data != null) {					
					String[] newPaths = data.getStringArrayExtra("all_path");
					if(newPaths.length > 0){
						photoUri = Uri.parse("file://"+newPaths[0]);
					}
					loadPhotoToSlot();
				} 

			}
			break;

			case 171:
			{
				if (data != null) {					
					String path = data.getStringExtra("single_path");
					
					// A missing or empty path falls back to the content Uri in the intent.
					if(path == null || path.equals("")){
						photoUri = data.getData();
					}else{
						photoUri = Uri.parse("file://"+path);
					}


					new PhotoLoadTask(this, 1).execute(0);

				}

			}
			break;

			case 190:
			{

				if (android.os.Environment.getExternalStorageState().equals(
						android.os.Environment.MEDIA_MOUNTED)) {
					// The crop picker writes into temp.jpg under tempDirectory, so the result is
					// read from that file rather than from the intent.
					photoUri = Uri.fromFile(new File (PhotoPaths.tempDirectory + "temp.jpg"));
					loadPhotoToSlot();
				}

			}
			break;

			// Code 191 is 190 plus the crop offset from openPhotoPicker; it loads through
			// PhotoLoadTask instead of straight into the slot.
			case 191:
			{
				if (android.os.Environment.getExternalStorageState().equals(
						android.os.Environment.MEDIA_MOUNTED)) {
					photoUri = Uri.fromFile(new File (PhotoPaths.tempDirectory + "temp.jpg"));
					new PhotoLoadTask(this, 1).execute(0);
				}
			}
			break;

			// A missing intent shows a toast and leaves the slot unchanged.
			case 180:
			{
				if (data != null) {
					photoUri = data.getData();
					loadPhotoToSlot();
				} else {
					Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
				}
			}
			break;
			// Result of launchCamera: photoUri already points at this slot's camera file.
			case 1:
			{
				try{
					
					ContentResolver cr = getContentResolver();
					BitmapFactory.Options options = new BitmapFactory.Options();
					// With inJustDecodeBounds set, decodeStream reads only the width and height
					// and allocates no pixels.
					options.inJustDecodeBounds = true;
					try
					{
						InputStream in = cr.openInputStream(photoUri);
						BitmapFactory.decodeStream(in, null, options);
						in.close();
						int imageHeight = options.outHeight;
						int imageWidth = options.outWidth;
						options.inJustDecodeBounds = false;

						// Target width is the screen split by the slot's weight, and the height
						// keeps the aspect ratio. For example, 1080 / 2 = 540, and a 2000 × 1500
						// photo gives 540 / 2000 = 0.27 and 1500 * 0.27 = 405.
						int newWidth = screenWidth / currentSlot.getWeight();
						
						float ratio = (float) newWidth / imageWidth;
						int newHeight = (int) (imageHeight * ratio);
						
						
						ImageView imageView = currentSlot.getImageView();

						// onlyScaleDown keeps photos that are already smaller than 540 × 405 at
						// their own size instead of enlarging them.
						Picasso.with(getBaseContext()).load(photoUri)
						.resize(newWidth,newHeight)
						.onlyScaleDown()
						.priority(Picasso.Priority.HIGH)
						.into(imageView, new ImagePathListener(this));

						
					}catch (IOException e){ 
						e.printStackTrace();
					}		

					// The slot is updated before the load finishes: its placeholder text and click
					// are removed and its menu button shown. A null currentSlot is swallowed by
					// the NullPointerException catch.
					currentSlot.getImageView().setScaleType(scaleType);
					currentSlot.getTextView().setOnClickListener(null);

					Animation animFadein = AnimationUtils.loadAnimation(this, R.anim.alphachangeeffect);
					currentSlot.getImageView().startAnimation(animFadein);

					currentSlot.getTextView().setText("");
					PhotoUtils.setVisibilityIfChanged(currentSlot.getMenuButton(), View.VISIBLE);

					currentSlot.getTextView().setBackgroundColor(borderColor);
					currentSlot.getMenuButton().setOnClickListener(new ToolClickListener(this));
					
					
				}
				catch (NullPointerException e) {

				}

				//press
				new Handler().postDelayed(new PressAnimationRunnable(this), 1000);
				// Runs even when loading failed, so the unsaved marker appears after any camera
				// result.
				setSaved(false);
				// Removes the shared temp.jpg used by the crop flow, not this slot's camera file,
				// which onDestroy removes; the scan updates the media index for that path.
				FileUtils.deleteFile(PhotoPaths.tempDirectory + "temp.jpg");
				FileUtils.scanMediaFile(this, PhotoPaths.tempDirectory + "temp.jpg");
				break;
			}

			}
		}


	}
	
	/**
	 * The same bounds-then-resize load as the camera result, but with ImagePathResolver and
	 * ActionClickListener, and it leaves the temp files in place.
	 */
	private void loadPhotoToSlot() {
		
		try{
			ContentResolver cr = getContentResolver();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try
			{
				InputStream in = cr.openInputStream(photoUri);
				BitmapFactory.decodeStream(in, null, options);
				in.close();
				int imageHeight = options.outHeight;
				int imageWidth = options.outWidth;
				options.inJustDecodeBounds = false;

				// A slot of weight 3 on a 1080 px screen gets 1080 / 3 = 360 px, and the height
				// follows the photo's ratio.
				int newWidth = screenWidth / currentSlot.getWeight();
				
				float ratio = (float) newWidth / imageWidth;
				int newHeight = (int) (imageHeight * ratio);
				
				
				ImageView imageView = currentSlot.getImageView();

				Picasso.with(getBaseContext()).load(photoUri)
				.resize(newWidth,newHeight)
				.onlyScaleDown()
				.priority(Picasso.Priority.HIGH)
				.into(imageView, new ImagePathResolver(this));

				
			}catch (IOException e){ 
				e.printStackTrace();
			}		

			currentSlot.getImageView().setScaleType(scaleType);
			currentSlot.getTextView().setOnClickListener(null);

			Animation animFadein = AnimationUtils.loadAnimation(this, R.anim.alphachangeeffect);
			currentSlot.getImageView().startAnimation(animFadein);

			currentSlot.getTextView().setText("");
			PhotoUtils.setVisibilityIfChanged(currentSlot.getMenuButton(), View.VISIBLE);

			currentSlot.getTextView().setBackgroundColor(borderColor);
			currentSlot.getMenuButton().setOnClickListener(new ActionClickListener(this));
			
			
		}
		catch (NullPointerException e) {

		}

		//press
		new Handler().postDelayed(new ButtonPressAnimRunnable(this), 1000);
		setSaved(false);
	}

	/**
	 * Below API 23 permissions are granted at install, so the camera starts at once. Otherwise a
	 * missing permission is requested with code 2, which onRequestPermissionsResult turns back
	 * into launchCamera.
	 */
	@SuppressLint("NewApi")
	public final void checkCameraPermission() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			launchCamera();
		} else if (checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
			launchCamera();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 2);
		}
	}

	/**
	 * Asks the camera app to write into a per-slot file; result code 1 then reads the same
	 * photoUri.
	 */
	private void launchCamera(){
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Creates Android/ and Android/temp/ on external storage first, since EXTRA_OUTPUT needs
		// the target folder to exist.
		String newDir = Environment.getExternalStorageDirectory().toString()+"/Android/";
		File f = new File(newDir);
		f.mkdirs();
		newDir = Environment.getExternalStorageDirectory().toString()+"/Android/temp/";
		f = new File(newDir);
		f.mkdirs();
		// Slot index 2 gives Android/temp/temp2.jpg, one of the files that onDestroy deletes.
		photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Android/temp/temp"+currentSlot.getIndex() +".jpg"));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		try {
			// If no camera app exists, the exception is only printed; photoUri is still left
			// pointing at the slot file.
			intent.putExtra("return-data", true);
			startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chooses how to pick a photo from the saved method, 170 by default. needCrop forces the crop
	 * picker and raises its request code by 1, so 190 becomes 191.
	 */
	final void openPhotoPicker(boolean needCrop) {


		int method = prefs.getInt2("KEY_METHOD_SELECTPHOTO", 170);

		int offset = 0;
		if (needCrop) {
			offset = 1;
			method = 190;
		}

		// 180 opens the system chooser with a pick-from-gallery option; a stored value other than
		// 180 or 190 falls through to the in-app picker.
		if (method == 180) {
			try {
				Intent getImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
				getImageIntent.setType("image/*");
				Intent getContentIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				getContentIntent.setType("image/*");
				Intent chooser = Intent.createChooser(getImageIntent, "Select a photo");
				chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { getContentIntent });
				startActivityForResult(chooser, 180);
			} catch (ActivityNotFoundException e) {
				// When no app can handle the chooser, the in-app picker is used and 170 is saved,
				// so later calls go straight to it.
				Intent intent = new Intent(this, MultiPickActivity.class);
				intent.setAction("at.ACTION_PICK");

				intent.putExtra("KEY_NUMBER_PHOTO", 1);

				startActivityForResult(intent, 170);

				prefs.saveInt("KEY_METHOD_SELECTPHOTO", 170);			
			} catch (IllegalStateException e) {
				Intent intent = new Intent(this, MultiPickActivity.class);
				intent.setAction("at.ACTION_PICK");

				intent.putExtra("KEY_NUMBER_PHOTO", 1);

				startActivityForResult(intent, 170);

				prefs.saveInt("KEY_METHOD_SELECTPHOTO",170);			
			}

		}else if(method == 190){

			// Crop picker: the result is written to a new, empty temp.jpg, which result codes 190
			// and 191 then read.
			Intent Oldgetcontent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			Oldgetcontent.setType("image/*");
			Oldgetcontent.putExtra("crop", "true");

			// Any earlier temp.jpg is deleted first so an old crop is not read back if the picker
			// writes nothing.
			FileUtils.deleteFile(PhotoPaths.tempDirectory + "temp.jpg");
			new File(PhotoPaths.tempDirectory).mkdir();
			File file = new File(PhotoPaths.tempDirectory, "temp.jpg");
			try
			{
				file.createNewFile();
			}
			catch (IOException e2) {

			}

			Oldgetcontent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(file));
			Oldgetcontent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);

			startActivityForResult(Oldgetcontent, 190 + offset);
		}
		else
		{
			// Asks the in-app picker for exactly one photo; its paths come back under all_path
			// with code 170.
			Intent intent = new Intent(this, MultiPickActivity.class);
			intent.setAction("at.ACTION_PICK");

			intent.putExtra("KEY_NUMBER_PHOTO", 1);

			startActivityForResult(intent, 170);
		}


	}

	/**
	 * Every event goes to the three detectors; then the current sticker's matrix is rebuilt from
	 * its scale, rotation and offset, and the unsaved marker is set. Down, up and move return true
	 * to keep the gesture; other actions and any exception return false.
	 */
	@Override
	@SuppressLint("NewApi")public boolean onTouch(View view, MotionEvent event) {
		try{

			scaleDetector.onTouchEvent(event);
			rotateDetector.onTouchEvent(event);
			moveDetector.onTouchEvent(event);


			// Without a current sticker or before its drawable exists, the gesture changes nothing
			// on screen.
			if (currentSticker != null) {
				Drawable drawable = currentSticker.getDrawable();
				if (drawable != null) {
					// The intrinsic size cancels out, so each factor equals the scale. A scale of
					// 1.5 takes 1.5 off each translation, while the rotation pivot is the centre
					// of the scaled picture. A drawable with an intrinsic size of 0 makes this 0/0,
					// which is NaN.
					float scaleFactorX = (drawable.getIntrinsicWidth() * currentSticker.getScale());
					scaleFactorX = scaleFactorX / drawable.getIntrinsicWidth();

					float scaleFactorY = (drawable.getIntrinsicHeight() * currentSticker.getScale());
					scaleFactorY = scaleFactorY / drawable.getIntrinsicHeight();			


					// Order matters: scaling first makes the rotation pivot the centre of the
					// scaled image, and translating last moves the result without changing that
					// pivot.
					currentSticker.getStickerMatrix().reset();
					currentSticker.getStickerMatrix().postScale(currentSticker.getScale(), currentSticker.getScale());
					currentSticker.getStickerMatrix().postRotate(currentSticker.getStickerRotation(), drawable.getIntrinsicWidth() * currentSticker.getScale() / 2, drawable.getIntrinsicHeight() * currentSticker.getScale() / 2);
					currentSticker.getStickerMatrix().postTranslate(currentSticker.getTranslateX() - scaleFactorX, currentSticker.getTranslateY() - scaleFactorY);
					currentSticker.setImageMatrix(currentSticker.getStickerMatrix());
					setSaved(false);
				}
			}

			// getAction includes the pointer-index bits, so a second finger's down or up event
			// does not match these cases.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// On down, every other sticker is dimmed to half alpha, on API 11 and above, and
				// the layer list and its toggle are hidden while dragging.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					Iterator iterator = canvasViews.iterator();
					while (iterator.hasNext()) {
						View view1 = (View) iterator.next();

						if(view1 != currentSticker){
							view1.setAlpha(0.5f);
						}
					}  
				}

				PhotoUtils.setVisibilityIfChanged(dragListView, View.GONE);
				PhotoUtils.setVisibilityIfChanged(hideLayerToggle, View.GONE);

				return true;
			case MotionEvent.ACTION_UP:	
				// Up restores full alpha on every sticker and shows the list and toggle again,
				// even when there are no stickers.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					Iterator iterator = canvasViews.iterator();
					while (iterator.hasNext()) {
						View view1 = (View) iterator.next();
						view1.setAlpha(1.0f);
					}  				
				}

				PhotoUtils.setVisibilityIfChanged(dragListView, View.VISIBLE);
				PhotoUtils.setVisibilityIfChanged(hideLayerToggle, View.VISIBLE);

					
				return true;
			case MotionEvent.ACTION_MOVE:
				return true;
			}
		}catch(Exception e){

		}
		return false;
	}
	

	/**
	 * Opens this app's own store page through ConfigStore.
	 */
	public void onRateClick(View v) {
		ConfigStore.openOwnStorePage(this);
	}
	
	/**
	 * Only the save button is handled. When a file with photoFileName already exists in the photo
	 * folder, a dialog offers Replace or Save to new photo, handled by FilterDialogCallback;
	 * otherwise the save starts at once.
	 */
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.btnSave:
			if (FileUtils.fileExists( PhotoPaths.getFolderPath(getBaseContext()) + photoFileName)) {
				ConfirmDialog2 confirmDialog = new ConfirmDialog2(this, new FilterDialogCallback(this));

				confirmDialog.setContentResId(R.string.ConfirmSave2);
				confirmDialog.setTitle(-1);
				confirmDialog.setCloseVisible(Boolean.valueOf(false));
				confirmDialog.setPositiveResId(R.string.Replace);
				confirmDialog.setNegativeResId(R.string.Savetonewphoto);
				confirmDialog.show();

			} else {
				savePhoto();	
			}

			break;
		}
	}

	/**
	 * Leaves at once when everything is saved; otherwise it asks Keep editing or Leave editor,
	 * handled by ExitDialogCallback.
	 */
	public void onBackClick(View v) {
		if (isSaved) {
			finish();
		} else {
			ConfirmDialog2 dialog = new ConfirmDialog2(this, new ExitDialogCallback(this));
			dialog.setContentResId(R.string.ConfirmSave3);
			dialog.setTitle(-1);
			dialog.setCloseVisible(Boolean.valueOf(false));
			dialog.setPositiveResId(R.string.Keepediting);
			dialog.setNegativeResId(R.string.Leaveeditor);
			dialog.show();
		}
	}

	/**
	 * Resets the PleaseWait message on every call before showing the dialog.
	 */
	public final void showProgress(){
		if(progressDialog == null){
			progressDialog = new ProgressMessageDialog(this);
		}
		progressDialog.setMessage(R.string.PleaseWait);
		progressDialog.show();
	}
	
	
	

	/**
	 * Below API 23, or with write permission granted, saving runs at once; otherwise permission is
	 * requested with code 1, which onRequestPermissionsResult turns back into SaveImageTask.
	 */
	@SuppressLint("NewApi")public final void savePhoto() {
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			new SaveImageTask(this).execute(0);
		} else if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED){
			new SaveImageTask(this).execute(0);
		} else {
			ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Each code runs its action only when the first grant was given; a denial or an empty
		// result does nothing. Permission code 1 is save and 2 is the per-slot camera, separate
		// from the activity result code 1.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			new SaveImageTask(this).execute(0);
		}
		if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			launchCamera();
		}
		// Code 3 starts the camera with the shared temp.jpg rather than a per-slot file, and its
		// result, code 11, goes to PhotoLoadTask.
		if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			String newDir = Environment.getExternalStorageDirectory().toString()+"/Android/";
			File f = new File(newDir);
			f.mkdirs();
			newDir = Environment.getExternalStorageDirectory().toString()+"/Android/temp/";
			f = new File(newDir);
			f.mkdirs();
			photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Android/temp/temp.jpg"));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			try {
				intent.putExtra("return-data", true);
				startActivityForResult(intent, 11);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Draws mainPanel into a new bitmap of its measured size and returns it. Any exception or
	 * OutOfMemoryError is printed and gives null, so callers must handle a null result.
	 */
	public final Bitmap captureLayout(){
		try{
			mainPanel.setDrawingCacheEnabled(true);
			mainPanel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
			// From a background thread runOnUiThread only posts the runnable; the 400 ms sleep
			// below gives it time to run before the panel is drawn.
			runOnUiThread(new EnableDrawingCacheRunnable(this));
			if(mainPanel == null){
				mainPanel =(FrameLayout) findViewById(R.id.mainpanel);
			}
			// The measured size sets the bitmap size: 1080 × 810 in ARGB_8888 takes 1080 * 810 * 4
			// = 3,499,200 bytes.
			int mainWidth = mainPanel.getMeasuredWidth();
			int mainHeight = mainPanel.getMeasuredHeight();
			try {
				Thread.sleep(400);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}          

			Bitmap large = Bitmap.createBitmap(mainWidth, mainHeight, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(large);
			// Lays the panel out at the origin with its measured size so it draws its full area
			// into the canvas.
			mainPanel.layout(0, 0, mainWidth, mainHeight);
			mainPanel.draw(c);
			mainPanel.setDrawingCacheEnabled(false);

			runOnUiThread(new DisableDrawingCacheRunnable(this));

			return large;

		}catch(NullPointerException e){
			e.printStackTrace();

		}catch(OutOfMemoryError e){
			e.printStackTrace();

		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	


	/**
	 * Back first closes an open sub-list of the bottom bar, children 1 and 2, by returning to
	 * child 0, disabling the object list and hiding the alpha bar; only from child 0 does it go to
	 * onBackClick. Back is always consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {


		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			if(flipperAnimator.getDisplayedChild() == 2){

				flipperAnimator.showFirstChild(0);
				objectList.setEnabled(false);
				PhotoUtils.setVisibilityIfChanged(alphaSeekBar, View.GONE);
				
			}
			else if(flipperAnimator.getDisplayedChild() == 1){

				flipperAnimator.showFirstChild(0);
				objectList.setEnabled(false);
				PhotoUtils.setVisibilityIfChanged(alphaSeekBar, View.GONE);
				
			}
			else{
				onBackClick(null);
			}

			return true;
		default:
			break;

		}
		return super.onKeyDown(keyCode, event);
	}
	


	/**
	 * Always asks for the crop picker, which returns with code 191.
	 */
	public final void openLibrary(){
		openPhotoPicker(true);
	}

	/**
	 * The three frame handlers share one picker dialog and differ in which group is listed first.
	 * orientationIndex records which order the dialog holds, so setFrames runs only when the order
	 * changes; it starts at -1, so the first call always sets the frames.
	 */
	public void onChangeDocClick(View v){

		List frames = Helpers.portraitFrames();
		frames.addAll(Helpers.landscapeFrames());
		frames.addAll(Helpers.valentinePack());
		if(framePicker == null){
			framePicker = new FramePickerDialog(this, frames, null);
		}
		if(orientationIndex != 0){
			orientationIndex = 0;
			framePicker.setFrames(frames);
		}
		framePicker.setListener(new ThumbnailBinder(this, v));
		framePicker.show();
	}

	/**
	 * Landscape frames first, with ordering index 1; picks go to BackgroundThumbnailBinder.
	 */
	public void onChangeNgangClick(View v){

		List frames = Helpers.landscapeFrames();
		frames.addAll(Helpers.portraitFrames());
		frames.addAll(Helpers.valentinePack());
		
		if(framePicker == null){
			framePicker = new FramePickerDialog(this, frames, null);
		}
		if(orientationIndex != 1){
			orientationIndex = 1;
			framePicker.setFrames(frames);
		}
		framePicker.setListener(new BackgroundThumbnailBinder(this, v));
		framePicker.show();
	}
	
	/**
	 * Valentine pack first, with ordering index 2; picks go to OverlayThumbnailBinder.
	 */
	public void onChangeVuongClick(View v){
		List frames = Helpers.valentinePack();
		frames.addAll(Helpers.landscapeFrames());
		frames.addAll(Helpers.portraitFrames());
		
		if(framePicker == null){
			framePicker = new FramePickerDialog(this, frames, null);
		}
		if(orientationIndex != 2){
			orientationIndex = 2;
			framePicker.setFrames(frames);
		}
		framePicker.setListener(new OverlayThumbnailBinder(this, v));
		framePicker.show();
	}

	/**
	 * Opens the caption editor on the caption; CaptionDialogCallback applies the edit.
	 */
	public final void editCaption() {
		// The dialog is created once and kept; its callback is fixed at creation.
		if (captionDialog == null) {
			captionDialog = new CaptionDialog(this, new CaptionDialogCallback(this));
		}
		captionDialog.show();
		// Binding after show() sets the current caption and colour on each opening, once the
		// dialog's views exist.
		captionDialog.bindCaption(captionView, borderColor);
	}

	/**
	 * Opens the item list of an enabled tool; its picks go to EditorCallbacks. The tool's own
	 * listener runs too (the effect tool shows its alpha bar again).
	 */
	public final void applyTool(ToolMenu item, View view) {
		showStickerDialog(this, item);
		if (item.getCallback() != null) {
			item.getCallback().onSelected(item);
		}
	}

	/**
	 * Returns the bottom bar to the tool list and disables the object list, as Back does.
	 */
	final void refreshViews() {
		if (flipperAnimator.getDisplayedChild() != 0) {
			flipperAnimator.showFirstChild(0);
		}
		objectList.setEnabled(false);
	}

	// the crop flag is ignored: the picker always opens without cropping
	static void startPhotoPicker(NE_BlurActivity activity, boolean crop) {
		activity.openPhotoPicker(false);
	}

	/**
	 * Lets helper classes switch the layout; the type is matched as in showLayout.
	 */
	static void changeLayout(NE_BlurActivity activity, int layoutType) {
		activity.showLayout(layoutType);
	}

	/**
	 * Runs ItemLayoutRunnable on the UI thread, so this can be called from a background task.
	 */
	static void applyBlurBitmap(NE_BlurActivity activity) {
		activity.runOnUiThread(new ItemLayoutRunnable(activity));
	}

	/**
	 * The paint dialog is created once, with a callback that passes requests to
	 * DialogRequestHandler, and shown again on each call.
	 */
	static void showPaintDialog(NE_BlurActivity activity) {
		if (activity.paintDialog == null) {
			activity.paintDialog = new PaintDialog(activity, new PhotoPickCallbackImpl(new DialogRequestHandler(activity)));
		}
		if (activity.paintDialog != null) {
			activity.paintDialog.show();
		}
	}

	static void setSlotEnabled(NE_BlurActivity activity, SlotView slot, boolean resize) {
		// slots with weight 2 or 3 get a narrower width than the full screen
		int width = activity.screenWidth;
		// On a 1080 px screen, weight 3 gives 1080 / 2 = 540, weight 2 gives (1080 << 1) / 3 =
		// 720, and any other weight keeps 1080.
		if (slot.getWeight() == 3) {
			width = activity.screenWidth / 2;
		} else if (slot.getWeight() == 2) {
			width = (activity.screenWidth << 1) / 3;
		}
		// The height -1 is MATCH_PARENT; the image view, its parent and its grandparent all take
		// the same width.
		if (resize) {
			LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, -1);
			FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, -1);
			((View) slot.getImageView().getParent()).setLayoutParams(new FrameLayout.LayoutParams(width, -1));
			slot.getImageView().setLayoutParams(imageParams);
			((View) slot.getImageView().getParent().getParent()).setLayoutParams(frameParams);
		}
		// The image-rect listener is set whether or not the slot was resized.
		slot.getImageView().setOnImageRectListener(new ImageFitZoomListener(activity, slot));
	}

	/**
	 * The dialog is created once and reused; the first option of the text tool is applied as the
	 * opening style.
	 */
	static void showTextDialog(NE_BlurActivity activity, ToolMenu menu, View anchor) {
		if (activity.textDialog == null) {
			activity.textDialog = new TextEditDialog(activity, new BitmapResultListener(activity));
		}
		// The text tool's first style is applied after show(), and show() is when a Dialog first
		// runs its onCreate.
		activity.textDialog.show();
		activity.textDialog.applyStyle((AssetItem) menu.getOptions().get(0));
	}

	/**
	 * The dialog is created once; the tool's name and menu are passed to it on each opening.
	 */
	static void showStickerDialog(NE_BlurActivity activity, ToolMenu menu) {
		if (activity.stickerDialog == null) {
			activity.stickerDialog = new StickerDialog(activity, new EditorCallbacks(activity));
		}
		// setList is called after show(), and show() is when a Dialog first runs its onCreate.
		activity.stickerDialog.show();
		activity.stickerDialog.setList(menu.getName(), menu);
	}

	/**
	 * Always returns null.
	 */
	static EditorListener getEditorListener(NE_BlurActivity activity) {
		return null;
	}

}
