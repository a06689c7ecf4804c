/*
 * Runs the editor's non-text tools end to end under Robolectric, using a real JPEG written to
 * shadowed external storage and the editor launched from an ACTION_SEND intent. tapTool clicks the
 * matching entry in the tool row, and each test then inspects the dialog or activity fields that
 * result. The sticker-like tools share a StickerDialog, whose grid subList fetches. New layers are
 * read as the last entry of editableViews, which must also be the top child of panelContainer.
 * Picture loads happen asynchronously and are awaited with waitFor, and painted pixels are
 * compared per channel with a tolerance.
 */
package com.landevo.main;

import static com.landevo.main.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.c.a.Helpers;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.landevo.dialog.BorderDialog;
import com.landevo.dialog.ConfirmDialog2;
import com.landevo.dialog.PaintDialog;
import com.landevo.dialog.RewardDialog;
import com.landevo.dialog.StickerDialog;
import com.landevo.model.ToolMenu;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** The tattoo editor's decoration, effect, border, paint and add-photo tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {

    /** The editor as home's Start opens it: ACTION_SEND with a file Uri of a real photo. */
    private static NE_ItemActivity startEditor() throws Exception {
        // External storage must report mounted before its directory is used for the input photo.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Environment.getExternalStorageDirectory(), "in.jpg");
        // A 300 by 400 opaque photo; because it is a JPEG, exact pixel values are not relied on.
        writeJpeg(photo, 300, 400, 0xff3366cc);
        Intent intent = new Intent(Intent.ACTION_SEND).setData(Uri.fromFile(photo));
        NE_ItemActivity activity = Robolectric.buildActivity(NE_ItemActivity.class, intent).setup().get();
        // Idling lets work posted during setup run before the test touches the tool row.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void writeJpeg(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** Taps the first tool of the given type (and name, when given) in the editor's tool row. */
    private static void tapTool(NE_ItemActivity activity, int type, String name) {
        // functionItems and the children of functionList's first child line up index by index, so
        // item i is clicked through child view i.
        for (int i = 0; i < activity.functionItems.size(); i++) {
            ToolMenu tool = (ToolMenu) activity.functionItems.get(i);
            // A null name matches any tool of that type; the first match wins.
            if (tool.getType() == type && (name == null || name.equals(tool.getName()))) {
                ((ViewGroup) activity.functionList.getChildAt(0)).getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // An absent tool fails the test instead of letting it continue without having clicked
        // anything.
        fail("no tool " + type + " " + name);
    }

    private static GridView subList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sticker dialog must be the latest dialog and showing; otherwise the grid would
        // belong to some other dialog.
        assertTrue(dialog instanceof StickerDialog && dialog.isShowing());
        return (GridView) dialog.findViewById(R.id.lvItem);
    }

    private static Bitmap layerBitmap(NE_ItemActivity activity) {
        ImageView layer = (ImageView) activity.editableViews.get(activity.editableViews.size() - 1);
        // The newest layer must be both the last entry in editableViews and the topmost child
        // drawn in panelContainer.
        assertSame(layer, activity.panelContainer.getChildAt(activity.panelContainer.getChildCount() - 1));
        return ((BitmapDrawable) layer.getDrawable()).getBitmap();
    }

    /** The drawing cache dithers, so colours are compared per channel within a small step. */
    private static boolean near(int a, int b) {
        // Each channel must differ by less than 8, so 0x80 against 0x86 passes but 0x80 against
        // 0x88 fails; b must be opaque, so a transparent sampled pixel never counts as near.
        return Math.abs(Color.red(a) - Color.red(b)) < 8 && Math.abs(Color.green(a) - Color.green(b)) < 8
                && Math.abs(Color.blue(a) - Color.blue(b)) < 8 && Color.alpha(b) == 0xff;
    }

    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // A single MOVE at the midpoint between DOWN and UP gives the path a drawn segment; all
        // three events share one timestamp.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void decorationPackListsItsItemsAndATapAddsALayer() throws Exception {
        NE_ItemActivity activity = startEditor();
        int layers = activity.editableViews.size();
        // Several tools share type 10, so the hat pack is chosen by its name as well.
        tapTool(activity, 10, activity.getString(R.string.Hat)); // pictures on the image host: the run's stand-in server
        GridView grid = subList();
        // The grid shows one cell per entry of Helpers.hatPack.
        assertEquals(Helpers.hatPack().size(), grid.getAdapter().getCount());
        // The first item is served under the first base; the last one only under the fallback.
        String[] served = {"albums/y445/sampleuser/hat/hat1~original.png", "Frames/hat/hat12.png"};
        for (int i = 0; i < 2; i++) {
            // This yields items 0 and 11, which are the first and the last entry as the comment
            // above describes.
            int item = i * 11;
            // The click passes no view; the adapter position alone selects the item.
            grid.performItemClick(null, item, item);
            // Each tap adds its layer at once, before the picture has loaded.
            assertEquals(layers + i + 1, activity.editableViews.size());
            // The expected colour is read at (48, 48) from the file StandInServer holds for that
            // item.
            int colour = BitmapFactory.decodeFile(new File(StandInServer.filesFolder(), served[i]).getPath()).getPixel(48, 48);
            // The picture arrives asynchronously, so the test polls the layer's centre pixel until
            // it matches.
            waitFor(() -> {
                Bitmap layer = layerBitmap(activity);
                return layer.getPixel(layer.getWidth() / 2, layer.getHeight() / 2) == colour;
            });
            if (i == 0) { // Back asks before the sticker is lost
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
            }
        }

        // The text style tool (type 2) opens the same dialog on its own list of styles.
        tapTool(activity, 2, null);
        assertEquals(Helpers.textStyles().size(), subList().getAdapter().getCount());
    }

    @Test
    public void rewardDialogShowsAPackSetBeforeItOpensEachPictureInItsOwnCell() throws Exception {
        NE_ItemActivity activity = startEditor();
        // The first picture is served only under the fallback host, so its cell falls back to it.
        List pack = Arrays.asList(Helpers.hatPack().get(11), Helpers.hatPack().get(0));
        RewardDialog reward = new RewardDialog(activity);
        reward.setItems(pack, null);
        reward.show();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = reward.findViewById(R.id.lvItem);
        assertEquals(2, grid.getAdapter().getCount());
        // Waits until the first cell's image view shows the fallback picture.
        TestSupport.waitForFallbackPicture((ImageView) grid.getChildAt(0).findViewById(R.id.img));
    }

    @Test
    public void effectOverlayShowsAndItsSeekBarSetsTheOpacity() throws Exception {
        NE_ItemActivity activity = startEditor();
        tapTool(activity, 8, null);
        GridView grid = subList();
        assertEquals(Helpers.effects().size(), grid.getAdapter().getCount());
        // Position 0 is the "none" entry, so 1 is the first real effect.
        grid.performItemClick(null, 1, 1); // the first effect, after "none"
        // The expected pixel is read from the bundled asset that holds the first effect.
        int first = BitmapFactory.decodeStream(activity.getAssets().open("effect/effect (1).png")).getPixel(32, 32);
        // The overlay loads asynchronously, so the test waits until it is a BitmapDrawable whose
        // pixel at (32, 32) matches the asset.
        waitFor(() -> activity.overlayPanel.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) activity.overlayPanel.getDrawable()).getBitmap().getPixel(32, 32) == first);
        assertEquals(View.VISIBLE, activity.overlayPanel.getVisibility());
        SeekBar seekBar = activity.findViewById(R.id.sbAlPha);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        seekBar.setProgress(100);
        // Progress 100 gives image alpha 100, so the bar's progress is used directly as the
        // overlay's alpha.
        assertEquals(100, activity.overlayPanel.getImageAlpha());

        // Tapping the shown effect again (or the first item) takes the overlay and the bar away.
        tapTool(activity, 8, null);
        // Tapping the effect that is already shown hides both the overlay and the seek bar.
        subList().performItemClick(null, 1, 1);
        assertEquals(View.GONE, activity.overlayPanel.getVisibility());
        assertEquals(View.GONE, seekBar.getVisibility());
    }

    @Test
    public void borderToolPutsTheChosenFrameAroundThePicture() throws Exception {
        NE_ItemActivity activity = startEditor();
        tapTool(activity, 7, null);
        GridView grid = subList();
        // The border tool offers 11 entries.
        assertEquals(11, grid.getAdapter().getCount());
        grid.performItemClick(null, 3, 3);
        // Constant states are compared because getDrawable returns a new Drawable instance on each
        // call.
        assertEquals(activity.getResources().getDrawable(R.drawable.bborder8).getConstantState(),
                activity.borderPanel.getBackground().getConstantState());
        // Applying a border clears the activity's unmodified flag.
        assertTrue(!activity.unmodified);

        // The first entry takes the border away.
        tapTool(activity, 7, null);
        subList().performItemClick(null, 0, 0);
        // Entry 0 replaces the background with a transparent ColorDrawable.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.borderPanel.getBackground()).getColor());
    }

    @Test
    public void paintDrawsWithColourAndBrushErasesClearsAndOkAddsTheDrawing() throws Exception {
        NE_ItemActivity activity = startEditor();
        int layers = activity.editableViews.size();
        tapTool(activity, 6, activity.getString(R.string.paint));
        PaintDialog paint = (PaintDialog) ShadowDialog.getLatestDialog();
        View draw = paint.findViewById(R.id.drawing);
        View purple = paint.findViewById(R.id.c5);
        // Swatch c5's tag holds the colour string that is parsed below to check the drawing.
        purple.performClick();
        paint.findViewById(R.id.draw_btn).performClick();
        // The brush size choice opens as the latest dialog; the small brush is set before drawing.
        ShadowDialog.getLatestDialog().findViewById(R.id.small_brush).performClick();
        // A horizontal line at y 100, running from x 20 to x 200.
        stroke(draw, 20, 100, 200, 100);
        paint.findViewById(R.id.erase_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.large_brush).performClick();
        // A large eraser stroke runs down x 120 from y 40 to y 160, crossing the purple line.
        stroke(draw, 120, 40, 120, 160);
        // Picking a size closes only the size dialog.
        assertTrue(paint.isShowing()); // the size dialogs closed, the paint dialog stays
        paint.findViewById(R.id.save_btn).performClick();

        assertEquals(layers + 1, activity.editableViews.size());
        Bitmap drawing = layerBitmap(activity);
        int colour = Color.parseColor(purple.getTag().toString());
        assertTrue(near(colour, drawing.getPixel(40, 100)));
        // A pixel 8 px below the line is not purple, which shows that the small brush draws a thin
        // line.
        assertTrue(!near(colour, drawing.getPixel(40, 108)));   // small brush: a thin line
        assertEquals(0, Color.alpha(drawing.getPixel(40, 140)));  // unpainted: the photo shows through
        assertTrue(!near(colour, drawing.getPixel(120, 100)));  // erased
        assertTrue(!paint.isShowing());

        // New (confirmed) clears the page before OK.
        tapTool(activity, 6, activity.getString(R.string.paint));
        stroke(draw, 20, 100, 200, 100);
        paint.findViewById(R.id.new_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(paint.isShowing());
        paint.findViewById(R.id.save_btn).performClick();
        // After clearing, the newly added layer has no purple where the line used to be.
        assertTrue(!near(colour, layerBitmap(activity).getPixel(40, 100)));
    }

    @Test
    public void addPhotoPicksACroppedPhotoFramesItAndAddsItAsALayer() throws Exception {
        NE_ItemActivity activity = startEditor();
        // Permission is granted first so the tool goes straight to the picker.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int layers = activity.editableViews.size();
        tapTool(activity, 5, null);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The pick is started with request code 191 and asks for cropping.
        assertEquals(191, pick.requestCode);
        assertEquals("true", pick.intent.getStringExtra("crop"));
        // The test acts as the picker: it writes a 200 by 100 red JPEG to the output Uri that the
        // request supplies.
        writeJpeg(new File(((Uri) pick.intent.getParcelableExtra("output")).getPath()), 200, 100, 0xffff0000);
        // The result intent is empty, because the activity reads the picture from the output file.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        // The border dialog only appears once the returned photo has been processed
        // asynchronously.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BorderDialog);

        BorderDialog border = (BorderDialog) ShadowDialog.getLatestDialog();
        SeekBar size = border.findViewById(R.id.seekBar1);
        // The border size starts at 25 on a first run.
        assertEquals(25, size.getProgress());
        size.setProgress(10);
        // setProgress does not call onStopTrackingTouch, so the listener is invoked through the
        // shadow to apply the new size.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        border.findViewById(R.id.btnOk).performClick();

        assertEquals(layers + 1, activity.editableViews.size());
        Bitmap framed = layerBitmap(activity);
        // A 10 px frame on each side makes the layer 200 + 20 = 220 px wide and 100 + 20 = 120 px
        // high.
        assertEquals(200 + 2 * 10, framed.getWidth());
        assertEquals(100 + 2 * 10, framed.getHeight());
        // Pixel (3, 3) lies inside the 10 px frame, which is white.
        assertEquals(Color.WHITE, framed.getPixel(3, 3));
        int middle = framed.getPixel(110, 60);
        // (110, 60) is the centre of the 220 by 120 layer; JPEG loss means red is only checked
        // approximately.
        assertTrue(Color.red(middle) > 0xf0 && Color.blue(middle) < 0x10);
        // The chosen frame size is saved under KEY_BORDERPic_SIZE.
        assertEquals(10, PreferenceManager.getDefaultSharedPreferences(activity).getInt("KEY_BORDERPic_SIZE", 0));
    }
}
