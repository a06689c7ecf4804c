/*
 * Store screen that lists apps from ConfigStore.config.getUninstalledApps in a grid. When the
 * config has not loaded yet, onCreate starts StoreLoadTask on the shared AsyncTaskBase executor
 * and leaves the progress bar showing. Otherwise it builds the grid at once and hides the bar.
 * setupGrid attaches an adapter and click listener only when the list is non-empty. onResume asks
 * an existing adapter to redraw, and Picasso requests tagged with the activity pause and resume
 * with it.
 */
package com.landevo.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import lib.async.task.AsyncTaskBase;
import lib.async.task.TaskListener;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.appconfig.ConfigStore;
import com.landevo.funstion.ActivityStyler;
import com.landevo.funstion.PhotoUtils;
import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class NE_StoreActivity extends Activity {
    private StoreListAdapter adapter;
    private GridView gridView;
    ProgressBar progressBar;
    /**
     * Holds the raw app list. It stays null until setupGrid runs while a config is present.
     */
    List items;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStyler.apply(this);
        ActivityStyler.setStatusBarColor(this, this.getResources().getColor(R.color.marketcolor));

        setContentView(R.layout.activity_store);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        PhotoUtils.setVisibilityIfChanged(progressBar, View.VISIBLE);

        if (ConfigStore.config == null) {
            StoreLoadTask task = new StoreLoadTask(this, this, new TaskListener(5000L, 5000L));
            // In this branch the progress bar is left visible, since it is hidden here only in the
            // else branch.
            task.executeOnExecutor(AsyncTaskBase.getExecutor(), new String[]{""});
        } else {
            this.setupGrid();
            PhotoUtils.setVisibilityIfChanged(progressBar, View.GONE);
        }
    }

    protected void onResume() {
        if (adapter != null) {
            // Redraws the existing adapter on each resume; items is not reloaded here.
            adapter.notifyDataSetChanged();
        }

        Picasso.with(this).resumeTag(this);
        super.onResume();
    }

    protected void onPause() {
        Picasso.with(this).pauseTag(this);
        super.onPause();
    }

    /**
     * Without a config, items keeps its previous value. With no items, the grid is left without an
     * adapter or click listener.
     */
    final void setupGrid() {
        if (ConfigStore.config != null) {
            items = ConfigStore.config.getUninstalledApps(getBaseContext());
        }

        gridView = (GridView) findViewById(R.id.lvItem);

        if (items == null || items.size() == 0) {
            return;
        }

        adapter = new StoreListAdapter(this, this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new StoreItemClickListener2(this));
    }

    public void onBackClick(View v) {
        finish();
    }
}
