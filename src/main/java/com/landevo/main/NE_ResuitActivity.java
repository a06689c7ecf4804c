/*
 * Result screen for one image that arrives as the data of an ACTION_SEND intent. onCreate shows a
 * preview scaled to a third of the screen height and fills the name and path labels. It then fills
 * a main banner and two extra ad frames, plus a video ad panel with a YouTube player, from
 * ConfigStore.config. When the config is missing, the banner falls back to the editor app and the
 * video panel is hidden. The public View handlers act on imageUri: delete confirmation, set as
 * wallpaper, open in editor, share, details and open folder. Picasso requests tagged with this
 * activity are paused in onPause and resumed in onResume.
 */
package com.landevo.main;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.appconfig.AppChecker;
import com.landevo.appconfig.ConfigStore;
import com.landevo.config.PhotoPaths;
import com.landevo.dialog.ConfirmDialog2;
import com.landevo.dialog.PhotoDetailDialog;
import com.landevo.funstion.ActivityStyler;
import com.landevo.funstion.EditorLauncher;
import com.landevo.funstion.PhotoUtils;
import com.landevo.model.FrameInfo;
import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class NE_ResuitActivity extends YouTubeBaseActivity
{
    /**
     * Assigned only in loadVideoAd, and only when a candidate app was found.
     */
    private YouTubePlayerView youtubePlayerView;
    /**
     * Receives the player initialization result and carries the app chosen for the video ad.
     */
    private YouTubePlayer.OnInitializedListener playerListener;
    private ImageView imageView;
    private boolean initialized = false;
    /**
     * Stays null unless the activity was started with ACTION_SEND. Most handlers below return
     * early or show a toast when it is null.
     */
    Uri imageUri;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Hide title bar action
        getActionBar().hide();

        ActivityStyler.apply(NE_ResuitActivity.this);
        ActivityStyler.setStatusBarColor(NE_ResuitActivity.this, "#272a33");

        setContentView(R.layout.activity_resuilt);

        // An interstitial is requested on every run of onCreate, before the layout is filled.
        AdHelper.showInterstitial(this);

        // Each ad panel starts GONE. bindAdView later sets a panel to
        // VISIBLE only when all four of its views exist.
        android.support.c.a.Helpers.setVisibility(this, R.id.bannerPanel, View.GONE);
        android.support.c.a.Helpers.setVisibility(this, R.id.tvwTitle, View.GONE);

        android.support.c.a.Helpers.setVisibility(this, R.id.adsframes1, View.GONE);
        android.support.c.a.Helpers.setVisibility(this, R.id.adsframes2, View.GONE);

        Intent intent = getIntent();
        String action = intent.getAction();

        // Only ACTION_SEND is handled, and the URI comes from getData(), not from EXTRA_STREAM.
        // With any other action, the preview and labels keep what the layout gives them.
        if (action != null) {
            if (action.equals(Intent.ACTION_SEND)) {
                imageUri = intent.getData();
            }
        }

        imageView = (ImageView) findViewById(R.id.img1);

        if (imageUri != null) {
            try {
                DisplayMetrics dimension = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dimension);

                ContentResolver resolver = getContentResolver();

                // Decoding with inJustDecodeBounds reads only the image header into bounds, giving
                // its size without allocating pixels. The stream is closed right away because
                // Picasso opens its own.
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;

                InputStream stream = resolver.openInputStream(imageUri);
                BitmapFactory.decodeStream(stream, null, bounds);
                stream.close();

                int bitmapHeight = bounds.outHeight;
                int viewHeight = dimension.heightPixels / 3;
                // The width keeps the image's aspect ratio at the target height. For example, on a
                // 1920 px tall screen viewHeight is 640, and a 3000x4000 image gives 3000 *
                // (640/4000) = 480, so the request is 480x640. onlyScaleDown leaves images already
                // smaller than that at their own size.
                int viewWidth = (int) ((float) bounds.outWidth * ((float) viewHeight / (float) bitmapHeight));
            // Show the image scaled to a third of the screen height
            Picasso.with(getBaseContext()).load(imageUri)
                .noFade()
                .error(R.drawable.bgimgloaderor)
                .placeholder(R.color.bgmenu3)
                .resize(viewWidth, viewHeight).onlyScaleDown()
                .into(imageView);
            } catch (IOException caught) {
                // An IOException leaves the preview empty. The labels below are outside the try,
                // so they are still filled.
                caught.printStackTrace();
            }

            // The File is used only to split the URI's path into a name and a parent. For a
            // content URI, that path is the URI path, not necessarily a real file location.
            File imageFile = new File(imageUri.getPath());

            TextView txtName = (TextView) findViewById(R.id.tvwName);
            TextView txtPath = (TextView) findViewById(R.id.tvwPath);
            TextView txtSuccess = (TextView) findViewById(R.id.tvwSucc);

            // Locale.US keeps the upper-casing the same on every device locale; under Turkish
            // rules, for example, "i" would become a dotted capital.
            txtSuccess.setText(txtSuccess.getText().toString().toUpperCase(Locale.US));
            txtName.setText(imageFile.getName());
            // The parent is shown with a trailing slash, for example
            // "/storage/emulated/0/Pictures/".
            txtPath.setText(imageFile.getParent() + "/");
        }

        loadBannerAds();

        Button btnMore = (Button) findViewById(R.id.s4);
        Button btnShare = (Button) findViewById(R.id.s5);

        TextView tvw = (TextView) findViewById(R.id.tvwContentRate);

        if (tvw != null) {
            // ratecontent is a format string whose placeholder receives the app name.
            tvw.setText(String.format(getResources().getString(R.string.ratecontent), getString(R.string.app_name)));
        }


        // One ResultShareClickListener instance serves both the share and the more button.
        ResultShareClickListener clickListener = new ResultShareClickListener(this);

        if (btnShare != null) {
            Animation btnAnim = AnimationUtils.loadAnimation(this, R.anim.scale_out_repeat);
            btnShare.startAnimation(btnAnim);
            btnShare.setOnClickListener(clickListener);
        }

        if (btnMore != null) {
            btnMore.setOnClickListener(clickListener);
        }

        // The video ad is filled last, after the banners and buttons.
        loadVideoAd();
    }

    /**
     * Picks one random app for the video panel and binds the player, tagline, icon, name and
     * download button to it. When there is no config or no candidate, it hides the panel.
     */
    private void loadVideoAd() {
        if (ConfigStore.config == null) {
            android.support.c.a.Helpers.setVisibility(this, R.id.adVideoPanel, View.GONE);
            return;
        }

        List<FrameInfo> configArray = ConfigStore.config.getUninstalledApps(this);
        List<FrameInfo> selectAds = new ArrayList<>();

        for (FrameInfo button : configArray) {
            // Entries are skipped when the subtitle is null or empty, or when the title is the
            // literal text "null".
            if (button.getSubtitle() == null || button.getSubtitle().equals("") || button.getTitle().equals("null")) {
                continue;
            }

            // Each remaining entry is checked again with AppChecker, using its getIconUrl value,
            // and only entries reported as not installed are kept.
            if (!AppChecker.isInstalled(this, button.getIconUrl())) {
                selectAds.add(button);
            }
        }

        if (selectAds.size() == 0) {
            android.support.c.a.Helpers.setVisibility(this, R.id.adVideoPanel, View.GONE);
        } else {
            Random rand = new Random();
            // nextInt(size) yields 0 to size-1, so with 3 candidates each is picked with chance
            // 1/3.
            int index = rand.nextInt(selectAds.size());

            final FrameInfo attachApp = selectAds.get(index);

            this.youtubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_player);
            this.playerListener = new VideoPlayerInitListener(this, attachApp);
            // Initialization finishes asynchronously; playerListener receives the success or
            // failure callback along with the chosen app.
            this.youtubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this.playerListener);

            TextView txtDescVideoBanner = (TextView)findViewById(R.id.adVideoDes);
            Random descRan = new Random();
            // nextInt(5) gives 0 to 4, so each of the five taglines is shown with chance 1/5.
            switch (descRan.nextInt(5)){
                case 0:
                    txtDescVideoBanner.setText("Google play editor choice");
                    break;
                case 1:
                    txtDescVideoBanner.setText("Game of the year");
                    break;
                case 2:
                    txtDescVideoBanner.setText("Recommend for you");
                    break;
                case 3:
                    txtDescVideoBanner.setText("Your friends also play");
                    break;
                case 4:
                    txtDescVideoBanner.setText("Free for today");
                    break;
                default:
                    txtDescVideoBanner.setText("Game of the year");
                    break;
            }

            ImageView ads1Img = (ImageView) findViewById(R.id.adVideoImg);
            TextView txtName = (TextView) findViewById(R.id.adVideoName);

            Button btn1 = (Button) findViewById(R.id.adVideoBtn);
            Random ran = new Random();
            // One of four download-button backgrounds is picked, each with chance 1/4.
            switch (ran.nextInt(4)){
                case 0:
                    btn1.setBackgroundResource(R.drawable.ico_downloadads1);
                    break;
                case 1:
                    btn1.setBackgroundResource(R.drawable.ico_downloadads2);
                    break;
                case 2:
                    btn1.setBackgroundResource(R.drawable.ico_downloadads3);
                    break;
                case 3:
                    btn1.setBackgroundResource(R.drawable.ico_downloadads4);
                    break;
            }


            if (ads1Img != null) {
                Picasso.with(this).load(attachApp.getImageUrl()).priority(Picasso.Priority.LOW).placeholder(R.drawable.icon_load_android).into(ads1Img);
            }
            if (txtName != null) {
                // The name label shows the app's getThumbUrl value, and the icon is loaded from
                // getImageUrl.
                txtName.setText(attachApp.getThumbUrl());
            }
            if (btn1 != null) {
                btn1.setText(btn1.getText().toString().toUpperCase(Locale.US));

                // Tapping the download button hands the chosen app to ResultAdClickListener.
                btn1.setOnClickListener(new ResultAdClickListener(this, attachApp));
            }

        }

    }

    /**
     * Fills the main banner and the two extra frames. With apps A and B, for example, indices has
     * two entries: the banner gets entry 0, frame 1 gets entry 1 and moreId becomes 2.
     * indices.get(2) then throws IndexOutOfBoundsException, so frame 2 gets the fallback binding
     * with the editor name and the "more" listener.
     */
    private void loadBannerAds() {
        // Without config, only the banner is bound, using the fallback (null ad) with a random
        // tagline and button art. The two extra frames stay GONE because the method returns before
        // reaching them.
        if (ConfigStore.config == null) {
            try {
                bindAdView(R.id.bannerPanel, R.id.bannerIcon, R.id.bannerName, R.id.btnCTad, null);


                TextView txtDesc = (TextView)findViewById(R.id.bannerDes);
                if(txtDesc != null) {
                    Random descRan = new Random();
                    switch (descRan.nextInt(5)) {
                        case 0:
                            txtDesc.setText("Google play editor choice");
                            break;
                        case 1:
                            txtDesc.setText("Game of the year");
                            break;
                        case 2:
                            txtDesc.setText("Recommend for you");
                            break;
                        case 3:
                            txtDesc.setText("Your friends also play");
                            break;
                        case 4:
                            txtDesc.setText("Free for today");
                            break;
                        default:
                            txtDesc.setText("Game of the year");
                            break;
                    }
                }
                Button btn = (Button)findViewById(R.id.btnCTad);
                Random ran = new Random();
                switch (ran.nextInt(4)){
                    case 0:
                        btn.setBackgroundResource(R.drawable.ico_downloadads1);
                        break;
                    case 1:
                        btn.setBackgroundResource(R.drawable.ico_downloadads2);
                        break;
                    case 2:
                        btn.setBackgroundResource(R.drawable.ico_downloadads3);
                        break;
                    case 3:
                        btn.setBackgroundResource(R.drawable.ico_downloadads4);
                        break;
                }

            } catch (NoSuchFieldError pass) {
            }

            return;
        }

        List<FrameInfo> randomAds = ConfigStore.config.getNotInstalledApps(this);


        // With no apps, all three panels stay GONE as set in onCreate.
        if (randomAds == null || randomAds.size() <= 0) {
            return;
        }

        // At most 5 indices are requested out of size; only the first two or three are used below.
        List<Integer> indices = android.support.c.a.Helpers.randomIndices((randomAds.size() > 5) ? 5 : randomAds.size(), randomAds.size());

        // Bind the first advertisement <Single banner>
        try {
            FrameInfo randomAd = randomAds.get(indices.get(0));

            bindAdView(R.id.bannerPanel, R.id.bannerIcon, R.id.bannerName, R.id.btnCTad, randomAd);


            TextView txtDesc = (TextView)findViewById(R.id.bannerDes);
            if(txtDesc != null) {
                Random descRan = new Random();
                switch (descRan.nextInt(5)) {
                    case 0:
                        txtDesc.setText("Google play editor choice");
                        break;
                    case 1:
                        txtDesc.setText("Game of the year");
                        break;
                    case 2:
                        txtDesc.setText("Recommend for you");
                        break;
                    case 3:
                        txtDesc.setText("Your friends also play");
                        break;
                    case 4:
                        txtDesc.setText("Free for today");
                        break;
                    default:
                        txtDesc.setText("Game of the year");
                        break;
                }
            }
            Button btn = (Button)findViewById(R.id.btnCTad);
            Random ran = new Random();
            switch (ran.nextInt(4)){
                case 0:
                    btn.setBackgroundResource(R.drawable.ico_downloadads1);
                    break;
                case 1:
                    btn.setBackgroundResource(R.drawable.ico_downloadads2);
                    break;
                case 2:
                    btn.setBackgroundResource(R.drawable.ico_downloadads3);
                    break;
                case 3:
                    btn.setBackgroundResource(R.drawable.ico_downloadads4);
                    break;
            }


        } catch (NoSuchFieldError pass) {
        } catch (IndexOutOfBoundsException pass2) {
            // With no entry at index 0, the banner falls back to the editor binding instead of
            // staying hidden.
            bindAdView(R.id.bannerPanel, R.id.bannerIcon, R.id.bannerName, R.id.btnCTad, null);
        } catch (Exception pass3) {
        }

        // This is the position in indices used for the third panel. It becomes 2 only when the
        // second panel was bound without an exception; otherwise the third panel reuses position
        // 1.
        int moreId = 1;
        try {
            FrameInfo randomAd = randomAds.get(indices.get(1));

            bindAdView(R.id.adsframes1, R.id.imgad1, R.id.name1, R.id.btn1, randomAd);
            ++moreId;
        } catch (NoSuchFieldError pass) {
        } catch (IndexOutOfBoundsException pass2) {
            bindAdView(R.id.adsframes1, R.id.imgad1, R.id.name1, R.id.btn1, null);
        } catch (Exception pass3) {
        }

        try {
            FrameInfo randomAd2 = randomAds.get(indices.get(moreId));

            bindAdView(R.id.adsframes2, R.id.imgad2, R.id.name2, R.id.btn2, randomAd2);
        } catch (NoSuchFieldError pass) {
        } catch (IndexOutOfBoundsException pass2) {
            // An IndexOutOfBoundsException, for example with only two apps, gives frame 2 the
            // fallback binding.
            bindAdView(R.id.adsframes2, R.id.imgad2, R.id.name2, R.id.btn2, null);
        } catch (Exception pass3) {
        }
    }

    protected void onResume() {
        super.onResume();
        // Picasso requests tagged with this activity resume when it returns to the foreground.
        Picasso.with(this).resumeTag(this);
    }

    protected void onPause() {
        // Tagged requests are paused before the activity leaves the foreground.
        Picasso.with(this).pauseTag(this);
        super.onPause();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds one ad panel, but only if all four views are found. With an app, the icon loads from
     * getImageUrl, the name shows getThumbUrl, and the button opens ResultAdAnimClickListener.
     * With null, the name shows the editor app name, the button opens ResultMoreAnimClickListener,
     * and the icon keeps its layout image.
     */
    private void bindAdView(final int panelId, final int iconId, final int nameId, final int promtedId, final FrameInfo randomAd) {
        boolean condition;

        View promtedButton = findViewById(promtedId);
        ImageView imgAd = (ImageView) findViewById(iconId);
        TextView txtName = (TextView) findViewById(nameId);

        ViewGroup adPanel = (ViewGroup) findViewById(panelId);

        condition = promtedButton != null && imgAd != null && txtName != null && adPanel != null;
        if (!condition) {
            return;
        }


        // The panel is made visible before its contents are set.
        PhotoUtils.setVisibilityIfChanged(adPanel, View.VISIBLE);

        if (randomAd != null) {
            if (imgAd != null) {
                Picasso.with(this).load(randomAd.getImageUrl()).priority(Picasso.Priority.LOW).placeholder(R.drawable.icon_load_android).into(imgAd);
            }
            if (txtName != null) {
                txtName.setText(randomAd.getThumbUrl());
            }
            if (promtedButton != null) {
                promtedButton.setOnClickListener(new ResultAdAnimClickListener(this, randomAd));
            }
        } else {
            if (txtName != null) {
                txtName.setText(PhotoPaths.getEditorAppName());
            }
            if (promtedButton != null) {
                promtedButton.setOnClickListener(new ResultMoreAnimClickListener(this));
            }
        }
    }

    public void onDeleteClick(View view) {
        // DeleteResultListener receives the user's answer. The close control is hidden, so only
        // Yes and No are offered.
        ConfirmDialog2 dialog = new ConfirmDialog2(this, new DeleteResultListener(this));

        dialog.setContentResId(R.string.confirmdelete);
        dialog.setTitle(R.string.Delete);
        dialog.setCloseVisible(false);
        dialog.setPositiveResId(R.string.Yes);
        dialog.setNegativeResId(R.string.No);
        dialog.show();
    }

    public void onWallpaperClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        try {
            // ACTION_ATTACH_DATA with an image/jpeg URI asks other apps to use the image, for
            // example as wallpaper, through a chooser titled "Set as:".
            Intent intent = new Intent(android.content.Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(imageUri, "image/jpeg");
            intent.putExtra("mimeType", "image/jpeg");

            startActivity(Intent.createChooser(intent, "Set as:"));
        } catch (ActivityNotFoundException notFound) {
            Toast.makeText(
                    this,
                    "Activity Not Found Exception",
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Does nothing without imageUri. When the editor package is installed its path is handed over
     * directly; otherwise it goes through openEditorFromView.
     */
    public void onEditorClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        if (imageUri == null) {
            return;
        }

        if (AppChecker.isInstalled(this, PhotoPaths.getEditorPackageName())) {
            EditorLauncher.openEditor(this, PhotoPaths.getEditorPackageName(),
                    PhotoPaths.getEditorAppName(),
                    imageUri.getPath());
        } else {
            // The clicked view is cast to Button, so this handler must be attached to a Button or
            // the cast throws.
            EditorLauncher.openEditorFromView(this, (Button) v, imageUri.getPath(), null);
        }
    }

    public void onBackClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        // Closes this screen after starting the press animation.
        finish();
    }

    public void onShareClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        try {
            if (imageUri != null) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Share from \"" + getString(R.string.app_name) + "\"");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.setType("image/jpeg");
                // The image travels as EXTRA_STREAM typed image/jpeg, with a subject that names
                // the app and empty body text.
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);

                startActivity(Intent.createChooser(intent, getString(R.string.Share)));
            } else {
                Toast.makeText(getBaseContext(), "Sorry! file not found.", Toast.LENGTH_LONG).show();
            }
        } catch (NullPointerException e) {
            Toast.makeText(getBaseContext(), "Error! Null Pointer Exception.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing without imageUri.
     */
    public void onDetailClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        if (imageUri == null) {
            return;
        }
        // The details dialog gets a File built from the URI's path.
        PhotoDetailDialog detailView = new PhotoDetailDialog(this, new File(imageUri.getPath()));
        detailView.show();
    }

    public void onOpenFileClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
        if (imageUri == null) {
            return;
        }
        // checkFile is used only for the toast that shows the image's parent directory. The intent
        // itself opens the app's folder from PhotoPaths.getFolderPath, typed resource/folder,
        // through a chooser.
        File checkFile = new File(imageUri.getPath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(PhotoPaths.getFolderPath(getBaseContext()));

        Toast.makeText(getBaseContext(), checkFile.getParent(), Toast.LENGTH_LONG).show();
        intent.setDataAndType(uri, "resource/folder");
        startActivity(Intent.createChooser(intent, "Open folder"));
    }
}
