package com.landevo.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;

/**
 * Ad screen with an interstitial ad and, when online, a grid of ads.
 * The yes button notifies the main activity and closes this screen.
 */

public class AdScreen extends Activity implements View.OnClickListener {
    /**
     * UI components
     */
    private TextView yesButton;
    private TextView noButton;
    /**
     * This is set by the first back press. The task posted with it receives this activity after
     * 2000 ms.
     */
    boolean backPressedOnce = false;

    // A second back press within two seconds exits
    @Override
    public void onBackPressed() {

        if (backPressedOnce) {
            // If the main handler is null, nothing is sent and only super.onBackPressed closes the
            // screen.
            notifyMainAndFinish();
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit",
                    Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ResetAdFlagTask(this), 2000);
        }
    }

    /**
     * Notify the main activity and close this screen
     */
    private void notifyMainAndFinish() {
        // The message with what 111 is sent only when the main handler exists, and finish() is
        // called only then. With no handler, the yes button leaves this screen open.
        if (NE_MainActivity.handler != null) {
            Message message = new Message();
            message.what = 111;
            NE_MainActivity.handler.sendMessage(message);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * Fit Full screen
         */
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The no-title feature is requested before setContentView; requesting a window feature
        // after content is added throws.
        setContentView(R.layout.adscreen);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // AdHelper.adCounter receives the screen width in pixels.
        AdHelper.adCounter = metrics.widthPixels;
        int height = metrics.heightPixels;

        yesButton = (TextView) findViewById(R.id.yes);
        noButton = (TextView) findViewById(R.id.no);

        // /** Setting the multiple Listener Events the UI components */
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        findViewById(R.id.card_view_ads_item_trending);
        // The interstitial is shown only if it has already loaded; nothing here starts a load.
        if (AdHelper.interstitialAd != null
                && AdHelper.interstitialAd.isLoaded()) {
            AdHelper.interstitialAd.show();
        }
        boolean isOnline = false;
        ConnectivityManager cm = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This returns null when there is no active network. When offline, the grid gets no layout
        // manager and no adapter.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnected())
            isOnline = true;
        if (isOnline) {
            // The grid has three columns.
            android.support.v7.widget.GridLayoutManager gridLayoutManager = new android.support.v7.widget.GridLayoutManager(
                    this, 3);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyler_grid_ads);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(new AdGridAdapter(this, this,
                    NE_MainActivity.productNames));
        }

    }

    @Override
    public void onClick(View v) {
        /**
         * Yes notifies the main activity and closes this screen
         */
        if (v == yesButton)
            notifyMainAndFinish();
        /**
         * No just closes this screen
         */
        if (v == noButton) {
            // Unlike yes, this closes the screen without notifying the main activity.
            this.finish();
        }
    }

    /**
     * Opens the given link in a new task without history, falling back to a
     * plain view intent when that fails
     */
    static void openUrl(AdScreen screen, String url) {
        // Concatenating with "" turns a null url into the text "null" instead of throwing.
        Uri uri = Uri.parse("" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            screen.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + url)));
        }
    }
}
