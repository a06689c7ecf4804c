/*
 * Photo picker screen that lists device images in a grid and lets the user select up to maxCount
 * of them, with each choice shown in a preview strip. onCreate reads the limit and message from
 * the intent, starts the gallery query once storage read permission is available, and wires the
 * grid, flipper, folder button and OK button. Listener classes in the package hold this activity
 * and work directly on its package-private fields such as galleryAdapter, selectedPhotos,
 * previewLayout, flipperAnimator and maxCount. The flipper shows page 0 while nothing is chosen
 * and page 1 once a photo is selected.
 */
package com.landevo.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.e.FolderPopup;
import com.landevo.funstion.ViewFlipperAnimator;
import com.landevo.model.Album;
import com.landevo.model.ButtonInfo;
import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MultiChoiceActivity extends Activity {
    /**
     * Limit used when the extras exist but lack KEY_NUMBER_PHOTO.
     */
    private static int defaultCount = 3;
    /**
     * Static, so the value from the most recent launch stays visible to other classes and to later
     * instances.
     */
    public static boolean fixMax;
    private String photoMessage;
    GridView gridView;
    LinearLayout previewLayout;
    GalleryAdapter2 galleryAdapter;
    private Button okButton;
    private TextView messageView;
    private TextView noMediaView;
    ViewFlipperAnimator flipperAnimator;
    /**
     * The value 20 acts as the no-fixed-limit case: the message text and updateNextButton leave
     * the count out when maxCount is 20.
     */
    int maxCount = 3;
    FolderPopup menu = null;
    ArrayList<Album> allPhotos = new ArrayList();
    /**
     * Raw list that is handed to the adapter in onCreate; replaceItems copies its contents.
     */
    ArrayList loadedPhotos = new ArrayList();
    ArrayList<ButtonInfo> selectedPhotos = new ArrayList();
    private String action;
    private AdapterView.OnItemClickListener itemClickListener;
    Button categoryButton;
    Button randomButton;

    public MultiChoiceActivity() {
        this.itemClickListener = new GalleryItemClickListener(this);
        new GalleryResultListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.multichoice_activity);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Intent extras without the key give defaultCount (3); no extras at all give 20.
            this.maxCount = extras.getInt("KEY_NUMBER_PHOTO", defaultCount);
            this.photoMessage = extras.getString("KEY_NUMBER_STR_PHOTO");
            System.out.println(">>>>>>>>>>========>>>>>" + defaultCount);
            fixMax = extras.getBoolean("KEY_FIXMAX");
        } else {
            this.maxCount = 20;
        }
        this.action = getIntent().getAction();
        // finish() does not stop the rest of onCreate, so the layout lookups below still run.
        if (this.action == null) {
            finish();
        }
        // Runtime permission is needed only from API 23. Result 0 is PERMISSION_GRANTED, and
        // request code 1 is matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < 23) {
            loadGallery();
        } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
            loadGallery();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
        // Style 0 selects the left/right slide animation pairs.
        this.flipperAnimator = new ViewFlipperAnimator(this, R.id.viewFlipper2, 0);
        this.gridView = (GridView) findViewById(R.id.gridGallery);
        this.previewLayout = (LinearLayout) findViewById(R.id.llPreview);
        this.messageView = (TextView) findViewById(R.id.tvwMess);
        if (this.messageView != null) {
            if (this.photoMessage != null) {
                this.messageView.setText(this.photoMessage);
            } else if (this.maxCount != 20) {
                Resources res = getResources();
                // The count is padded with spaces before being formatted into the message, so
                // maxCount 5 inserts " 5 ".
                this.messageView.setText(String.format(res.getString(R.string.choicephotomes), new Object[]{" " + this.maxCount + " "}));
            }
        }
        this.categoryButton = (Button) findViewById(R.id.category_btn);
        this.categoryButton.setText(R.string.folder_all);
        this.categoryButton.setOnClickListener(new CategoryClickListener(this));
        this.randomButton = (Button) findViewById(R.id.btnRandom);
        new Handler();
        this.gridView.setOnScrollListener(new GalleryScrollListener(this));
        this.gridView.setOnItemLongClickListener(new GalleryLongClickListener(this));
        // The adapter is built on the application context and only if none exists yet.
        if (this.galleryAdapter == null) {
            this.galleryAdapter = new GalleryAdapter2(getApplicationContext());
        }
        if (this.loadedPhotos != null) {
            this.galleryAdapter.replaceItems(this.loadedPhotos);
        }
        this.flipperAnimator.getFlipper().setVisibility(View.VISIBLE);
        this.gridView.setOnItemClickListener(this.itemClickListener);
        // Multi-select must be on before grid rows are inflated, because the holder sets the
        // mark's visibility only at inflation.
        this.galleryAdapter.enableMultiSelect(true);
        this.noMediaView = (TextView) findViewById(R.id.tvwNoMedia);
        this.okButton = (Button) findViewById(R.id.btnGalleryOk);
        this.okButton.setOnClickListener(new OkClickListener(this));
        // updateEmptyView reads galleryAdapter and noMediaView, so it has to run after both are
        // assigned.
        updateEmptyView();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 1 loads the gallery; a denial leaves nothing loaded.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            loadGallery();
        }
    }

    private void loadGallery() {
        GalleryQueryTask galleryQueryTask = new GalleryQueryTask(this);
        Integer[] numArr = new Integer[1];
        numArr[0] = Integer.valueOf(0);
        // The task receives a single Integer argument, 0.
        galleryQueryTask.execute(numArr);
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

    @Override
    protected void onDestroy() {
        // Starts from the view with id root, which must exist in the layout.
        recycleViews(findViewById(R.id.root));
        System.gc();
        super.onDestroy();
    }

    /**
     * Works depth-first: it clears each background drawable's callback and then empties every
     * ViewGroup. AdapterView subtrees are skipped because AdapterView does not support
     * removeAllViews.
     */
    private void recycleViews(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (!(view instanceof AdapterView)) {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    recycleViews(viewGroup.getChildAt(i));
                }
                viewGroup.removeAllViews();
            }
        }
    }

    public void showMenu(View anchor) {
        // Does nothing until menu has been assigned.
        if (this.menu != null) {
            this.menu.showAt(anchor);
        }
    }

    /**
     * Builds one preview tile for a newly selected image. The bitmap is loaded at the bottom bar
     * height with high priority, and the tile's delete button, click and long-click listeners are
     * wired to the item and its grid position.
     */
    public final void addPreview(View v, ButtonInfo selectedImg, int pos) {
        final ButtonInfo result = selectedImg;
        final int position = pos;
        final View selectedView = v;
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.multichoice_item_preview, null);
        ImageView imgPreviewQueue = (ImageView) view.findViewById(R.id.img);
        Button btnDel = (Button) view.findViewById(R.id.btnDelete);
        int sizeInPixel = getResources().getDimensionPixelOffset(R.dimen.heightBottomBar);
        if (imgPreviewQueue != null) {
            Picasso.with(this).load("file://" + result.getUrl())
                    .placeholder(R.color.grey2).priority(Picasso.Priority.HIGH)
                    .resize(sizeInPixel, sizeInPixel).centerCrop().into(imgPreviewQueue);
        }
        btnDel.setOnClickListener(new RemoveItemListener(this, view, result, selectedView, position));
        // The tile is stored on the item so that deselecting it in the grid can later remove
        // exactly this view from previewLayout.
        if (!(result == null || view == null)) {
            result.setView(view);
            this.previewLayout.addView(view);
        }
        imgPreviewQueue.setOnLongClickListener(new ItemLongClickListener(this, result, position));
        imgPreviewQueue.setOnClickListener(new ItemClickListener(this, result, position));
        // The scroll is posted 100 ms later, so it runs after this method has returned and the new
        // tile has been added.
        new Handler().postDelayed(new ScrollToEndTask(this), 100);
    }

    public void onPhotoAction(ButtonInfo buttonInfo, int position) {
    }

    public final void updateNextButton() {
        if (this.maxCount != 20) {
            // Example: two photos chosen with maxCount 5 show "NEXT", then "[2/5]" on a second
            // line.
            this.okButton.setText("NEXT\n[" + this.selectedPhotos.size() + "/" + this.maxCount + "]");
        } else {
            this.okButton.setText("NEXT");
        }
    }

    final void updateEmptyView() {
        if (this.galleryAdapter.isEmpty()) {
            this.noMediaView.setVisibility(View.VISIBLE);
        } else {
            this.noMediaView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns total distinct random integers in the range [0, max), redrawing any value already
     * taken; for example total 3 and max 10 might give [7, 2, 9]. total must not exceed max or the
     * redraw loop never ends, and max must be positive for nextInt.
     */
    public static List randomIndices(int total, int max) {
        List idx = new ArrayList();
        Random rnd = new Random();
        for (int i = 0; i < total; i++) {
            int n;
            do {
                n = rnd.nextInt(max);
            } while (idx.contains(Integer.valueOf(n)));
            idx.add(Integer.valueOf(n));
        }
        return idx;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without calling setResult, so the caller receives
        // RESULT_CANCELED.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return true;
    }

    static void setRandomClickListener(MultiChoiceActivity activity, List list) {
        activity.randomButton.setOnClickListener(new RandomSelectListener(activity, list));
    }
}
