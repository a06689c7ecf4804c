/*
 * Runs the app's start screen, which applies the saved language, shows ads and fills a grid of
 * promoted apps from a remote JSON catalogue. onCreate sets the locale before inflating the
 * layout, starts ad loading and, when a network is present, requests the catalogue. parseProducts
 * sorts the catalogue into the static lists, and populateAdGrid then rebuilds the grid from those
 * lists. The photo buttons launch one of three pickers. Each picker's request code is its method
 * number plus 0 for the editor or 1 for blur, and onActivityResult uses that code to choose the
 * next screen. photoUri carries the picked image from a result to the screen that is started.
 */
package com.landevo.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.ads.AdManager;
import com.landevo.appconfig.AdLoader;
import com.landevo.appconfig.AppConfig;
import com.landevo.appconfig.ConfigStore;
import com.landevo.config.PhotoPaths;
import com.landevo.dialog.RateDialog;
import com.landevo.funstion.ActivityStyler;
import com.landevo.funstion.EditorLauncher;
import com.landevo.funstion.FileUtils;
import com.landevo.funstion.PhotoUtils;
import com.landevo.funstion.PreferencesHelper;
import com.landevo.model.FrameInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import it.sephiroth.android.library.picasso.Picasso;

import lib.async.task.AsyncTaskBase;
import lib.async.task.TaskListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NE_MainActivity extends Activity {
    /**
     * Replaced by a new Handler at the end of every onCreate, so it stays null until the first
     * instance has been created.
     */
    public static Handler handler;
    /**
     * Built in onCreate with the app icon for empty, failed and loading images and with both
     * memory and disk caching, so it is null before the first onCreate.
     */
    public static DisplayImageOptions imageOptions;

    private ImageLoader imageLoader;
    // -Dlandevo.server=<address> points the catalogue at a stand-in server (stubs/server) instead of its host
    public static String imageBaseUrl = System.getProperty("landevo.server", "https://catalog.example") + "/apps/image/";
    /**
     * Uses the same property and default as imageBaseUrl, so a single setting redirects both the
     * image folder and the product list.
     */
    private static String productsUrl = System.getProperty("landevo.server", "https://catalog.example") + "/apps/get_all_products.php";
    /**
     * productNames, appNames and productUrls are parallel lists rebuilt together by
     * populateAdGrid, so index j in each describes the same catalogue entry.
     */
    public static ArrayList productNames = new ArrayList();
    public static ArrayList appNames = new ArrayList();
    public static ArrayList productUrls = new ArrayList();
    /**
     * The four bucket lists are static, so every instance shares them, and parseProducts clears
     * all of them before each parse.
     */
    static ArrayList type0Items = new ArrayList();
    static ArrayList featuredItems = new ArrayList();
    static ArrayList productItems = new ArrayList();
    static ArrayList type2Items = new ArrayList();
    /**
     * Holds the products array from the last catalogue response whose success field was 1.
     */
    JSONArray products = null;

    /**
     * Set by the camera, picker and permission paths and read when the next screen is started, so
     * it may still hold an earlier pick.
     */
    private Uri photoUri;
    private PreferencesHelper prefs;

    /**
     * Runs when the object is constructed, before onCreate, so no layout or preference is
     * available to it yet.
     */
    public NE_MainActivity() {
        // constructed only for its side effects
        new AppStartup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActionBar().hide();
        ActivityStyler.apply(this);
        // The saved language wins, and the device language is the fallback when none is stored.
        String language = new PreferencesHelper(this).getString2(PhotoPaths.keyLanguage,
                Locale.getDefault().getLanguage());
        // "pt" is widened to Brazilian Portuguese, and every other code becomes a language-only
        // locale, for example "de" gives Locale("de").
        Locale locale = language.equals("pt") ? new Locale("pt", "BR") : new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Applied before setContentView so that the layout is inflated with strings for the chosen
        // language. The Configuration is fresh, so only its locale is set.
        getResources().updateConfiguration(config, null);

        int color = ContextCompat.getColor(getBaseContext(),
                R.color.menubar);
        ActivityStyler.setStatusBarColor(this, color);
        setContentView(R.layout.activity_main);
        // The interstitial is requested and then a show is asked for at once, in that order, using
        // the ad unit id from resources.
        AdHelper.loadInterstitial(getResources().getString(R.string.inter_ad), this);
        AdHelper.showInterstitial(this);
        AdManager.init(this);
        prefs = new PreferencesHelper(this);
        // While the flag is false, each launch adds one to the counter. A launch that reads 30
        // sets the flag back to true and stores 1. For example, stored values run 1..30, and the
        // 31st launch turns the flag on. While the flag is true this block does nothing.
        boolean dialogVideoAd = prefs.getBoolean2("KEY_DIALOGVIDEOAD", true);
        if (!dialogVideoAd) {
            int dialogVideoCount = prefs.getInt2("KEY_DIALOGVIDEOAD_COUNT", 0);
            if (dialogVideoCount >= 30) {
                prefs.saveBoolean("KEY_DIALOGVIDEOAD", true);
                dialogVideoCount = 0;
            }
            prefs.saveInt("KEY_DIALOGVIDEOAD_COUNT", dialogVideoCount + 1);
        }
        Button buttonsetting = (Button) findViewById(R.id.more_setting);
        LinearLayout lsettings = (LinearLayout) findViewById(R.id.Lsettings);
        // The settings row and the settings button get separate listener types, each built around
        // this activity.
        lsettings.setOnClickListener((new TextDialogClickListener(this)));
        buttonsetting.setOnClickListener((new TextDialogClickListenerAlt(this)));
        // Runs the ad config loader on the shared executor with a single empty string argument,
        // and MainAdListener receives its outcome.
        new AdLoader(this, new MainAdListener(this), new TaskListener(5000L, 5000L))
                .execute(AsyncTaskBase.getExecutor(), new String[]{
                        ""});

        imageLoader = ImageLoader.getInstance();
        // The singleton is initialised with default settings from this context on every onCreate.
        imageLoader.init(new ImageLoaderConfiguration.Builder(this).build());
        NE_MainActivity.imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.appicon)
                .showImageOnFail(R.drawable.appicon).showImageOnLoading(R.drawable.appicon).cacheInMemory(true).cacheOnDisk(true)
                .build();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The screen width in pixels is stored in AdHelper.adCounter.
        AdHelper.adCounter = dm.widthPixels;
        int hei = dm.heightPixels;
        LinearLayout morapps = (LinearLayout) findViewById(R.id.more);
        // The more-apps section is shown and the catalogue is fetched only when a network is
        // present. Otherwise the section is hidden and no request is made.
        if (isNetworkAvailable()) {
            morapps.setVisibility(View.VISIBLE);
            // The response goes to StringResultListener and errors go to EmptyCallbackListener,
            // and both are built around this activity.
            StringRequest req = new StringRequest(
                    productsUrl, new StringResultListener(this), new
                    EmptyCallbackListener(this));
            android.support.c.a.Helpers.newRequestQueue(this, null).add(req);
        } else {
            morapps.setVisibility(View.GONE);
        }
        handler = new Handler(new ExitMessageHandler(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();

        // Below Android M the storage permission is granted at install, so the folder is always
        // created. From M on, it is created only once the permission is granted. Request code 4 in
        // onRequestPermissionsResult also creates it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            createAppFolder();
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                createAppFolder();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void onMaketClick(View v) {
        startActivity(new Intent(this, NE_StoreActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Removes the crop output that pick method 190 writes, so it does not survive the
        // activity.
        FileUtils.deleteFile(PhotoPaths.tempDirectory + "temp.jpg");
        super.onDestroy();
    }

    /**
     * Looks up the slot's image, title and container, and makes the container and the shared title
     * visible. A catalogue item loads its image through Picasso at low priority behind an animated
     * placeholder, shows its getThumbUrl text and opens through AdItemClickListener. A null item
     * shows the gift icon and the editor app name and opens MoreAppsClickListener. Each view is
     * null-checked on its own, so a slot with missing views is still partly filled.
     */
    final void showAdSlot(int containerId, int imageId, int titleId, FrameInfo item) {
        LinearLayout container = null;
        ImageView img = null;
        TextView tv = null;
        boolean res = false;
        try {
            img = (ImageView) findViewById(imageId);
            tv = (TextView) findViewById(titleId);
            container = (LinearLayout) findViewById(containerId);
            res = true;
        } catch (NullPointerException e) {
            res = false;
        }
        if (res) {
            PhotoUtils.setVisibilityIfChanged(container, View.VISIBLE);
            android.support.c.a.Helpers.setVisibility(this, R.id.tvwTitle, View.VISIBLE);
            if (item != null) {
                if (img != null) {
                    Picasso.with(this).load(item.getImageUrl())
                            .priority(Picasso.Priority.LOW).placeholder(
                            R.drawable.progress_animation).into(img);
                }

                if (tv != null) {
                    tv.setText(item.getThumbUrl());
                }

                if (container != null) {
                    container.setOnClickListener(new AdItemClickListener(this, item));
                }
            } else {
                if (img != null) {
                    img.setImageResource(R.drawable.ico_main_gift);
                }

                if (tv != null) {
                    tv.setText(PhotoPaths.getEditorAppName());
                }

                if (container != null) {
                    container.setOnClickListener(new MoreAppsClickListener(this));
                }
            }
        }
    }

    public void onRateClick(View v) {
        Animation scaleAnimation = AnimationUtils.loadAnimation(getBaseContext(),
                R.anim.scale_press);
        v.startAnimation(scaleAnimation);
        RateDialog rateDialog = new RateDialog(this);
        rateDialog.show();
    }

    /**
     * Permission request code 1 maps back to pickPhoto(0) in onRequestPermissionsResult. A denied
     * request launches nothing.
     */
    public void onStartClick(View v) {
        Animation scaleAnimation = AnimationUtils.loadAnimation(getBaseContext(),
                R.anim.scale_press);
        v.startAnimation(scaleAnimation);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            pickPhoto(0);
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                pickPhoto(0);
            } else {
                android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest
                        .permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    /**
     * Same flow as onStartClick, but with request code 5, which onRequestPermissionsResult maps to
     * pickPhoto(1) for the blur screen.
     */
    public void onBlurClick(View v) {
        Animation scaleAnimation = AnimationUtils.loadAnimation(getBaseContext(),
                R.anim.scale_press);
        v.startAnimation(scaleAnimation);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            pickPhoto(1);
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                pickPhoto(1);
            } else {
                android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest
                        .permission.WRITE_EXTERNAL_STORAGE}, 5);
            }
        }
    }

    // pick method 170: built-in multi picker, 180: system chooser, 190: crop into the temp file
    private void pickPhoto(int requestCode) {
        // With no stored preference, the built-in picker (170) is used. Only 180 and 190 are
        // tested, so any other stored value, such as 171, also ends in the built-in picker branch.
        int pickMethod = new PreferencesHelper(getBaseContext()).getInt2(
                "KEY_METHOD_SELECTPHOTO", 170);
        if (pickMethod == 180) {
            try {
                Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                galleryIntent.setType("image/*");
                Intent photoGallery = new Intent(Intent.ACTION_PICK, android.provider
                        .MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
                // The chooser lists GET_CONTENT handlers and adds the MediaStore ACTION_PICK
                // gallery as an extra entry.
                Intent pickIntent = Intent.createChooser(galleryIntent, "Select a photo");
                pickIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{
                        photoGallery});
                startActivityForResult(pickIntent, 180 +
                        requestCode);
            } catch (ActivityNotFoundException anfe) {
                Intent i = new Intent(this, MultiPickActivity.class);
                i.setAction("at.ACTION_PICK");
                i.putExtra("KEY_NUMBER_PHOTO", 1);
                startActivityForResult(i, 170 + requestCode);
                PreferencesHelper prefs = new PreferencesHelper(this.getBaseContext());
                prefs.saveInt("KEY_METHOD_SELECTPHOTO", 170 + requestCode);
            } catch (IllegalStateException ex) {
                Intent i = new Intent(this, MultiPickActivity.class);
                i.setAction("at.ACTION_PICK");
                i.putExtra("KEY_NUMBER_PHOTO", 1);
                startActivityForResult(i, 170 + requestCode);
                PreferencesHelper prefs = new PreferencesHelper(this.getBaseContext());
                prefs.saveInt("KEY_METHOD_SELECTPHOTO", 170 + requestCode);
            }
        } else {
            if (pickMethod == 190) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore
                        .Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.putExtra("crop", "true");
                // Any earlier crop output is deleted, and an empty temp.jpg is created and passed
                // as EXTRA_OUTPUT. Results 190 and 191 read back this same path.
                FileUtils.deleteFile(PhotoPaths.tempDirectory + "temp.jpg");
                File sdImageMainDirectory = new File(PhotoPaths.tempDirectory);
                sdImageMainDirectory.mkdir();
                File file = new File(PhotoPaths.tempDirectory, "temp.jpg");
                try {
                    file.createNewFile();
                } catch (IOException e) {

                }
                intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
                startActivityForResult(intent, 190 + requestCode);
            } else {
                // Asks the built-in picker for exactly one photo. Its result arrives with the
                // "all_path" string array read in onActivityResult.
                Intent i = new Intent(this, MultiPickActivity.class);
                i.setAction("at.ACTION_PICK");
                i.putExtra("KEY_NUMBER_PHOTO", 1);
                startActivityForResult(i, 170 + requestCode);
            }

        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Each request code is checked on its own, and an action runs only if a first grant result
        // exists and is granted. Denials fall through with no action.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickPhoto(0);
        }

        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Creates Android/temp under external storage and has the camera write temp.jpg there.
            // photoUri keeps that file, so result code 11 can open it in the item screen.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File photo;
            photo = new File(Environment.getExternalStorageDirectory().toString() + "/Android/");
            photo.mkdirs();
            photo = new File(Environment.getExternalStorageDirectory().toString() +
                    "/Android/temp/");
            photo.mkdirs();
            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    "Android/temp/temp.jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            try {
                intent.putExtra("return-data", true);
                startActivityForResult(intent, 11);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        // After the grant, the app folder is created, and the ad config loader runs again only if
        // ConfigStore.config is still null.
        if (requestCode == 4 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createAppFolder();
            if (ConfigStore.config == null) {
                new AdLoader(this, new MainRefreshListener(this), new TaskListener(5000L,
                        5000L)).execute(AsyncTaskBase.getExecutor(), new
                        String[]{""});
            }
        }

        if (requestCode == 5 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickPhoto(1);
        }

    }

    public void onGridClick(View v) {
        System.out.println(">>>>>>>>=====onGridClick=====>>>>>>>>>");
        Animation scaleAnimation = AnimationUtils.loadAnimation(getBaseContext(),
                R.anim.scale_press);
        v.startAnimation(scaleAnimation);
        startActivity(new Intent(this, NE_GridFrameActivity.class));
    }

    public void onEditorClick(View v) {
        EditorLauncher.pickPhoto(this, v, null);
    }

    public void onGalleryClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(),
                R.anim.scale_press);
        v.startAnimation(animation);
        startActivity(new Intent(this, NE_GalleryActivity.class));
    }

    /**
     * An interstitial show is asked for before the menu opens. MainTextDialogCallback receives the
     * menu's dismissal.
     */
    public void showMenu(View v) {
        AdHelper.showInterstitial(this);
        com.landevo.dialog.DismissCallback callback = new MainTextDialogCallback(this);
        EditorLauncher.showMenu(this, v, callback);
    }

    // request codes are the pick method plus 0 for the editor or 1 for blur
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // Cancelled and other non-OK results are ignored. Only cases 11 and 22 break out of the
        // switch to the shared tail that opens the item screen with photoUri, and every other case
        // returns by itself.
        String[] allPath;
        if (resultCode == RESULT_CANCELED) return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    break;
                case 22:
                    if (imageReturnedIntent != null) {
                        photoUri = imageReturnedIntent.getData();
                    }
                    break;
                case 170:
                    if (imageReturnedIntent != null) {
                        allPath = imageReturnedIntent.getStringArrayExtra("all_path");
                        // If the path array is empty, photoUri keeps its earlier value and that
                        // value is still sent to the item screen.
                        if (allPath.length > 0)
                            photoUri = Uri.parse("file://" + allPath[0]);
                        Intent intent = new Intent(this, NE_ItemActivity.class);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setData(photoUri);
                        startActivity(intent);
                    }
                    return;
                case 171:
                    if (imageReturnedIntent != null) {
                        allPath = imageReturnedIntent.getStringArrayExtra("all_path");
                        Intent intent = new Intent(this, NE_BlurActivity.class);
                        // The blur screen receives the whole path array from the picker.
                        intent.putExtra("LISTPHOTO", allPath);
                        startActivity(intent);
                    }
                    return;
                case 180:
                    {
                        if (imageReturnedIntent != null) {
                            photoUri = imageReturnedIntent.getData();
                        }
                        // The content Uri is turned into a filesystem path. When getPathFromUri
                        // yields nothing, FileUtils.getImagePath is tried, and the chosen path is
                        // wrapped back into a file Uri.
                        String path = FileUtils.getPathFromUri(this, photoUri);
                        photoUri = Uri.parse("file://" + (path == null || path == "" ? new
                                FileUtils().getImagePath(this, photoUri) : path));
                        if (photoUri != null) {
                            Intent intent = new Intent(this, NE_ItemActivity.class);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setData(photoUri);
                            startActivity(intent);
                        }
                        return;
                    }
                case 181:
                    if (imageReturnedIntent != null) {
                        photoUri = imageReturnedIntent.getData();
                    }
                    if (photoUri != null) {
                        String path = FileUtils.getPathFromUri(this, photoUri);
                        if (path == null || path == "") {
                            path = new FileUtils().getImagePath(this, photoUri);
                        }
                        Intent intent = new Intent(this, NE_BlurActivity.class);
                        // The blur screen is given the same path twice in its LISTPHOTO array.
                        intent.putExtra("LISTPHOTO", new String[]{path, path});
                        startActivity(intent);
                    }
                    return;
                case 190:
                    // The crop output is read only while external storage is mounted. Otherwise
                    // the result is dropped.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File file = new File(PhotoPaths.tempDirectory + "temp.jpg");
                        Intent intent = new Intent(this, NE_ItemActivity.class);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setData(Uri.fromFile(file));
                        startActivity(intent);
                    }
                    return;
                case 191:
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File file = new File(PhotoPaths.tempDirectory + "temp.jpg");
                        Intent intent = new Intent(this, NE_BlurActivity.class);
                        intent.putExtra("LISTPHOTO", new String[]{file.getPath(), file.getPath()});
                        startActivity(intent);
                    }
                    return;
                // The resolved path is sent under the "patch" extra to whatever handles that
                // intent action. A toast reports it when no handler exists.
                case 305:
                    if (imageReturnedIntent != null) {
                        photoUri = imageReturnedIntent.getData();
                    }
                    try {
                        Intent galleryIntent = new Intent("go.com.atsdev.hdphotoeditor");
                        String path = FileUtils.getPathFromUri(this, photoUri);
                        galleryIntent.putExtra("patch",
                                (path == null || path == "" ? new FileUtils().getImagePath(this,
                                        photoUri) : path));
                        startActivity(galleryIntent);
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(this.getBaseContext(), "ActivityNotFoundException",
                                Toast.LENGTH_LONG).show();
                    }
                    return;
                default:
                    return;
            }
            Intent intent = new Intent(this, NE_ItemActivity.class);
            intent.setAction(Intent.ACTION_SEND);
            intent.setData(photoUri);
            startActivity(intent);
        }
    }

    /**
     * mkdir creates only the last directory, so the parent must already exist, and an existing
     * folder is left as it is.
     */
    final void createAppFolder() {
        File folder = new File(PhotoPaths.getFolderPath(getBaseContext()));
        folder.mkdir();
        folder.listFiles();
        String thumbDir = this.getString(R.string.gallerystr);
    }

    /**
     * Looks the package up in the package manager: a NameNotFoundException means it is not
     * installed, and any other outcome means it is.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Rebuilds the three parallel lists from productItems and attaches a three-column grid whose
     * adapter gets only productNames. Any exception, such as a missing view or a failed cast, is
     * printed and the grid stays as it was. parseProducts calls this even after a failed parse, so
     * the grid is then built from the cleared, empty lists.
     */
    final void populateAdGrid() {
        appNames.clear();
        productNames.clear();
        productUrls.clear();
        try {
            for (int j = 0; j < productItems.size(); j++) {
                appNames.add(((HashMap) productItems.get(j))
                        .get("appname"));
                productNames.add(((HashMap) productItems.get(j))
                        .get("name"));
                productUrls.add(((HashMap) productItems.get(j))
                        .get("url"));
            }
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyler_grid_ads);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);


            AdsGridAdapter adapter = new AdsGridAdapter(this, this, productNames);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only checks that an active network entry exists, and does not check whether it is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    @Override
    public void onBackPressed() {
        // With a network, back opens AdScreen instead of leaving. Without one, a cancelable dialog
        // offers exit, stay or rate.
        if (this.isNetworkAvailable()) {
            this.startActivity(new Intent(this, AdScreen.class));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage(R.string.sure_exit);
            builder.setPositiveButton(R.string.alert_yes_button, new
                    ExitConfirmListener(this));
            builder.setNegativeButton(R.string.alert_no_button, new DialogCancelListener(this));
            builder.setNeutralButton(R.string.rateus, new RateListener(this));
            builder.create().show();
        }
    }

    /**
     * Hides the title and both slots first, so a null config leaves them all hidden. showAdSlot
     * makes each slot visible again when it fills it. Slot 1 uses the first random index and slot
     * 2 the second, and a slot with no matching index or item falls back to the default gift
     * entry. A null or empty item list gives both slots the default.
     */
    static void showAdSlots(NE_MainActivity activity, AppConfig config) {
        android.support.c.a.Helpers.setVisibility(activity, R.id.tvwTitle, View.GONE);
        android.support.c.a.Helpers.setVisibility(activity, R.id.adsframes1, View.GONE);
        android.support.c.a.Helpers.setVisibility(activity, R.id.adsframes2, View.GONE);
        if (config != null) {
            List items = config.getNotInstalledApps(activity);
            // up to four positions picked from the available items
            List indices = android.support.c.a.Helpers.randomIndices(4, items != null ? items.size() : 0);
            if (items != null && items.size() > 0) {
                try {
                    activity.showAdSlot(R.id.adsframes1, R.id.imgad1, R.id.name1,
                            (FrameInfo) items.get(((Integer) indices.get(0)).intValue()));
                } catch (NoSuchFieldError | IndexOutOfBoundsException e) {
                    activity.showAdSlot(R.id.adsframes1, R.id.imgad1, R.id.name1, null);
                } catch (Exception e) {
                    activity.showAdSlot(R.id.adsframes1, R.id.imgad1, R.id.name1, null);
                }
                try {
                    activity.showAdSlot(R.id.adsframes2, R.id.imgad2, R.id.name2,
                            (FrameInfo) items.get(((Integer) indices.get(1)).intValue()));
                } catch (NoSuchFieldError e) {
                    activity.showAdSlot(R.id.adsframes2, R.id.imgad2, R.id.name2, null);
                } catch (IndexOutOfBoundsException e) {
                    activity.showAdSlot(R.id.adsframes2, R.id.imgad2, R.id.name2, null);
                } catch (Exception e) {
                    activity.showAdSlot(R.id.adsframes2, R.id.imgad2, R.id.name2, null);
                }
                return;
            }
            try {
                activity.showAdSlot(R.id.adsframes1, R.id.imgad1, R.id.name1, null);
                activity.showAdSlot(R.id.adsframes2, R.id.imgad2, R.id.name2, null);
            } catch (NoSuchFieldError e) {
            }
        }
    }

    static void parseProducts(NE_MainActivity activity, String response) {
        productItems.clear();
        type2Items.clear();
        type0Items.clear();
        featuredItems.clear();
        try {
            JSONObject json = new JSONObject(response);
            // Entries are read only when success is 1. Other values, like a JSONException, leave
            // every bucket empty.
            if (json.getInt("success") == 1) {
                activity.products = json.getJSONArray("products");
                for (int i = 0; i < activity.products.length(); i++) {
                    JSONObject product = activity.products.getJSONObject(i);
                    // Skips entries whose url contains this app's own package name.
                    if (!product.getString("url").contains(activity.getPackageName())) {
                        String packageName = product.getString("url").replaceFirst("^[^=]*=", "")
                                .split("&")[0];
                        if (!activity.isPackageInstalled(packageName)) {
                            System.out.println("llllllllllllllllllllllllllll>>>>>" + packageName);
                            String uid = product.getString("uid");
                            String name = product.getString("name");
                            String url = product.getString("url");
                            String appName = product.getString("appname");
                            String iconType = product.getString("icon");
                            HashMap map = new HashMap();
                            map.put("uid", uid);
                            map.put("name", name);
                            map.put("url", url);
                            map.put("appname", appName);
                            map.put("icontype", iconType);
                            // For icon type 1, uids 1, 2 and 3 go to featuredItems and all other
                            // uids go to productItems. Type 0 and type 2 fill their own buckets,
                            // and other types build a map that is stored nowhere.
                            if (Integer.parseInt(iconType) == 1) {
                                if (Integer.parseInt(uid) != 1 && Integer.parseInt(uid) != 2
                                        && Integer.parseInt(uid) != 3) {
                                    productItems.add(map);
                                } else {
                                    featuredItems.add(map);
                                }
                            }
                            if (Integer.parseInt(iconType) == 0) {
                                type0Items.add(map);
                            } else if (Integer.parseInt(iconType) == 2) {
                                Integer.parseInt(uid);
                                type2Items.add(map);
                            }
                        }
                    }
                }
                // featured entries go to the front of the grid
                for (int i = 0; i < featuredItems.size(); i++) {
                    // Each insert goes to index 0, so the featured entries end up in reverse
                    // order. For example, featured [A, B] gives productItems starting B, A.
                    productItems.add(0, featuredItems.get(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.populateAdGrid();
    }

    /**
     * Opens the url without history, in a new document and in a separate task. If no activity
     * takes that intent, it retries once with a plain VIEW intent and no flags.
     */
    static void openUrl(NE_MainActivity activity, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

}
