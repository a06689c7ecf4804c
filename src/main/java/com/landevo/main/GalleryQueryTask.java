/*
 * Loads the device's images for the picker. The background step queries MediaStore for each
 * external image's id, file path, bucket name and bucket id, ordered by id. The UI-thread step
 * turns the rows into one album per bucket plus an "all" album, fills loadedPhotos, hands them to
 * the grid adapter and builds the folder popup once.
 */
package com.landevo.main;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.Album;
import com.landevo.model.ButtonInfo;
import com.landevo.e.FolderPopup;

import java.util.Collections;

final class GalleryQueryTask extends AsyncTask
{
    private MultiChoiceActivity activity;
    
    @Override
    protected final Object doInBackground(final Object... params) {
        return this.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_id", "_data", "bucket_display_name", "bucket_id" }, null, null, "_id");
    }
    
    @Override
    protected final void onPostExecute(final Object result) {
        final Cursor c = (Cursor)result;
        // The "all" entry goes in first on every run, whether or not the query returned rows.
        this.activity.allPhotos.add(new Album("all", this.activity.getString(R.string.folder_all), null, -1));
        int bucketColumn;
        String bucket;

        Album album;
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                final int idColumn = c.getColumnIndex("_id");
                final int dataColumn = c.getColumnIndex("_data");
                bucketColumn = c.getColumnIndex("bucket_display_name");
                final int bucketIdColumn = c.getColumnIndex("bucket_id");

                final String imageId = c.getString(idColumn);
                final String path = c.getString(dataColumn);
                bucket = c.getString(bucketColumn);
                final String bucketId = c.getString(bucketIdColumn);

                // find the album of this bucket, if it was already added
                album = null;
                // Linear search by bucket id; a bucket's first row adds an album with count 1 and
                // that row's path, later rows replace the path and raise the count, so the album
                // ends with the path of its highest-id image.
                for (Album candidate : this.activity.allPhotos) {
                    if (candidate.getName().equals(bucketId)) {
                        album = candidate;
                        break;
                    }
                }
                if (album == null) {
                    this.activity.allPhotos.add(new Album(bucketId, bucket, path, 1));
                } else {
                    album.setPath(path);
                    album.setCount(album.getCount() + 1);
                }
                this.activity.loadedPhotos.add(new ButtonInfo(imageId, path, bucketId, path));
                MultiChoiceActivity.setRandomClickListener(this.activity, this.activity.loadedPhotos);
            }

            if (this.activity.galleryAdapter == null) {
                this.activity.galleryAdapter = new GalleryAdapter2(this.activity.getApplicationContext());
            }
            // Rows arrived in ascending id order, so reversing puts the highest ids first.
            Collections.reverse(this.activity.loadedPhotos);

            this.activity.galleryAdapter.replaceItems(this.activity.loadedPhotos);
            this.activity.gridView.setAdapter(this.activity.galleryAdapter);

            // The cursor is closed in both non-null branches; a null result goes straight to the
            // popup and empty-view update.
            c.close();
        } else if (c != null) {
            c.close();
        }

        if (this.activity.menu == null) {
            this.activity.menu = new FolderPopup(this.activity, this.activity.allPhotos, new GalleryCallback(this.activity));
        }
        this.activity.updateEmptyView();
    }
    
    @Override
    protected final void onPreExecute() {
    }
    
    GalleryQueryTask(final MultiChoiceActivity activity) {
        super();
        this.activity = activity;
    }
}
