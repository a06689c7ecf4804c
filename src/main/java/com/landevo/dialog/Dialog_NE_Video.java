/*
 * Picks the promo app in findVideoApp from the shared ConfigStore.config. When there is none, the
 * screen finishes before any view is bound. Otherwise the chosen FrameInfo feeds the title, the
 * icon, the open button and the player listener. onCloseClick takes a View so that it can serve as
 * a click handler, and it only finishes the screen.
 */
package com.landevo.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;
import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.appconfig.AppChecker;
import com.landevo.appconfig.ConfigStore;
import com.landevo.model.FrameInfo;

import java.util.Iterator;
import java.util.List;

import it.sephiroth.android.library.picasso.Picasso;

/**
 * Promo video screen started after a config update. It shows the first app of the config that has
 * a video (its title) and is not installed: the app's video, icon and name, a button that opens or
 * installs the app, and a "don't show again" box.
 */
public class Dialog_NE_Video extends YouTubeBaseActivity {
    private YouTubePlayerView playerView;
    private FrameInfo videoItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden only when the theme provides one.
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        setContentView(R.layout.dialogne_video);

        videoItem = findVideoApp();
        // Returning right after finish skips all view setup, so nothing below runs with a null
        // item.
        if (videoItem == null) {
            finish();
            return;
        }

        TextView title = (TextView) findViewById(R.id.tvwTitle);
        // The text comes from getThumbUrl, not getTitle; getTitle only decides eligibility in
        // findVideoApp.
        title.setText(videoItem.getThumbUrl());
        ImageView icon = (ImageView) findViewById(R.id.adVideoImg);
        // The placeholder shows until the image arrives.
        Picasso.with(this).load(videoItem.getImageUrl()).placeholder(R.drawable.icon_load_android).into(icon);

        Button openButton = (Button) findViewById(R.id.adVideoBtn);
        openButton.setOnClickListener(new VideoClickListener(this, videoItem));
        CheckBox dontShow = (CheckBox) findViewById(R.id.ckbDontShow);
        dontShow.setOnCheckedChangeListener(new DontShowAdCheckedListener(this));

        playerView = (YouTubePlayerView) findViewById(R.id.youtube_player);
        playerView.initialize("YOUR_YOUTUBE_API_KEY", new VideoPlayerListener(this, videoItem));
    }

    /**
     * The same choice as VideoAdRunnable, which starts this screen without extras.
     */
    private FrameInfo findVideoApp() {
        if (ConfigStore.config == null) {
            return null;
        }
        // The order of getSortedApps decides which eligible app wins.
        List apps = ConfigStore.config.getSortedApps(this);
        if (apps == null) {
            return null;
        }
        Iterator iterator = apps.iterator();
        while (iterator.hasNext()) {
            FrameInfo app = (FrameInfo) iterator.next();
            // A title that is null, empty or the literal text "null" marks an app without a video.
            if (app.getTitle() == null || app.getTitle().equals("") || app.getTitle().equals("null")) {
                continue;
            }
            // The getIconUrl value is checked as a package name, and installed apps are skipped.
            if (AppChecker.isInstalled(this, app.getIconUrl())) {
                continue;
            }
            return app;
        }
        return null;
    }

    public void onCloseClick(View v) {
        finish();
    }
}
