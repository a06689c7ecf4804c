/*
 * Hosts the photo editor. onCreate measures the screen, builds the three gesture detectors and
 * finds the panel views, and it puts overlayView into panelContainer and editableViews as layer 0.
 * Photos come in through pickFromFileClick and the camera, return in onActivityResult by request
 * code, and go to ImageLoadTask2 or loadPhotoIntoPhotoView; stickers come in through
 * addBitmapLayer, addImageItemLayer and addUrlLayer. editableViews, the children of panelContainer
 * and selectedView are the shared state, and every touch rebuilds selectedView's matrix. Saving
 * checks photoName in the save folder and asks for storage permission before SaveImageTask2 runs.
 */
package com.landevo.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.tattoodesign.android.tattooonphotoeditor.DragSortListView;
import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.dialog.ConfirmDialog2;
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
import com.landevo.model.ImageSource;
import com.landevo.model.ToolMenu;
import com.landevo.view.ButtonIcon;
import com.landevo.view.ProgressBarNumber;
import com.landevo.view.ScaleImageView;
import com.landevo.view.StickerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import it.sephiroth.android.library.picasso.Picasso;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Photo editor screen. A base photo view, an overlay and sticker layers are stacked in
 * panelContainer, and touch gestures act on the selected layer. It also handles picking a photo,
 * the camera and saving.
 */
public class EditorBaseActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {

	/**
	 * Bottom area with two pages; onKeyDown treats page 1 as the one that Back closes first.
	 */
	private ViewFlipper bottomFlipper;
	private ViewFlipperAnimator bottomSwitcher;
	/**
	 * Progress bar for image loads; loadImageItem hides it after an out-of-memory error.
	 */
	ProgressBarNumber loader;

	/**
	 * Hidden with the save button while a finger is on a layer, and shown again on release.
	 */
	Button pickFileButton;
	

	int pendingRequestCode = -1;
	/**
	 * Built once in onCreate for remote loads in loadImageItem, with power-of-two downsampling,
	 * memory and disk caching, EXIF orientation and ARGB_8888 bitmaps.
	 */
	DisplayImageOptions displayOptions;
	int itemCount;
	/**
	 * These are defaults only until onCreate reads the display metrics.
	 */
	private int screenHeight = 500;
	/**
	 * loadPhotoIntoPhotoView bases its target size on the screen size in pixels.
	 */
	public int screenWidth = 500;
	/**
	 * Square size in pixels requested for sticker images.
	 */
	public int thumbSize = 350;
	/**
	 * nextInt(20) gives 0 to 19, fixed for this activity. currentSeed is reset to it before each
	 * remote load.
	 */
	private int randomSeed = new Random().nextInt(20);
	int currentSeed = randomSeed;
	/**
	 * The only view whose clicks onClick acts on.
	 */
	ButtonIcon saveButton;
	
	/**
	 * Wired to ToggleControlsListener; onTouch reads its checked state on down and up.
	 */
	ToggleButton hideLayerToggle;
	
	/**
	 * Reorderable by drag; drops are handled by OnItemMovedHandler.
	 */
	public DragSortListView layerList;

	
	/**
	 * Keeps the photo-pick method under KEY_METHOD_SELECTPHOTO.
	 */
	private PreferencesHelper prefs;

	

	/******************* Basic UI ****************************/
	/** Selected Photo **/
	public StickerView selectedView;
	/**
	 * Hand-off between picking and loading: onActivityResult and the camera request set it just
	 * before ImageLoadTask2 or loadPhotoIntoPhotoView starts.
	 */
	public Uri photoUri;
	/**
	 * This class never sets it. onActivityResult reads it to choose between ImageLoadTask2 with 0
	 * and a direct load into the photo view.
	 */
	boolean photoReady = false;
	public String photoName = "";
	/**
	 * Set by the first loadPhotoIntoOverlay call without a reset, so that branch runs only once
	 * per activity.
	 */
	private boolean matrixInitialized = false;
	/** UI Components **/
	public FrameLayout mainPanel;
	/**
	 * Children draw in the order they were added, so later layers sit above earlier ones.
	 */
	public FrameLayout panelContainer;
	public HListView functionList;
	public HListView objectList;
	public ImageView overlayPanel;
	public ImageView borderPanel;
	/** Data - ArrayList **/
	public List functionItems = new ArrayList();
	/**
	 * Every view in this list is also a child of panelContainer. Code that removes one removes it
	 * from both.
	 */
	public List editableViews = new ArrayList();
	int selectedLayerIndex = -1;
	/** Panel child index that OnItemMovedHandler's posted removals read. */
	int selectedIndex = -1;
	/******************* ACTIVITY STATE ****************************/
	public boolean unmodified = true;

	/** Layers **/
	public LayerListAdapter layerAdapter;

	/** Dialogs **/
	public ProgressMessageDialog progressDialog;
	/**
	 * Created on first use by loadPhotoIntoPhotoView or loadImageItem; layers added after that
	 * take its size.
	 */
	public ScaleImageView photoView;
	/**
	 * Created in onCreate as panel child 0 and layer 0.
	 */
	public StickerView overlayView;
	/**
	 * Built on first use in showVideoReward and then reused.
	 */
	StickerDialog optionsDialog;
	PaintDialog pickerDialog;
	public RewardDialog colorDialog;
	TextEditDialog infoDialog;
	/**
	 * Hidden when Back returns the bottom area to page 0.
	 */
	SeekBar seekBar;
	
	/**
	 * moveDetector holds the RotateGestureDetector and rotateDetector holds the
	 * MoveGestureDetector. Each is paired with its listener in onCreate.
	 */
	private ScaleGestureDetector scaleDetector;
	private RotateGestureDetector moveDetector;
	private MoveGestureDetector rotateDetector;
	

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		getActionBar().hide();
		prefs = new PreferencesHelper(this);
		// The real display size replaces the field defaults before any photo is sized.
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay()
				.getMetrics(localDisplayMetrics);
		screenWidth = localDisplayMetrics.widthPixels;
		screenHeight = localDisplayMetrics.heightPixels;
		// *** View creation / managing code ***//
		ActivityStyler.apply(this);
		// The content view must be set before the findViewById calls below.
		setContentView(R.layout.activity_item);

		

		AdHelper.showInterstitial(this);
		


		FileUtils.createAppDirectories();
		// Image loader setup with a global configuration
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).build());
		// Display options for the image loader
		displayOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageForEmptyUri(R.drawable.img_loading_eror).showImageOnFail(R.drawable.img_loading_eror)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
		

		// All three detectors are built on the application context; onTouch feeds every event to
		// each of them.
		scaleDetector = new ScaleGestureDetector(getApplicationContext(),
				new PinchZoomListener2(this));
		moveDetector = new RotateGestureDetector(getApplicationContext(),
				new RotateGestureListener2(this));
		rotateDetector = new MoveGestureDetector(getApplicationContext(),
				new PanGestureListener3(this));

		// Setup the primary UI
		// Loader / Progressbar
		loader = (ProgressBarNumber) findViewById(R.id.prbLoader);
		// Main Panel
		saveButton = (ButtonIcon) findViewById(R.id.btnSave);
		pickFileButton = (Button) findViewById(R.id.btnPickFile);
		mainPanel = (FrameLayout) findViewById(R.id.mainpanelc);
		panelContainer = (FrameLayout) findViewById(R.id.panelc);
		// Bottom area
		bottomFlipper = (ViewFlipper) findViewById(R.id.vflBottom);
		// The switcher starts on page 0.
		bottomSwitcher = new ViewFlipperAnimator(this, this.bottomFlipper, 0);
		functionList = (HListView) findViewById(R.id.listFuntion);
		objectList = (HListView) findViewById(R.id.listObject);
		overlayPanel = (ImageView) findViewById(R.id.overlaypanel);
		borderPanel = (ImageView) findViewById(R.id.borderpanel);

		// Runs before functionList gets its adapter over functionItems, so an override can fill
		// that list first.
		setupLists();
		
		
		
		
		
		
		
		// Set up the lists and the overlay view
		functionList.setAdapter(new IconListAdapter(this, functionItems));
		// Taps in the function list go to StoreItemClickListener and taps in the object list go to
		// DeselectListener.
		functionList.setOnItemClickListener(new StoreItemClickListener(this));
		objectList.setOnItemClickListener(new DeselectListener(this));
		// overlayView is always null here. It is added to the panel before any photo or layer, so
		// everything added later draws above it.
		if (overlayView == null) {
			overlayView = new StickerView(this);
			overlayView.setOnTouchListener(this);
			panelContainer.addView(overlayView);
			// Listed as a layer too, so layer i stays panel child i (OnItemMovedHandler relies on it).
			editableViews.add(overlayView);
		}

		saveButton.setOnClickListener(this);

		// This name stays fixed for the life of the activity. onClick checks it to choose between
		// replacing and saving a new file.
		photoName = PhotoUtils.createPhotoFileName();
		

		hideLayerToggle = (ToggleButton) findViewById(R.id.btnhidelayer);
		

		hideLayerToggle.setOnCheckedChangeListener(new ToggleControlsListener(this));
		

		// *** Layer list panel ***//
		

		// Set up the layer list UI
		layerList = (DragSortListView) findViewById(R.id.lv);
		// The adapter holds this activity; the add methods call notifyDataSetChanged on it as
		// layers are added or removed.
		layerAdapter = new LayerListAdapter(this, getBaseContext());
		layerList.setAdapter(layerAdapter);

		layerList.setDropListener(new OnItemMovedHandler(this));
		
		// Called last, after every view above has been found and wired.
		setupListeners();
	}
	
	public void setupLists()
	{
		
	}
	public void setupListeners()
	{}

	@Override
	public void onPause() {
		// Paired with the matching call in onResume; both pass this activity.
		Picasso.with(this).pauseTag(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		Picasso.with(this).resumeTag(this);
	}

	@Override
	protected void onDestroy() {
		// Drops the layer references before the activity is destroyed.
		editableViews.clear();
		selectedView = null;
		System.gc();
		super.onDestroy();
	}

	// ************************************ LOAD CONTENT ****************************** //
	/**
	 * Directs user to a gallery to select a photo from the phone.
	 * Request codes: 170 multi pick, 180 system picker, 190 crop picker.
	 **/
	public void pickFromFileClick(View v, boolean isCropped) {
		// The stored method chooses the picker: 180 is the system chooser and 190 the crop picker.
		// Any other value, including the default 170, opens the in-app multi-picker.
		int method = prefs.getInt2("KEY_METHOD_SELECTPHOTO",
				170);
		// Added to 190, so a cropped pick comes back as 191, which onActivityResult always sends
		// to ImageLoadTask2 with 1.
		int cropAdjust = 0;
		// A cropped pick always uses the crop picker and sends request code 191. Code 190 is sent
		// only when the stored method itself is 190.
		if (isCropped) {
			method = 190;
			cropAdjust = 1;
		}

		if (method == 180) {
			try {
				// Method 180 opens a GET_CONTENT chooser for any image, with the gallery's
				// ACTION_PICK added as an extra entry through EXTRA_INITIAL_INTENTS.
				Intent getImageFromAllAppsIntent = new Intent(
						Intent.ACTION_GET_CONTENT);

				getImageFromAllAppsIntent.setType("image/*");

				Intent getImageIntent= new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");

				Intent chooserIntent = Intent.createChooser(
						getImageFromAllAppsIntent, "Select a photo");

				chooserIntent.putExtra(
						Intent.EXTRA_INITIAL_INTENTS,
						new Intent[] { getImageIntent });
			
				startActivityForResult(chooserIntent,
						180);
			} catch (ActivityNotFoundException e) {
				Intent intent = new Intent(this, MultiPickActivity.class);
				intent.setAction("at.ACTION_PICK");
				// Asks for a single photo. The result comes back as the first entry of the
				// "all_path" extra.
				intent.putExtra("KEY_NUMBER_PHOTO", 1);
				startActivityForResult(intent, 170);

				// Storing 170 sends later picks straight to the in-app picker instead of retrying
				// the chooser.
				prefs.saveInt("KEY_METHOD_SELECTPHOTO", 170);
			} catch (java.lang.IllegalStateException e) {
				// Same fallback as when no activity can handle the chooser.
				Intent intent = new Intent(this, MultiPickActivity.class);
				intent.setAction("at.ACTION_PICK");
				intent.putExtra("KEY_NUMBER_PHOTO", 1);

				startActivityForResult(intent, 170);

				prefs.saveInt("KEY_METHOD_SELECTPHOTO", 170);
			}
		} else if (method == 190) {
			// The "crop", "output" and "outputFormat" extras ask the picking app to crop the image
			// and write it as a JPEG to the temp.jpg set up below.
			Intent intent = new Intent("android.intent.action.PICK",
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			intent.putExtra("crop", "true");
			// The old temp.jpg is removed and an empty one created so the crop picker writes to
			// that path. onActivityResult reads the result back from the same file for 190 and
			// 191. mkdir creates only the last directory level, and an IOException from
			// createNewFile still lets the intent go out.
			FileUtils.deleteFile(PhotoPaths.tempDirectory + "temp.jpg");
			File file = new File(PhotoPaths.tempDirectory);
			file.mkdir();
			file = new File(PhotoPaths.tempDirectory, "temp.jpg");
			try {
				file.createNewFile();
			} catch (IOException e) {

			}
			intent.putExtra("output", Uri.fromFile(file));
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);

			startActivityForResult(intent, 190 + cropAdjust);
		} else {
			// Also taken for any stored value other than 180 and 190.
			Intent intent = new Intent(this, MultiPickActivity.class);
			intent.setAction("at.ACTION_PICK");
			intent.putExtra("KEY_NUMBER_PHOTO", 1);
			startActivityForResult(intent, 170);
		}
	}

	/**
	 * A null bitmap only shows a toast. Otherwise the layer is built, selected, listed and added
	 * on top of the panel. A null pointer or out-of-memory error shows a toast, and any other
	 * exception is dropped without a message.
	 */
	public final void addBitmapLayer(Bitmap bitmap) {
		if (bitmap == null) {
			// Duration 1 is Toast.LENGTH_LONG.
			Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG)
					.show();
		} else {
			try {
				StickerView layer = new StickerView(this.getBaseContext());
				layer.setImageBitmap(bitmap);
				layer.setScaleType(ImageView.ScaleType.MATRIX);
				layer.setOnTouchListener(this);
				// The new layer's matrix starts from its stored scale factor and position.
				layer.getTransformMatrix().postScale(layer.getScaleFactor(), layer.getScaleFactor());
				layer.getTransformMatrix().postTranslate(layer.getPosX(), layer.getPosY());
				layer.setImageMatrix(layer.getTransformMatrix());
				// Layers are sized like the photo view so their coordinates line up with the
				// photo. Without a photo, -1 (MATCH_PARENT) fills the panel.
				if (photoView != null) {
					layer.setLayoutParams(new FrameLayout.LayoutParams(
							photoView.getWidth(), photoView.getHeight()));
				} else {
					layer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
				}

				// The new layer becomes the one that touch gestures act on.
				selectedView = layer;
				this.layerAdapter.notifyDataSetChanged();
				this.editableViews.add(layer);
				// Appended last, so the new layer draws above every existing one.
				this.panelContainer.addView(layer);
				// Marks the editor as edited, so Back asks before leaving.
				this.unmodified = false;
			} catch (NullPointerException e) {
				Toast.makeText(this.getBaseContext(), "NullPointerException",
						1).show();
			} catch (OutOfMemoryError e) {
				Toast.makeText(this.getBaseContext(),
						R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				;
			}

		}
	}

	/**
	 * Prepares the overlay: makes it visible, sizes it like the photo view, reads the uri's bounds
	 * and EXIF orientation, then resets transforms. With resetMatrix, the overlay is zeroed and
	 * selectedView's matrix is rebuilt. Without it, only the first call sets up the overlay's
	 * stored transform. A null uri only shows a toast.
	 */
	public final void loadPhotoIntoOverlay(Uri uri, boolean resetMatrix) {
		if (uri == null) {
			Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG)
					.show();
		} else {
			try {
				// A missing overlay is created and appended above the panel's current children.
				if (this.overlayView == null) {
					this.overlayView = new StickerView(this);
					this.overlayView.setOnTouchListener(this);
					this.panelContainer.addView(this.overlayView);
				}

				PhotoUtils.setVisibilityIfChanged(this.overlayView, View.VISIBLE);
				FrameLayout.LayoutParams layoutParams;
				// The overlay uses the photo view's measured size, so it covers the same area as
				// the photo.
				if (photoView != null) {
					layoutParams = new FrameLayout.LayoutParams(
							photoView.getMeasuredWidth(),
							photoView.getMeasuredHeight());
				} else {
					layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				}

				this.overlayView.setLayoutParams(layoutParams);
				this.overlayView.setScaleType(ImageView.ScaleType.MATRIX);
				ContentResolver contentResolver = this.getContentResolver();
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Only the bounds are decoded, so no pixel memory is allocated just to learn the
				// size.
				options.inJustDecodeBounds = true;
				InputStream stream = contentResolver.openInputStream(uri);
				BitmapFactory.decodeStream(stream, null, options);
				stream.close();
				int outHeight = options.outHeight;
				int outWidth = options.outWidth;
				// EXIF is read from uri.getPath() as a file path. If that path is not a readable
				// file, the constructor throws and the final catch skips everything below,
				// including the unmodified flag.
				int orientation = (new ExifInterface(uri.getPath())).getAttributeInt(
						"Orientation", 1);
				int rotation = PhotoUtils.getRotationDegrees(orientation);
				if (outWidth > outHeight && rotation != 90 && rotation != 270) {
					this.getResources().getDimensionPixelOffset(
							R.dimen.heightBottomBar);
				}

				// resetMatrix returns the overlay to identity and re-applies the selected layer's
				// stored transform.
				if (resetMatrix) {
					this.overlayView.setPosX(0.0F);
					this.overlayView.setPosY(0.0F);
					this.overlayView.setScaleFactor(1.0F);
					this.overlayView.setAngle(0.0F);
					this.overlayView.getTransformMatrix().reset();

					Drawable drawable = null;

					try {
						// With no selected layer this throws. drawable then stays null and the
						// re-apply below is skipped.
						drawable = this.selectedView.getDrawable();
					} catch (NullPointerException e) {
						// no selected layer to re-apply
					} catch (OutOfMemoryError e) {
						Toast.makeText(this.getBaseContext(),
								R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						// no selected layer to re-apply
					}

					if (drawable != null) {
						// The intrinsic size cancels out, so pivotX equals the scale factor
						// itself: 400 * 1.5 / 400 = 1.5. pivotY works the same way. The rotation
						// pivot is the centre of the scaled picture.
						float pivotX = (float) drawable.getIntrinsicWidth()
								* this.selectedView.getScaleFactor() / (float) drawable
									.getIntrinsicWidth();
						float pivotY = (float) drawable.getIntrinsicHeight()
								* this.selectedView.getScaleFactor() / (float) drawable
									.getIntrinsicHeight();
						// Order matters because each post call applies after the ones before it.
						// The layer is scaled about the origin, rotated about its centre, then
						// moved by the stored position minus the pivot.
						this.selectedView.getTransformMatrix().reset();
						this.selectedView.getTransformMatrix().postScale(
								this.selectedView.getScaleFactor(),
								this.selectedView.getScaleFactor());
						this.selectedView.getTransformMatrix().postRotate(
								this.selectedView.getAngle(), drawable.getIntrinsicWidth() * this.selectedView.getScaleFactor() / 2,
								drawable.getIntrinsicHeight() * this.selectedView.getScaleFactor() / 2);
						this.selectedView.getTransformMatrix().postTranslate(
								this.selectedView.getPosX()
										- pivotX,
								this.selectedView.getPosY()
										- pivotY);
						this.selectedView.setImageMatrix(this.selectedView
								.getTransformMatrix());
					}
				} else if (!this.matrixInitialized) {
					// The view first gets the overlay's current matrix. The stored transform is
					// then zeroed, and the translation uses the zeroed position, so it moves by
					// 0,0.
					this.overlayView.setImageMatrix(this.overlayView.getTransformMatrix());
					this.overlayView.setPosX(0.0F);
					this.overlayView.setPosY(0.0F);
					this.overlayView.setScaleFactor(1.0F);
					this.overlayView.setAngle(0.0F);
					this.matrixInitialized = true;
					this.overlayView.getTransformMatrix().postTranslate(
							this.overlayView.getPosX(),
							this.overlayView.getPosY());
				}

				// Reached whichever branch ran, so any call that does not throw counts as an edit.
				this.unmodified = false;
			} catch (NullPointerException e) {
				Toast.makeText(this.getBaseContext(), "NullPointerException",
						1).show();
			} catch (OutOfMemoryError e) {
				Toast.makeText(this.getBaseContext(),
						R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				;
			}

		}
	}

	/** Loads a photo into the photoview from a uri **/
	public final void loadPhotoIntoPhotoView(Uri uri) {
		// A null uri only shows a toast and leaves the current photo as it is.
		if (uri == null) {
			Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG)
					.show();
		} else {
			try {
				// Built on first use with WRAP_CONTENT (-2), so it takes the size of the resized
				// bitmap. It becomes a listed layer above the overlay.
				if (this.photoView == null) {
					this.photoView = new ScaleImageView(
							this.getBaseContext());
					this.photoView
							.setLayoutParams(new FrameLayout.LayoutParams(
									-2, -2));
					this.panelContainer.addView(this.photoView);
					this.editableViews.add(this.photoView);
					this.layerAdapter.notifyDataSetChanged();
				}
				// Clear any filter left from the previous photo
				photoView.setColorFilter(null);

				// INVISIBLE (4) hides the old photo while the new one loads but keeps its layout
				// slot. In this method only a file that cannot be read makes it visible again.
				PhotoUtils.setVisibilityIfChanged(this.photoView, View.INVISIBLE);
				
				// Only the bounds are read first, so the target size can be chosen before the full
				// decode.
				ContentResolver contentResolver = this.getContentResolver();
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				InputStream stream = contentResolver.openInputStream(uri);
				BitmapFactory.decodeStream(stream, null, options);
				stream.close();
				int outHeight = options.outHeight;
				int outWidth = options.outWidth;
				// The bounds decode consumed and closed the first stream, so EXIF is read from a
				// second one.
				stream = contentResolver.openInputStream(uri);
				int rotation = (new ExifInterface(stream)).getAttributeInt(
						"Orientation", 1);
				stream.close();
				// The degrees only choose the sizing branch below; this code applies no rotation
				// itself.
				rotation = PhotoUtils.getRotationDegrees(rotation);
				int targetHeight;
				int targetWidth;
				// Bounds are the stored pixel size before EXIF rotation. A landscape-stored photo
				// tagged 90 or 270 degrees is therefore sized as portrait, from the screen width.
				if (outWidth <= outHeight) {
					targetWidth = this.screenWidth;
					if (targetWidth >= 1440) {
						targetWidth = 1440;
					}
					// A portrait or square source takes the screen width, capped at 1440, as its
					// width, and the height follows the aspect ratio. A 3000x4000 photo on a
					// 1080-wide screen gives 1080x1440.
					targetHeight = (int) ((float) outHeight * ((float) targetWidth / (float) outWidth));
				} else if (rotation != 90 && rotation != 270) {
					// A landscape source shown unrotated takes the screen height minus the bottom
					// bar, capped at 1440. With a 1920 screen and a 150 px bar, 1770 caps to 1440,
					// and a 4000x3000 photo becomes 1920x1440.
					targetHeight = this.screenHeight - getResources().getDimensionPixelOffset(R.dimen.heightBottomBar);
					if (targetHeight >= 1440) {
						targetHeight = 1440;
					}
					targetWidth = (int) ((float) outWidth * ((float) targetHeight / (float) outHeight));
				} else {
					// A 4000x3000 photo tagged 90 on a 1080-wide screen gets height 1080 and width
					// 4000 * 1080 / 3000 = 1440, so the request is 1440x1080.
					targetHeight = this.screenWidth;
					if (targetHeight >= 1440) {
						targetHeight = 1440;
					}
					targetWidth = (int) ((float) outWidth * ((float) targetHeight / (float) outHeight));
				}

				// The progress dialog is up before the request starts; the request reports to
				// DelayedRefreshCallback, which is built with this activity.
				this.showProcessingDialog();
				// onlyScaleDown keeps a source that is smaller than the target at its own size,
				// and rotate(0) adds no rotation.
				Picasso.with(
						this.getBaseContext()).load(uri)
						.priority(Picasso.Priority.HIGH)
						.resize(targetWidth, targetHeight).rotate(0.0F).onlyScaleDown()
						.into(this.photoView, new DelayedRefreshCallback(this));
			} catch (NullPointerException e) {
				Toast.makeText(this.getBaseContext(), "NullPointerException",
						1).show();
			} catch (OutOfMemoryError e) {
				Toast.makeText(this.getBaseContext(),
						R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				// The file could not be read: the photo shown before comes back.
				PhotoUtils.setVisibilityIfChanged(this.photoView, View.VISIBLE);
				Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG)
						.show();
			}

		}
	}

	/** Add a new Sticker View or Image-based layer to the drawing area **/
	public final void addImageItemLayer(ImageSource source) {
		// The layer joins editableViews and the panel before its image loads. Both catch branches
		// remove it from both, so the two stay in step.
		StickerView layer = new StickerView(this.getBaseContext());

		try {
			layer.setScaleType(ImageView.ScaleType.MATRIX);
			layer.setOnTouchListener(this);
			// The matrix starts from the new layer's stored scale and position, as in
			// addBitmapLayer.
			layer.getTransformMatrix().postScale(layer.getScaleFactor(), layer.getScaleFactor());
			layer.getTransformMatrix().postTranslate(layer.getPosX(), layer.getPosY());
			layer.setImageMatrix(layer.getTransformMatrix());
			if (photoView != null) {
				layer.setLayoutParams(new FrameLayout.LayoutParams(photoView
						.getWidth(), photoView.getHeight()));
			} else {
				layer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			}

			editableViews.add(layer);
			panelContainer.addView(layer);

			// Loads the item's thumb URL to fit inside a thumbSize square without cropping;
			// StickerLoadCallback gets the layer and its source. Unlike addUrlLayer, this method
			// leaves unmodified as it is.
			Picasso
					.with(this.getBaseContext())
					.load(source.getThumbUrl())
					.priority(Picasso.Priority.HIGH)
					.placeholder(R.drawable.progress_animation2)
					.resize(thumbSize, thumbSize).centerInside()
					.into(layer, new StickerLoadCallback(this, layer, source));
			

		} catch (OutOfMemoryError e) {
			Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG)
					.show();
			this.editableViews.remove(layer);
			this.panelContainer.removeView(layer);
		} catch (Exception e) {
			Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG)
					.show();
			this.editableViews.remove(layer);
			this.panelContainer.removeView(layer);
		}

	}

	/** Add a new Image-Item layer by url to the drawing area **/
	public final void addUrlLayer(String url) {
		// Sets up the layer as addImageItemLayer does, but loads from a plain URL with no fade-in;
		// StickerAnimateSimpleCallback gets the layer.
		StickerView layer = new StickerView(this.getBaseContext());

		try {
			layer.setScaleType(ImageView.ScaleType.MATRIX);
			layer.setOnTouchListener(this);
			layer.getTransformMatrix().postScale(layer.getScaleFactor(), layer.getScaleFactor());
			layer.getTransformMatrix().postTranslate(layer.getPosX(), layer.getPosY());
			layer.setImageMatrix(layer.getTransformMatrix());
			if (photoView != null) {
				layer.setLayoutParams(new FrameLayout.LayoutParams(photoView
						.getWidth(), photoView.getHeight()));
			} else {
				layer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			}

			this.editableViews.add(layer);
			this.panelContainer.addView(layer);
			Picasso.with(
					this.getBaseContext())
					.load(url)
					.placeholder(R.drawable.progress_animation2)
					.noFade()
					.resize(thumbSize, thumbSize).centerInside()
					.into(layer, new StickerAnimateSimpleCallback(this, layer));

			// Only a request that starts without throwing marks the editor as modified.
			this.unmodified = false;
		} catch (OutOfMemoryError e) {
			// Removing the layer from both places keeps editableViews and the panel in step when
			// the request fails to start.
			Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG)
					.show();
			this.editableViews.remove(layer);
			this.panelContainer.removeView(layer);
		} catch (Exception e) {
			Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG)
					.show();
			this.editableViews.remove(layer);
			this.panelContainer.removeView(layer);
		}

	}

	/**
	 * Request codes: 170/171 multi pick, 180/181 system picker,
	 * 190/191 crop picker, 1000 camera.
	 **/
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 0 is RESULT_CANCELED and -1 is RESULT_OK. Any other result code is ignored.
		if (resultCode != 0) {
			if (resultCode == -1) {
				ImageLoadTask2 clickTask;
				String path;
				// Codes ending in 0 load a first photo and depend on photoReady. Codes ending in
				// 1, and 1000, always go through ImageLoadTask2 with 1.
				switch (requestCode) {
				case 170:
					if (data != null) {
						String[] all_path = data
								.getStringArrayExtra("all_path");

		                // An empty array leaves photoUri holding its previous value.
		                if (all_path.length > 0)
		                	photoUri = Uri.parse("file://" + all_path[0]);

						// Until photoReady is set, a picked photo goes through ImageLoadTask2 with
						// 0. After that it is loaded straight into the photo view.
						if (!photoReady) {
							ImageLoadTask2 loader = new ImageLoadTask2(this,
									0);
							loader.execute(new Integer[] { 0 });
						} else {
							if (photoUri != null)
								loadPhotoIntoPhotoView(photoUri);
						}
					}
					break;

				case 171:
					if (data != null) {
						String[] all_path = data
								.getStringArrayExtra("all_path");

		                if (all_path.length > 0)
		                	photoUri = Uri.parse("file://" + all_path[0]);
						// Always goes through ImageLoadTask2 with 1, whatever photoReady holds.
						clickTask = new ImageLoadTask2(this, 1);
		                clickTask.execute(new Integer[] { 0 });
					}
					break;

				case 180:

					if (data != null) {
						photoUri = data.getData();
						
						path = FileUtils.getPathFromUri(this, photoUri);
						if (path == null || path == "")
							path = new FileUtils().getImagePath(this, photoUri);

						photoUri = Uri.parse("file://" + path);
						if (!photoReady) {
							ImageLoadTask2 loader = new ImageLoadTask2(this,
									0);
							loader.execute(new Integer[] { 0 });
						} else {
							if (photoUri != null)
								loadPhotoIntoPhotoView(photoUri);
						}
					} else
						Toast.makeText(this.getBaseContext(),
								"Cannot use this image, Please try agian.", Toast.LENGTH_LONG)
								.show();
					break;

				case 181:
					if (data != null) {
						photoUri = data.getData();
					} else {
						Toast.makeText(this.getBaseContext(),
								"Cannot use this image, Please try agian.", Toast.LENGTH_LONG)
								.show();
					}
					// This runs even when data is null, using whatever photoUri already holds.
					ImageLoadTask2 pickTask = new ImageLoadTask2(
							this, 1);
					pickTask.execute(new Integer[] { 0 });
					break;

				case 190:
					// The crop result is used only when external storage reports "mounted".
					// Otherwise it is dropped without a message.
					if (Environment.getExternalStorageState()
							.equals("mounted")) {
						// Reads back the temp.jpg that pickFromFileClick pointed the crop intent
						// at.
						photoUri = Uri.fromFile(new File(
								PhotoPaths.tempDirectory + "temp.jpg"));
						if (!photoReady) {
							ImageLoadTask2 cropTask = new ImageLoadTask2(
									this, 0);
							cropTask.execute(new Integer[] { 0 });
						} else {
							if (photoUri != null)
								loadPhotoIntoPhotoView(photoUri);
						}
					}
					break;

				case 191:
					if (Environment.getExternalStorageState()
							.equals("mounted")) {
						photoUri = Uri.fromFile(new File(
								PhotoPaths.tempDirectory + "temp.jpg"));
						ImageLoadTask2 loader = new ImageLoadTask2(
								this, 1);
						loader.execute(new Integer[] { 0 });
					}
					break;

				case 1000:
					// The camera writes to the photoUri that was set just before it was launched
					// for permission request 4.
					ImageLoadTask2 loader = new ImageLoadTask2(this,
							1);
					loader.execute(new Integer[] { 0 });
				}
			}

		}
	}

	/**
	 * The touched view is never read. A touch on the overlay or on any layer runs the detectors
	 * and redraws selectedView, whichever layer was hit.
	 */
	@Override
	@SuppressLint("NewApi")
	public boolean onTouch(View view, MotionEvent event) {
		try {
			// All three detectors see every event. The matrix below is rebuilt from whatever the
			// selected layer holds after they run.
			this.scaleDetector.onTouchEvent(event);
			this.moveDetector.onTouchEvent(event);
			this.rotateDetector.onTouchEvent(event);
			if (this.selectedView != null) {
				Drawable drawable = this.selectedView.getDrawable();
				if (drawable != null) {
					// The matrix is rebuilt from scratch on every event from the layer's stored
					// scale, angle and position, so nothing accumulates between events.
					float pivotX = (float) drawable.getIntrinsicWidth()
							* this.selectedView.getScaleFactor()
							/ (float) drawable.getIntrinsicWidth();
					float pivotY = (float) drawable.getIntrinsicHeight()
							* this.selectedView.getScaleFactor()
							/ (float) drawable.getIntrinsicHeight();
					// At scale 2 with a 300x200 drawable, the matrix scales by 2, rotates about
					// (300, 200), then translates by (posX - 2, posY - 2).
					this.selectedView.getTransformMatrix().reset();
					this.selectedView.getTransformMatrix().postScale(
							this.selectedView.getScaleFactor(),
							this.selectedView.getScaleFactor());
					this.selectedView.getTransformMatrix().postRotate(
							this.selectedView.getAngle(), drawable.getIntrinsicWidth() * this.selectedView.getScaleFactor() / 2,
							drawable.getIntrinsicHeight() * this.selectedView.getScaleFactor() / 2);
					this.selectedView.getTransformMatrix().postTranslate(
							this.selectedView.getPosX() - pivotX,
							this.selectedView.getPosY() - pivotY);
					this.selectedView.setImageMatrix(this.selectedView.getTransformMatrix());
					// A touch counts as an edit only when selectedView has a drawable.
					this.unmodified = false;
				}
			}

			// getAction() keeps the pointer-index bits, so only down (0), up (1) and move (2)
			// match. Secondary-pointer events fall through and return false.
			switch (event.getAction()) {
			case 0:
				// setAlpha needs API 11. While a finger is down, every layer except the selected
				// one is dimmed to half.
				if (Build.VERSION.SDK_INT >= 11) {
					Iterator iterator = this.editableViews.iterator();

					while (iterator.hasNext()) {
						View layer = (View) iterator.next();
						if (layer != this.selectedView) {
							layer.setAlpha(0.5F);
						}
					}
				}

				
				// While the toggle is checked the layer list is left alone. Otherwise the list and
				// the toggle are GONE (8) during the touch and restored on release.
				if (!hideLayerToggle.isChecked()) {
					PhotoUtils.setVisibilityIfChanged(layerList, View.GONE);
					PhotoUtils.setVisibilityIfChanged(hideLayerToggle, View.GONE);
				}
				
				PhotoUtils.setVisibilityIfChanged(saveButton, View.GONE);
				PhotoUtils.setVisibilityIfChanged(pickFileButton, View.GONE);


				// Returning true on down keeps the following move and up events coming to this
				// listener.
				return true;
			case 1:
				if (Build.VERSION.SDK_INT >= 11) {
					Iterator iterator = this.editableViews.iterator();

					while (iterator.hasNext()) {
						View layer = (View) iterator.next();
						layer.setAlpha(1.0F);
					}
				}

				if (!hideLayerToggle.isChecked()) {
					PhotoUtils.setVisibilityIfChanged(layerList, View.VISIBLE);
					PhotoUtils.setVisibilityIfChanged(hideLayerToggle, View.VISIBLE);
				}
				
				PhotoUtils.setVisibilityIfChanged(saveButton, View.VISIBLE);
				PhotoUtils.setVisibilityIfChanged(pickFileButton, View.VISIBLE);

				return true;
			case 2:

				// Moves are consumed here; the matrix was already updated above.
				return true;
			}
		} catch (Exception e) {

			;
		}

		// Also reached after any exception above, which is swallowed.
		return false;
	}

	/** Handles the save button **/
	@Override
	public void onClick(View view) {
		if (!view.equals(this.saveButton))
			return;

		// photoName is created once in onCreate. Any save after the first in the same session
		// finds the file and asks whether to replace it or save to a new photo.
		if (FileUtils.fileExists(PhotoPaths
				.getFolderPath(this.getBaseContext()) + this.photoName)) {
			// The choice between replacing the file and saving a new photo goes to
			// MainDialogCallback, which is built with this activity.
			ConfirmDialog2 dialog = new ConfirmDialog2(this, new MainDialogCallback(this));
			dialog.setContentResId(R.string.ConfirmSave2);
			dialog.setTitle(-1);
			dialog.setCloseVisible(false);
			dialog.setPositiveResId(R.string.Replace);
			dialog.setNegativeResId(R.string.Savetonewphoto);
			dialog.show();
		} else {
			// The first save in a session goes straight to the permission check.
			this.saveOrRequestPermission();
		}
	}

	/** Called when the photo editor's BACK button is clicked. **/
	public void onBackClick(View view) {
		// With no edits the editor closes without asking.
		if (this.unmodified) {
			finish();
		} else {
			// The choice between keeping on editing and leaving goes to ExitDialogListener2.
			ConfirmDialog2 dialog = new ConfirmDialog2(this, new ExitDialogListener2(this));
			dialog.setContentResId(R.string.ConfirmSave3);
			dialog.setTitle(-1);
			dialog.setCloseVisible(false);
			dialog.setPositiveResId(R.string.Keepediting);
			dialog.setNegativeResId(R.string.Leaveeditor);
			dialog.show();
		}
	}

	


	
	

	/** Show a dialog for when we are busy processing images **/
	public final void showProcessingDialog() {
		// A BadTokenException from show() is ignored and no dialog appears.
		try {
			// Built once and reused; the message is set again on every call.
			if (this.progressDialog == null) {
				this.progressDialog = new ProgressMessageDialog(this);
			}

			this.progressDialog.setMessage(R.string.Processing);
			this.progressDialog.show();
		} catch (NullPointerException e) {
			;
		} catch (WindowManager.BadTokenException e) {

		}

	}

	@SuppressLint("NewApi")
	public final void saveOrRequestPermission() {
		// Below API 23 the write permission is granted at install, so no runtime check is made.
		if (Build.VERSION.SDK_INT < 23) {
			new SaveImageTask2(this).execute(new Integer[] { 0 });
		} else {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				new SaveImageTask2(this).execute(new Integer[] { 0 });
			} else {
				// Request code 1 lets onRequestPermissionsResult resume the save once the
				// permission is granted.
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
			}
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	        // If request is cancelled, the result arrays are empty.
	        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
	        // Request codes: 1 resumes a save, 2 a plain pick, 3 a cropped pick, and 4 opens the
	        // camera. A denied or cancelled request does nothing.
	        if (requestCode == 1 && granted) {
	        	new SaveImageTask2(this).execute(new Integer[] { 0 });
	        }
	        if (requestCode == 2 && granted) {
	        	pickFromFileClick(null, false);
	        }
	        if (requestCode == 3 && granted) {
	        	pickFromFileClick(null, true);
	        }
	        if (requestCode == 4 && granted) {
	        	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				// Creates the Android/temp folder under external storage so the camera has a place
				// to write temp.jpg.
				File parentDir = new File(Environment.getExternalStorageDirectory().toString()
						+ "/Android/");
				parentDir.mkdirs();
				parentDir = new File(Environment.getExternalStorageDirectory().toString()
						+ "/Android/temp/");
				parentDir.mkdirs();

				// Same file as PhotoPaths.tempDirectory + "temp.jpg", so the camera and the crop
				// picker overwrite each other's output.
				photoUri = Uri.fromFile(new File(
						Environment.getExternalStorageDirectory(),
						"Android/temp/temp.jpg"));
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				try {
					// Case 1000 of onActivityResult never reads the returned data; the result is
					// taken from photoUri.
					intent.putExtra("return-data", true);

					startActivityForResult(intent,
							1000);
				} catch (ActivityNotFoundException e) {

					// Without a camera app the failure is only logged.
					e.printStackTrace();
				}
	        }
	}

	/**
	 * @return the bitmap of the entire drawing panel with all of its layers
	 **/
	public final Bitmap captureMainPanelBitmap() {
		// Looked up again when null, so a capture still finds the panel if the field was never
		// set.
		if (this.mainPanel == null) {
			this.mainPanel = (FrameLayout) this.findViewById(R.id.mainpanelc);
		}
		Bitmap bitmap = null;

		FrameLayout panel;
		try {
			// First attempt: draw the panel into a new ARGB_8888 bitmap. At 4 bytes per pixel,
			// 1080x1440 takes about 6.2 MB. A zero width or height makes createBitmap throw, which
			// lands in the catches and leaves bitmap null.
			bitmap = Bitmap.createBitmap(mainPanel.getWidth(), mainPanel.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			mainPanel.draw(canvas);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (bitmap == null) {
			try {
				panel = this.mainPanel;
				// If getDrawingCache gives null, createBitmap throws and the catch leaves bitmap
				// null for the last attempt.
				panel.setDrawingCacheEnabled(true);
				// 1048576 is View.DRAWING_CACHE_QUALITY_HIGH.
				panel.setDrawingCacheQuality(1048576);

				// The bitmap is built from the cache before it is disabled, because disabling
				// discards the cache.
				bitmap = Bitmap.createBitmap(panel.getDrawingCache());
				panel.setDrawingCacheEnabled(false);
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (bitmap != null) {
			return bitmap;
		} else {
			try {
				int width;
				int height;
				if (this.photoView != null) {
					width = this.photoView.getWidth();
					height = this.photoView.getHeight();
				} else {
					width = this.mainPanel.getMeasuredWidth();
					height = this.mainPanel.getMeasuredHeight();
				}

				// Last attempt: take the size from the photo view, or the panel's measured size,
				// lay the panel out at the origin with that size and draw it. Returns null if all
				// three attempts fail.
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				panel = this.mainPanel;
				Canvas canvas = new Canvas(bitmap);
				// Lays out the live panel itself, not a copy.
				panel.layout(0, 0, width, height);
				panel.draw(canvas);
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return bitmap;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 switch (keyCode) {
		    case KeyEvent.KEYCODE_BACK:
			    // Back first returns the bottom area from its second page to the first. Only from
			    // the first page does it go through onBackClick. Both paths consume the key.
			    if (bottomSwitcher.getDisplayedIndex() == 1) {
			    	bottomSwitcher.showIndex(0);
			    	objectList.setEnabled(false);
					PhotoUtils.setVisibilityIfChanged(seekBar, View.GONE);
			        return true;
			    } else {
			    	onBackClick(null);
			    	return true;
			    }
		    }
		    // Every other key goes to the default handling.
		    return super.onKeyDown(keyCode, event);
	}
	
	/** Loads the image item into the photo view, from the assets when it is local, else from its URL */
	public final void loadImageItem(ImageSource source, boolean animate) {
		if (photoView == null) {
			photoView = new ScaleImageView(this.getBaseContext());
			photoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
			panelContainer.addView(photoView);
			// Add the new view to the layers
			editableViews.add(photoView);
			layerAdapter.notifyDataSetChanged();
		}

		try {
			if (source.isLocal()) {
				String assetPath = source.getThumbUrl();
				String assetUrl = source.getThumbUrl();
				if (!assetUrl.contains("android_asset")) {
					assetUrl = "file:///android_asset/" + source.getThumbUrl();
				}

				DisplayMetrics metrics = new DisplayMetrics();
				this.getWindowManager().getDefaultDisplay()
						.getMetrics(metrics);

				AssetManager assets = this.getAssets();
				// Stays null when the asset cannot be opened, which skips the bounds read below.
				InputStream stream = null;

				try {
					Log.e("", assetPath);
					stream = assets.open(assetPath.replace("file:///android_asset/",
							""));
				} catch (IOException e) {
					;
				}

				// This size is used when the asset cannot be opened.
				int imageWidth = 622;
				int imageHeight = 800;
				int targetWidth = metrics.widthPixels;
				if (stream != null) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(stream, null, options);
					try {
						stream.close();
					} catch (IOException e) {
						;
					}
					// No upscaling: the target width is the screen width unless the image is
					// narrower. A 622x800 asset stays 622x800 on a 1080 screen and becomes 480x617
					// on a 480 screen.
					if (metrics.widthPixels > options.outWidth) {
						targetWidth = options.outWidth;
					}

					imageHeight = options.outHeight;
					imageWidth = options.outWidth;
					Log.e("", imageWidth + " - " + imageHeight);
				}

				// When the asset could not be opened, the 622x800 defaults on a 1080-wide screen
				// give 1080 x (800 * 1080 / 622) = 1080x1389.
				int targetHeight = (int) ((float) imageHeight * ((float) targetWidth / (float) imageWidth));
				Log.e("", targetWidth + " - " + targetHeight);

				// Loads with no fade, shows the error drawable when Picasso cannot load, and
				// passes false to AnimateOutListener.
				Picasso
						.with(this.getBaseContext())
						.load(assetUrl).noFade().error(R.drawable.bgimgloaderor)
						.resize(targetWidth, targetHeight)
						.into(this.photoView, new AnimateOutListener(this, false));
			} else {
				this.currentSeed = this.randomSeed;
				// Remote images go through the universal image loader with displayOptions;
				// ImageLoadListener gets the source, and ProgressUpdateListener follows the
				// download progress.
				ImageLoader.getInstance().displayImage(source.getThumbUrl(), this.photoView, this.displayOptions,
						new ImageLoadListener(this, source, false),
						new ProgressUpdateListener(this));
			}
		} catch (NullPointerException e) {
			// A null pointer leaves the photo view in place and only shows a toast.
			Toast.makeText(this.getBaseContext(),
					"Sorry! Please try again or restart program.", Toast.LENGTH_LONG).show();
		} catch (OutOfMemoryError e) {
			// The photo view is removed from the layer list and the panel and set to null, so the
			// next call builds a fresh one.
			if (this.photoView != null) {
				this.editableViews.remove(this.photoView);
				this.panelContainer.removeView(this.photoView);
			}

			this.photoView = null;
			this.layerAdapter.notifyDataSetChanged();
			Toast.makeText(this.getBaseContext(),
					R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			PhotoUtils.setVisibilityIfChanged(loader, View.GONE);
		}

	}
	
	/**
	 * Checks the storage permission first from API 23; request code 2 resumes the pick in
	 * onRequestPermissionsResult once the permission is granted.
	 */
	public void pickFromFileClick(View v) {
		if (Build.VERSION.SDK_INT < 23) {
			pickFromFileClick(null, false);
		} else {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				pickFromFileClick(null, false);
			} else {
				// Code 2 resumes a plain pick after the grant; pickCroppedPhoto uses 3.
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
			}
		}
	}
	
	/**
	 * Runs the same permission check for a cropped pick, which is resumed with code 3.
	 */
	public final void pickCroppedPhoto() {
		if (Build.VERSION.SDK_INT < 23) {
			pickFromFileClick(null, true);
		} else {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				pickFromFileClick(null, true);
			} else {
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 3);
			}
		}
	}

	/**
	 * Opens the item list of an enabled tool. The sticker dialog is built once and reused; its
	 * picks go to EditorCallbacks2. The tool's own callback, if any, runs afterwards.
	 */
	public final void showVideoReward(ToolMenu item, View view) {
		if (optionsDialog == null) {
			optionsDialog = new StickerDialog(this, new EditorCallbacks2(this));
		}
		// show() first, because setList needs the grid that onCreate builds.
		optionsDialog.show();
		optionsDialog.setList(item.getName(), item);
		if (item.getCallback() != null) {
			item.getCallback().onSelected(item);
		}
	}
}
