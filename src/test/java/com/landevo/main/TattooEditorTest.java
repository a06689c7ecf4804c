/*
 * Exercises the tattoo editor under Robolectric with native graphics: opening a photo, picking and
 * tinting stickers, gestures on layers, the layer list and locked packs. Most tests start with
 * openWithPhoto, which writes a PNG, installs an image loader whose downloads always fail and
 * waits until the photo view is visible. tapTool, pickAnchorSticker and touch then drive the UI as
 * a user would. The loader lives in a static field of the library, so each start replaces it
 * before the activity is built, and dropImageLoader clears it and shuts it down after every test.
 */
package com.landevo.main;

import static com.landevo.main.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.landevo.dialog.ConfirmDialog2;
import com.landevo.dialog.FramesDialog;
import com.landevo.dialog.ImageEditDialog;
import com.landevo.dialog.SetupDialog;
import com.landevo.view.ScaleImageView;
import com.landevo.view.StickerView;
import com.mobeta.android.dslv.DragSortListView;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import it.sephiroth.android.library.picasso.Downloader;
import it.sephiroth.android.library.picasso.Picasso;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

/** The tattoo editor (NE_ItemActivity) with a photo, stickers, gestures and layers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TattooEditorTest {

    /**
     * Writes a solid PNG to external storage. PNG keeps pixels exact, so tests compare against
     * values like Color.RED with no tolerance. Unlike writeJpeg in the save tests, it does not
     * create folders.
     */
    static File photo(String name, int w, int h, int color) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A fresh image loader for this test's application whose network requests all fail. */
    static void offlineImageLoader() throws Exception {
        // Every download throws IOException, so remote images fail at once instead of waiting on a
        // network.
        Picasso picasso = new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
            public Response load(Uri uri, int policy) throws IOException {
                throw new IOException("offline");
            }

            public void shutdown() {
            }
        }).build();
        // Puts this instance into the library's static singleton field by reflection, so code
        // asking the library for its shared instance gets this one, built on the current test's
        // application.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, picasso);
    }

    /** Drops this test's image loader, so later tests get a fresh one for their own application. */
    @After
    public void dropImageLoader() throws Exception {
        // The field is cleared before the old instance is shut down, so nothing can pick up a
        // loader that is already shut down. A test that never installed one finds null, and
        // nothing is shut down.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso picasso = (Picasso) singleton.get(null);
        singleton.set(null, null);
        if (picasso != null) {
            picasso.shutdown();
        }
    }

    /** Starts the editor with the intent given, as home or another app sends it, and waits for the photo. */
    static NE_ItemActivity start(Intent intent) throws Exception {
        // Installed before the activity is built, so every image load the editor starts goes
        // through it.
        offlineImageLoader();
        NE_ItemActivity activity = Robolectric.buildActivity(NE_ItemActivity.class, intent).setup().get();
        // The null check lets the wait begin before the editor has assigned photoView.
        waitFor(() -> activity.photoView != null && activity.photoView.getVisibility() == View.VISIBLE);
        return activity;
    }

    static NE_ItemActivity openWithPhoto() throws Exception {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A 300x400 red PNG, sent as the data Uri of ACTION_SEND.
        intent.setData(Uri.fromFile(photo("base.png", 300, 400, Color.RED)));
        return start(intent);
    }

    static void tapTool(NE_ItemActivity activity, int position) {
        ((ViewGroup) activity.functionList.getChildAt(0)).getChildAt(position).performClick();
        // Runs the work the click posted to the main thread, so any dialog the tool opens is
        // showing on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ImageView toolIcon(NE_ItemActivity activity, int position) {
        // The rows of the tool strip are the children of its first child, indexed like
        // functionItems.
        return (ImageView) ((ViewGroup) activity.functionList.getChildAt(0)).getChildAt(position).findViewById(R.id.icon);
    }

    static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Anchor's first sticker, opened in the tint editor once its picture has arrived. */
    static ImageEditDialog pickAnchorSticker(NE_ItemActivity activity) throws Exception {
        // Row 3 is the Anchor category, as toolListOpensEachTool asserts. Its first grid item is
        // picked, and the wait runs until the tint editor's preview holds a bitmap.
        tapTool(activity, 3);
        GridView grid = (GridView) activity.framesDialog.findViewById(R.id.lvItem);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ImageEditDialog editor = activity.imageEditDialog;
        ImageView preview = (ImageView) editor.findViewById(R.id.img);
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);
        return editor;
    }

    static MotionEvent touch(int action, float[]... points) {
        // Builds one pointer per point, with ids 0, 1 and so on and pressure 1, so a pointer's
        // index and id match. The down time and event time are both now. Meta state, buttons,
        // device, edge flags, source and flags are all 0, with precision 1 on both axes.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
            coords[i].pressure = 1;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, points.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void opensPhotoFromHomeOrShareAndPickReplacesIt() throws Exception {
        // Home's built-in picker result (request 170) starts the editor with the picked file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NE_MainActivity home = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
        home.findViewById(R.id.tvwMagic).performClick();
        File picked = photo("picked.png", 300, 400, Color.RED);
        // Result code -1 is RESULT_OK. The picker returns the chosen paths as a String array in
        // all_path, and home turns them into the editor's start intent.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, -1,
                new Intent().putExtra("all_path", new String[] {picked.getPath()}));
        NE_ItemActivity editor = start(shadowOf(home).getNextStartedActivity());
        assertEquals(Color.RED, bitmapOf(editor.photoView).getPixel(10, 10));
        // The opened photo counts as an editable layer, and the loading dialog is no longer
        // showing.
        assertTrue(editor.editableViews.contains(editor.photoView));
        assertFalse(editor.progressDialog.isShowing());

        // Another app's share: a content Uri in EXTRA_STREAM.
        File shared = photo("shared.png", 400, 300, Color.GREEN);
        Uri uri = Uri.parse("content://com.other.app/shared.png");
        // Robolectric serves this content Uri from the green file, so the editor reads the share
        // through the content resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(shared);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri);
        ScaleImageView sharedView = start(share).photoView;
        assertEquals(Color.GREEN, bitmapOf(sharedView).getPixel(10, 10));

        // Inside the editor, the pick button asks the in-app picker and its result replaces the photo.
        editor.findViewById(R.id.btnPickFile).performClick();
        // The pick button asks MultiPickActivity for a result, which uses the same all_path extra.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MultiPickActivity.class.getName(), pick.getComponent().getClassName());
        File other = photo("other.png", 200, 200, Color.BLUE);
        shadowOf(editor).receiveResult(pick, -1, new Intent().putExtra("all_path", new String[] {other.getPath()}));
        // The new photo loads asynchronously, so the wait runs until the view shows blue.
        waitFor(() -> editor.photoView.getVisibility() == View.VISIBLE
                && bitmapOf(editor.photoView).getPixel(10, 10) == Color.BLUE);
        // After the pick the canvas still holds two children, the overlay and one photo, so the
        // new photo took the old one's place instead of adding a layer.
        assertEquals(2, editor.panelContainer.getChildCount());
    }

    @Test
    public void toolListOpensEachTool() throws Exception {
        NE_ItemActivity activity = openWithPhoto();
        ViewGroup row = (ViewGroup) activity.functionList.getChildAt(0);
        assertEquals(activity.functionItems.size(), row.getChildCount());
        assertEquals("Anchor", ((TextView) row.getChildAt(3).findViewById(R.id.name)).getText().toString());

        // Row 0 is a separator, so tapping it must leave the latest dialog unchanged.
        Dialog before = ShadowDialog.getLatestDialog();
        tapTool(activity, 0); // a separator does nothing
        assertSame(before, ShadowDialog.getLatestDialog());
        tapTool(activity, 1);
        assertTrue(activity.imagePickDialog.isShowing());
        activity.imagePickDialog.dismiss();
        // Rows 14 and 22 each open a grid dialog, whose item counts are fixed at 79 and 12.
        tapTool(activity, 14);
        assertTrue(activity.framesDialog.isShowing());
        assertEquals(79, ((GridView) activity.framesDialog.findViewById(R.id.lvItem)).getCount());
        activity.framesDialog.dismiss();
        tapTool(activity, 22);
        assertTrue(activity.optionsDialog.isShowing());
        assertEquals(12, ((GridView) activity.optionsDialog.findViewById(R.id.lvItem)).getCount());
    }

    @Test
    public void everyCategoryListsItsStickersAndATapAddsALayer() throws Exception {
        NE_ItemActivity activity = openWithPhoto();
        // folders and counts pair by index. Category i sits at tool row 3 + i, and counts[i] is
        // how many stickers its grid must list.
        String[] folders = {"anchor", "animal", "cross", "dragon", "flower", "text", "love", "man", "other",
                "pattern", "phoenix", "skull"};
        int[] counts = {18, 217, 24, 92, 55, 48, 102, 77, 96, 121, 9, 79};
        for (int i = 0; i < folders.length; i++) {
            tapTool(activity, 3 + i);
            FramesDialog frames = activity.framesDialog;
            GridView grid = (GridView) frames.findViewById(R.id.lvItem);
            assertEquals(folders[i], counts[i], grid.getCount());
            // The tint editor may already exist from the previous category, so the drawable it
            // last showed is recorded. The wait then needs a different bitmap, not the previous
            // category's.
            Object before = activity.imageEditDialog == null ? null
                    : ((ImageView) activity.imageEditDialog.findViewById(R.id.img)).getDrawable();
            grid.performItemClick(null, counts[i] - 1, counts[i] - 1); // the last one listed
            // The tint editor shows the sticker only once its asset has loaded.
            ImageView preview = (ImageView) activity.imageEditDialog.findViewById(R.id.img);
            waitFor(() -> preview.getDrawable() instanceof BitmapDrawable && preview.getDrawable() != before);
            activity.imageEditDialog.dismiss(); // closing without OK brings the list back
            assertTrue(frames.isShowing());
            frames.dismiss();
        }
        int layers = activity.editableViews.size();
        tapTool(activity, 3);
        ImageView preview = (ImageView) activity.imageEditDialog.findViewById(R.id.img);
        // preview is read before the click, so the wait below depends on the click reusing this
        // same tint editor. The recorded drawable tells the new sticker apart from the last one
        // shown.
        Object devil = preview.getDrawable();
        ((GridView) activity.framesDialog.findViewById(R.id.lvItem)).performItemClick(null, 17, 17);
        // Position 17 is the last of Anchor's 18 stickers.
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable && preview.getDrawable() != devil);
        ImageEditDialog editor = activity.imageEditDialog;
        Bitmap sticker = bitmapOf(preview);
        // OK adds exactly one layer, selects it, puts it at the top of the canvas (index equal to
        // the old layer count) with the previewed bitmap, and closes the sticker list.
        editor.findViewById(R.id.btnOk).performClick();
        assertEquals(layers + 1, activity.editableViews.size());
        StickerView layer = activity.selectedView;
        assertSame(layer, activity.panelContainer.getChildAt(layers));
        assertTrue(bitmapOf(layer).sameAs(sticker));
        assertFalse(activity.framesDialog.isShowing());
    }

    @Test
    public void touchMovesScalesAndRotatesTheSelectedLayer() throws Exception {
        NE_ItemActivity activity = openWithPhoto();
        // A 60x60 layer added directly becomes selectedView.
        activity.addBitmapLayer(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        StickerView layer = activity.selectedView;
        // While a finger is down, the photo is drawn at half opacity and the layer list is hidden;
        // both come back at ACTION_UP.
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[] {150, 200}));
        assertEquals(0.5F, activity.photoView.getAlpha(), 0);
        assertEquals(View.GONE, activity.layerList.getVisibility());
        // Each move is measured from the down point: first 5 px on each axis, then (30, 40) in
        // total.
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[] {155, 205}));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[] {180, 240}));
        // Two fingers spread apart and turn clockwise.
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), new float[] {100, 200}, new float[] {200, 200}));
        // At the start the two fingers are 100 px apart on a flat line. After step 5 they sit at
        // (25, 125) and (275, 275): dx 250 and dy 150, about 292 px apart at atan2(150, 250),
        // roughly 31 degrees. That angle falls inside the 25 to 35 range asserted below, and the
        // asserted scale range is 1.5 to 2.
        for (int i = 1; i <= 5; i++) {
            layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[] {100 - 15 * i, 200 - 15 * i},
                    new float[] {200 + 15 * i, 200 + 15 * i}));
        }
        // (1 << 8) puts pointer index 1 into the action's index bits, so this event and the
        // matching POINTER_DOWN refer to the second finger.
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << 8), new float[] {25, 125}, new float[] {275, 275}));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, new float[] {25, 125}));
        assertEquals(1F, activity.photoView.getAlpha(), 0);
        assertEquals(View.VISIBLE, activity.layerList.getVisibility());

        // Lets posted updates finish before the image matrix is read.
        shadowOf(Looper.getMainLooper()).idle();
        float[] m = new float[9];
        layer.getImageMatrix().getValues(m);
        // In a scale-and-rotate matrix, MSCALE_X is s times cos and MSKEW_Y is s times sin. Their
        // hypotenuse is the scale and their atan2 is the angle, and the layer's own getters must
        // agree with both.
        double scale = Math.hypot(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y]);
        double degrees = Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
        assertTrue("scale " + scale, scale > 1.5 && scale < 2);
        assertTrue("angle " + degrees, degrees > 25 && degrees < 35);
        assertEquals(scale, layer.getScaleFactor(), 0.001);
        assertEquals(degrees, layer.getAngle(), 0.01);
        // The one-finger drag moved the layer by (30, 40) from where the finger went down.
        assertEquals(30F, layer.getPosX(), 0.001);
        assertEquals(40F, layer.getPosY(), 0.001);
    }

    @Test
    public void twoFingersTurnALayerBelowTheTopOfTheScreen() throws Exception {
        NE_ItemActivity activity = openWithPhoto();
        activity.addBitmapLayer(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();
        StickerView layer = activity.selectedView;
        int[] at = new int[2];
        // Touches go to the decor view in screen coordinates, so the layer's position on screen is
        // needed.
        layer.getLocationOnScreen(at);
        View window = activity.getWindow().getDecorView();
        // The second finger stays 10 px inside the layer's top, well clear of the screen's edge band.
        float x0 = at[0] + 60, x1 = at[0] + 200, y = at[1] + 10;
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[] {x0, y}));
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), new float[] {x0, y}, new float[] {x1, y}));
        // Only the first finger moves, 20 px down per step to 80 px below its start, while the
        // second stays put. The line from finger 0 to finger 1 goes from flat to dx 140, dy -80,
        // roughly -30 degrees, and only the size of the turn is checked.
        for (int i = 1; i <= 4; i++) {
            window.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[] {x0, y + 20 * i}, new float[] {x1, y}));
        }
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << 8), new float[] {x0, y + 80}, new float[] {x1, y}));
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, new float[] {x0, y + 80}));
        assertTrue("angle " + layer.getAngle(), Math.abs(layer.getAngle()) > 10);
    }

    @Test
    public void layerListSelectsReordersAndEditsLayers() throws Exception {
        NE_ItemActivity activity = openWithPhoto();
        Bitmap wide = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        wide.setPixel(0, 0, Color.BLUE);
        activity.addBitmapLayer(wide);
        activity.addBitmapLayer(Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();
        // views is the editor's live list, so it reflects the reorder and delete below without
        // being fetched again.
        List views = activity.editableViews; // overlay, photo, wide, square
        StickerView wideLayer = (StickerView) views.get(2);
        // Tapping a row's image selects that row's layer.
        activity.layerList.getChildAt(2).findViewById(R.id.img).performClick();
        assertSame(wideLayer, activity.selectedView);

        // Item menu: Rotate, Flip vertical, Flip horizontal, Delete.
        activity.layerList.getChildAt(2).findViewById(R.id.btnEdit).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup actions = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(1);
        // Flip horizontal moves the blue pixel from (0, 0) to (39, 0). Rotate then turns the 40x20
        // bitmap into one 20 px wide, and the popup stays open between the two actions.
        actions.getChildAt(2).performClick();
        assertEquals(Color.BLUE, bitmapOf(wideLayer).getPixel(39, 0));
        actions.getChildAt(0).performClick();
        assertEquals(20, bitmapOf(wideLayer).getWidth());
        assertTrue(popup.isShowing());
        // Row 0 is the overlay, empty until an effect fills it: rotating it changes nothing.
        activity.layerList.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(1)).getChildAt(0).performClick();
        assertNull(activity.overlayView.getDrawable());

        // A drop from row 3 to row 1, as the drag-sort list reports it: the canvas follows.
        Field drop = DragSortListView.class.getDeclaredField("mDropListener");
        drop.setAccessible(true);
        Object square = views.get(3);
        ((DragSortListView.DropListener) drop.get(activity.layerList)).drop(3, 1);
        // Moving row 3 to row 1 gives overlay, square, photo, wide. The loop checks that the
        // canvas children match the list one for one.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(square, views.get(1));
        for (int i = 0; i < views.size(); i++) {
            assertSame(views.get(i), activity.panelContainer.getChildAt(i));
        }

        // Row 1 now holds square. Its fourth action, Delete, closes the popup and removes the
        // layer from the list, the canvas and the layer rows, leaving three of each.
        activity.layerList.getChildAt(1).findViewById(R.id.btnEdit).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(1)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertFalse(views.contains(square));
        assertEquals(3, activity.panelContainer.getChildCount());
        assertEquals(3, activity.layerList.getChildCount());

        // The toggle hides and shows the layer list.
        activity.hideLayerToggle.performClick();
        assertEquals(View.GONE, activity.layerList.getVisibility());
        activity.hideLayerToggle.performClick();
        assertEquals(View.VISIBLE, activity.layerList.getVisibility());
    }

    @Test
    public void rotatingThePhotoFromItsMenuCountsAsAChange() throws Exception {
        NE_ItemActivity activity = openWithPhoto();
        // Row 1 is the photo. Its Rotate action must count as a change, as the back check below
        // shows.
        activity.layerList.getChildAt(1).findViewById(R.id.btnEdit).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(1)).getChildAt(0).performClick(); // Rotate
        // Called with a null view, back shows a ConfirmDialog2 instead of finishing.
        activity.onBackClick(null);
        assertFalse(activity.isFinishing()); // back asks first
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
    }

    @Test
    public void aPickedFileThatCannotBeReadKeepsThePhotoAndSaysSo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NE_ItemActivity activity = openWithPhoto();
        activity.findViewById(R.id.btnPickFile).performClick();
        // The path names no existing file, so reading it fails.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1,
                new Intent().putExtra("all_path", new String[] {"/sdcard/gone.png"}));
        shadowOf(Looper.getMainLooper()).idle();
        // The old red photo stays visible, and a toast reports that the photo could not be read.
        assertEquals(View.VISIBLE, activity.photoView.getVisibility());
        assertEquals(Color.RED, bitmapOf(activity.photoView).getPixel(10, 10));
        assertEquals(activity.getString(R.string.getphotofail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tintAndOpacityAreAppliedBeforeTheStickerIsAdded() throws Exception {
        NE_ItemActivity activity = openWithPhoto();
        ImageEditDialog editor = pickAnchorSticker(activity);
        // The source bitmap is captured before tinting, so its centre and corner can be compared
        // with the result.
        Bitmap source = bitmapOf((ImageView) editor.findViewById(R.id.img));
        editor.findViewById(R.id.btnC1).performClick(); // #2b4a4a
        ((SeekBar) editor.findViewById(R.id.sbAlPha)).setProgress(128);
        // Progress 128 on the opacity bar becomes the layer's image alpha.
        editor.findViewById(R.id.btnOk).performClick();
        StickerView layer = activity.selectedView;
        assertEquals(128, layer.getImageAlpha());
        Bitmap tinted = bitmapOf(layer);
        int x = source.getWidth() / 2, y = source.getHeight() / 2;
        // The centre is fully opaque in the source and comes out exactly the tint colour. The
        // corner keeps its source alpha, so the tint changes colour but not transparency.
        assertEquals(255, Color.alpha(source.getPixel(x, y)));
        assertEquals(Color.parseColor("#2b4a4a"), tinted.getPixel(x, y));
        assertEquals(Color.alpha(source.getPixel(0, 0)), Color.alpha(tinted.getPixel(0, 0)));
    }

    @Test
    public void lockedPackOpensOnlyAfterTheUnlockDialogCompletes() throws Exception {
        // Writing false under Anchorsticker locks the Anchor pack before the editor starts, so its
        // tool icon is drawn with a colour filter.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("Anchorsticker", false).commit();
        NE_ItemActivity activity = openWithPhoto();
        assertNotNull(toolIcon(activity, 3).getColorFilter()); // drawn darker while locked
        tapTool(activity, 3);
        SetupDialog unlock = (SetupDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) unlock.findViewById(R.id.tvwMess)).getText().toString().contains("Anchor Photo Frames"));
        // Declining and then cancelling opens no sticker list and leaves the pack locked.
        unlock.findViewById(R.id.dialog_negative).performClick();
        unlock.cancel(); // back
        assertNull(activity.framesDialog);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Anchorsticker", true));

        tapTool(activity, 3);
        unlock = (SetupDialog) ShadowDialog.getLatestDialog();
        // Accepting unlocks asynchronously: the preference turns true and the icon loses its
        // filter. The list opens only once the finished dialog is closed.
        unlock.findViewById(R.id.dialog_positive).performClick();
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Anchorsticker", false));
        assertNull(toolIcon(activity, 3).getColorFilter());
        unlock.cancel(); // closing the finished dialog opens the pack
        assertTrue(activity.framesDialog.isShowing());
    }
}
