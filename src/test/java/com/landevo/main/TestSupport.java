/*
 * Gives Robolectric tests a media store, a simulated camera, an offline switch and a wait loop.
 * Media keeps its rows in one static list that install clears and that add, insert and call append
 * to, so ids are 1-based list positions and openFile maps an id back to a file path. takePhoto
 * writes its picture through the activity's ContentResolver and then delivers the camera result.
 * waitFor and waitForFallbackPicture drive the main looper so that results posted from background
 * work reach the views.
 */
package com.landevo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** What the tests share: the host's media store, and running the main looper while background work delivers. */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * The host's media store (authority "media"): rows of (_id, _data, bucket name, bucket id), each a real file.
     * An insert lists a new file media&lt;n&gt;.jpg under external storage.
     */
    public static class Media extends ContentProvider {
        /**
         * Static, so every provider instance shares it and it outlives a test until install clears
         * it. Nothing is ever removed, so a row's id always equals its 1-based position.
         */
        static final List<String[]> rows = new ArrayList<>();

        /** Registers an empty media store. */
        static void install() {
            rows.clear();
            // The list is cleared first so the newly registered provider starts empty.
            Robolectric.setupContentProvider(Media.class, "media");
        }

        static void add(File file, String bucket) {
            // The id is the new list size, so the third row gets "3". Rows with the same bucket
            // name share a bucket id. add neither creates nor checks the file.
            rows.add(new String[] {"" + (rows.size() + 1), file.getPath(), bucket, "bucket-" + bucket});
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "bucket_display_name", "bucket_id"});
            String id = args != null ? args[0] : uri.getPathSegments().size() > 3 ? uri.getLastPathSegment() : null;
            for (String[] row : rows) {
                // Projection and sort are ignored, so all four columns come back in insertion
                // order. An unknown id gives an empty cursor.
                if (id == null || id.equals(row[0])) cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The file number is the row count plus one, which is the id add will assign: with two
            // rows, media3.jpg becomes id 3. The file itself is not created here.
            add(new File(Environment.getExternalStorageDirectory(), "media" + (rows.size() + 1) + ".jpg"), "media");
            // After add, size() is the new row's id, so the returned Uri resolves back to that
            // row.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The id minus one is the list index, so an id with no row throws
            // IndexOutOfBoundsException rather than FileNotFoundException.
            File file = new File(rows.get((int) ContentUris.parseId(uri) - 1)[1]);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        /** MediaStore.scanFile(path), which the platform calls for a file:// camera output: lists the file. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The method name is not checked; arg is taken as the file path.
            add(new File(arg), "Camera");
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/" + rows.size()));
            return out;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    }

    /**
     * Plays the camera app for the IMAGE_CAPTURE intent that the activity sent last: writes a photo of one colour to
     * the file in EXTRA_OUTPUT and hands back RESULT_OK.
     */
    static void takePhoto(Activity activity, int colour) throws IOException {
        // This consumes the next pending startActivityForResult, so call it once per photo, after
        // the activity has launched the camera.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        try (OutputStream out = activity.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Takes the device off every network. */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Also clears the active and per-type network infos, so checks through
        // getActiveNetworkInfo or getNetworkInfo see no connection.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /** Runs the main looper, and its clock, until background work has delivered (20 s of real time at most). */
    static void waitFor(BooleanSupplier done) {
        // The condition is tested before each round, so an already-true condition skips the loop.
        // Each round advances the main looper's clock by 20 ms and then sleeps 5 ms of real time.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); LockSupport.parkNanos(5000000)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // A final idle runs whatever the delivery itself posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the view shows, at its centre, the colour of the picture that only the fallback host serves (Hat's 12th). */
    static void waitForFallbackPicture(ImageView view) throws IOException {
        // The expected colour is read from the file at pixel (48, 48), so the check follows
        // whatever picture that file holds.
        int colour = BitmapFactory.decodeFile(new File(StandInServer.filesFolder(), "Frames/hat/hat12.png").getPath()).getPixel(48, 48);
        waitFor(() -> {
            Bitmap shown = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
            // Only the centre pixel is compared, so the shown bitmap may differ in size from the
            // file. A drawable that is not a BitmapDrawable counts as not shown yet.
            return shown != null && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == colour;
        });
    }
}
