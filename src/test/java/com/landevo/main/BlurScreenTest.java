/*
 * Robolectric tests with native graphics drive NE_BlurActivity through its own views, starting it
 * the way the home screen does: a LISTPHOTO extra naming a real JPEG on external storage. Most
 * tests call start(), which writes a photo split red and white and waits until the blurred copy
 * exists and the spinner has closed. Helpers then tap a bottom-bar tool by its label, tap a cell
 * in the newest dialog's grid, and read the bitmaps in the slots. After each click the main looper
 * is idled or polled with waitFor, so that posted and background work finishes before the next
 * assertion.
 */
package com.landevo.main;

import static com.landevo.main.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.support.c.a.Helpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.landevo.config.PhotoPaths;
import com.landevo.dialog.ConfirmDialog;
import com.landevo.dialog.ConfirmDialog2;
import com.landevo.dialog.FramePickerDialog;
import com.landevo.model.ImageSource;
import com.landevo.model.SlotView;
import com.landevo.model.ToolMenu;
import com.landevo.view.ScaleImageView;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Blur screen, started as home starts it: LISTPHOTO with the path of a real JPEG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurScreenTest {

    /** A 120x90 photo, red on the left half and white on the right. */
    private NE_BlurActivity start() throws Exception {
        // ARGB_8888 so that setPixel stores exact colours before the JPEG is encoded.
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // The left 60 of the 120 columns are red, so the red and white edge sits halfway across
        // the width. The pixel checks later depend on that.
        for (int x = 0; x < 60; x++) for (int y = 0; y < 90; y++) photo.setPixel(x, y, Color.RED);
        // JPEG is lossy, so the colour checks later use thresholds such as >215 or <40 instead of
        // exact values.
        File file = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The same extra that the screen reads: a String array, with one path here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NE_BlurActivity.class)
                .putExtra("LISTPHOTO", new String[] {file.getPath()});
        // setup() runs the activity through create, start, resume and visible, so its views are
        // laid out before the wait below.
        NE_BlurActivity activity = Robolectric.buildActivity(NE_BlurActivity.class, intent).setup().get();
        // Loading and blurring happen off the test thread. Polling for both conditions means every
        // test begins with both slots filled and no progress dialog over the screen.
        waitFor(() -> activity.blurBitmap != null && !activity.progressDialog.isShowing());
        return activity;
    }

    /**
     * Scans menuItems for the first ToolMenu whose name matches. If none matches, get() throws
     * IndexOutOfBoundsException. The tool row's buttons are children of functionList's first child
     * in the same order as menuItems, so the same index picks the button.
     */
    private static void clickTool(NE_BlurActivity activity, String name) {
        int position = 0;
        while (!name.equals(((ToolMenu) activity.menuItems.get(position)).getName())) position++;
        ((ViewGroup) activity.functionList.getChildAt(0)).getChildAt(position).performClick();
        // Runs what the click posted, so the tool's dialog or panel is already shown when the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the grid in the dialog on top. */
    private static void pick(int position) {
        // The newest dialog is the one the last click opened. Each item picker is expected to hold
        // its grid under lvItem.
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.lvItem);
        // Robolectric does not lay out adapter views by itself. Without this step
        // getChildAt(position) can return null.
        shadowOf(grid).populateItems();
        // position is passed as both the position and the row id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Slot 0 holds the blurred background and slot 1 the sharp front copy, as the first test
     * checks.
     */
    private static ImageView slotImage(NE_BlurActivity activity, int slot) {
        return ((SlotView) activity.slotLayout.getSlots().get(slot)).getImageView();
    }

    /**
     * Samples the middle row. Red has green near 0 and white near 255, so the green channel alone
     * tells which side a pixel is on, and a blend falls in between.
     */
    private static int green(Bitmap bitmap, int x) {
        return Color.green(bitmap.getPixel(x, bitmap.getHeight() / 2));
    }

    @Test
    public void blurAPhotoShowsItSharpOverItsBlurredCopy() throws Exception {
        NE_BlurActivity activity = start();
        Bitmap sharp = ((BitmapDrawable) slotImage(activity, 1).getDrawable()).getBitmap();
        Bitmap background = ((BitmapDrawable) slotImage(activity, 0).getDrawable()).getBitmap();
        // Halfway across the front bitmap, where the red and white edge lies. The pixels checked
        // sit 8 columns to each side of it.
        int edge = sharp.getWidth() / 2;
        // the photo itself, centred in the front slot: a hard edge between red and white
        assertTrue(green(sharp, edge - 8) < 40 && green(sharp, edge + 8) > 215);
        // CENTER shows the bitmap without scaling. The sharp edge therefore reaches the screen as
        // it is.
        assertEquals(ImageView.ScaleType.CENTER, slotImage(activity, 1).getScaleType());
        // The front slot is 8/10 of the screen width, for example 1080 * 8 / 10 = 864 px, using
        // integer division.
        assertEquals(activity.screenWidth * 8 / 10, slotImage(activity, 1).getLayoutParams().width);
        // the background is a blurred copy of it: the edge is smeared
        assertEquals(sharp.getWidth(), background.getWidth());
        // Blur mixes white into the red side. Eight pixels left of the edge, green must rise by
        // more than 40 over the sharp copy.
        assertTrue(green(background, edge - 8) > green(sharp, edge - 8) + 40);
        // The opposite check: on the white side, green must drop by more than 40 because red
        // bleeds in.
        assertTrue(green(background, edge + 8) < green(sharp, edge + 8) - 40);
    }

    @Test
    public void orientationButtonsAndLayoutMenuSwitchTheLayout() throws Exception {
        NE_BlurActivity activity = start();
        // collectButtons walks the tree in child order, so index 0 is Portrait, 1 is Landscape and
        // 2 is Square.
        List<View> buttons = new ArrayList<>(); // Portrait, Landscape, Square
        collectButtons(activity.getWindow().getDecorView(), buttons);
        // Only Portrait and Landscape open a frame picker here. Square is left out.
        for (int i = 0; i < 2; i++) {
            ImageView button = (ImageView) buttons.get(i);
            // The old icon is kept so that the wait below can tell when the picked frame has
            // replaced it.
            Drawable icon = button.getDrawable();
            button.performClick();
            // The click should open a FramePickerDialog that is showing and on top.
            Dialog picker = ShadowDialog.getLatestDialog();
            assertTrue(picker instanceof FramePickerDialog && picker.isShowing());
            // Picking closes the picker. The frame image then loads without blocking the test.
            pick(0);
            assertFalse(picker.isShowing());
            // Waits for a new non-null drawable, not just any drawable, because the button already
            // showed its icon.
            waitFor(() -> button.getDrawable() != null && button.getDrawable() != icon);
            // the first frame offered is one of the button's orientation (portrait 48x64, landscape 64x48)
            Drawable frame = button.getDrawable();
            // For i == 0 (Portrait) the frame must be taller than wide, and for Landscape it must
            // not be.
            assertEquals(i == 0, frame.getIntrinsicHeight() > frame.getIntrinsicWidth());
        }
        // layout menu: the second layout (type 7) shows the photo 6/10 of the width wide
        clickTool(activity, activity.getString(R.string.layout));
        // Cell 1 of the layout picker. The layout type it sets is checked right after.
        pick(1);
        assertEquals(7, activity.slotLayout.getLayoutType());
        // A new layout reloads both slots without blocking the test. The width is read only once
        // both have drawables.
        waitFor(() -> slotImage(activity, 1).getDrawable() != null && slotImage(activity, 0).getDrawable() != null);
        // In this layout the front slot is 6/10 of the screen width, for example 1080 * 6 / 10 =
        // 648 px.
        assertEquals(activity.screenWidth * 6 / 10, slotImage(activity, 1).getLayoutParams().width);
        // Form: square makes the picture as high as it is wide
        clickTool(activity, activity.getString(R.string.Form));
        // Cell 0 of the Form picker is square. The content area's height becomes the screen width.
        pick(0);
        assertEquals(activity.screenWidth, activity.contentLayout.getLayoutParams().height);
    }

    @Test
    public void framePickerTellsTheListenerGivenAtOnceAndAFailedFrameFallsBackInItsOwnCell() throws Exception {
        NE_BlurActivity activity = start();
        // The first frame is served only under the fallback host.
        List frames = Arrays.asList(Helpers.hatPack().get(11), Helpers.hatPack().get(0));
        List<ImageSource> picked = new ArrayList<>();
        // The listener goes to the constructor. Every ImageSource it receives is appended to
        // picked, so the assertion below also counts the calls.
        new FramePickerDialog(activity, frames, picked::add).show();
        // Lets the dialog lay out its grid and start loading the cell images.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.lvItem);
        // Waits until the first cell's own img1 shows the fallback picture. A failed load must
        // land in the cell that asked for it, not in a later one.
        TestSupport.waitForFallbackPicture((ImageView) grid.getChildAt(0).findViewById(R.id.img1));
        pick(0);
        // Exactly one call, with the source of the tapped cell.
        assertEquals(Arrays.asList(frames.get(0)), picked);
    }

    /**
     * Depth-first and parent-first, following child order. The tests rely on this order to tell
     * Portrait, Landscape and Square apart.
     */
    private static void collectButtons(View view, List<View> out) {
        if (view instanceof ScaleImageView) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectButtons(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void toolsAddLayersAndTheFirstStickerShowsTheHintOnce() throws Exception {
        NE_BlurActivity activity = start();
        // The tool is matched by its literal label, not by a string resource.
        clickTool(activity, "Valentine");
        pick(0);
        // The sticker loads without blocking the test. It must be the only layer and also the
        // current sticker.
        waitFor(() -> activity.canvasViews.size() == 1 && activity.currentSticker == activity.canvasViews.get(0));
        Dialog hint = ShadowDialog.getLatestDialog();
        // Adding the first sticker brings up the tutorial hint as a ConfirmDialog.
        assertTrue(hint instanceof ConfirmDialog && hint.isShowing());
        // The negative button turns the hint off for good.
        hint.findViewById(R.id.dialog_negative).performClick(); // don't show again
        // The flag defaults to true when unset, so reading false proves that it was written.
        assertFalse(activity.prefs.getBoolean(PhotoPaths.keyFirstTutorial, true));
        // text: a second layer, and no second hint
        clickTool(activity, activity.getString(R.string.Text));
        pick(0);
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.tvw)).setText("Hello");
        text.findViewById(R.id.btnOk).performClick();
        // The text dialog is still the newest one, so no second hint opened on top of it.
        assertEquals(text, ShadowDialog.getLatestDialog());
        // paint: the drawing becomes a third layer
        clickTool(activity, activity.getString(R.string.paint));
        // Saving the paint dialog adds the drawing. container then holds sticker, text and
        // drawing: 3 children.
        ShadowDialog.getLatestDialog().findViewById(R.id.save_btn).performClick();
        assertEquals(3, activity.container.getChildCount());
        // frame: the outer border changes
        clickTool(activity, activity.getString(R.string.borderbig));
        // Frame cell 1. The outer border resource must then differ from bborder12.
        pick(1);
        assertNotEquals(R.drawable.bborder12, activity.borderRes);
        // layer list: one row a layer; the row's menu deletes it
        shadowOf(activity.dragListView).populateItems();
        assertEquals(3, activity.dragListView.getAdapter().getCount());
        // The edit button of the first row opens a popup menu of actions.
        activity.dragListView.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup.getChildAt(1)).getChildAt(3).performClick(); // Delete
        // One delete must shrink the layer list, the container and the adapter together. All three
        // stay in step at 2.
        assertEquals(2, activity.canvasViews.size());
        assertEquals(2, activity.container.getChildCount());
        assertEquals(2, activity.adapter.getCount());
    }

    @Test
    public void hintStaysAwayOnceTurnedOff() throws Exception {
        NE_BlurActivity activity = start();
        // Turns the hint off before any sticker exists, as an earlier "don't show again" would
        // have.
        activity.prefs.putBoolean(PhotoPaths.keyFirstTutorial, false);
        clickTool(activity, "Valentine");
        pick(0);
        waitFor(() -> activity.canvasViews.size() == 1 && activity.currentSticker == activity.canvasViews.get(0));
        // Every dialog shown during the test is checked, not only the newest, because the sticker
        // picker may sit above a hint.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ConfirmDialog);
        }
    }

    @Test
    public void cameraPhotoFillsASlotLeftEmpty() throws Exception {
        TestSupport.Media.install();
        // The camera permission is granted up front, so the camera action can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NE_BlurActivity.class)
                .putExtra("LISTPHOTO", new String[] {"/nowhere/gone.jpg"});
        NE_BlurActivity activity = Robolectric.buildActivity(NE_BlurActivity.class, intent).setup().get();
        // A second of looper time lets the load of the missing file fail and leave slot 1 empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the photo can't be read
        // Cancelling the spinner stands in for pressing Back on it. It must not close the screen.
        activity.progressDialog.cancel(); // Back on the spinner
        ((SlotView) activity.slotLayout.getSlots().get(1)).getTextView().performClick();
        // Tapping the empty slot's text opens a popup. Its actions sit in the content view's
        // second child.
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup.getChildAt(1)).getChildAt(0).performClick(); // Camera, then File
        // The camera returns a solid green photo, which should fill slot 1.
        TestSupport.takePhoto(activity, Color.GREEN);
        // x = 20 lies inside the photo. A green value above 200 shows that the camera photo, not a
        // placeholder, is in the slot.
        waitFor(() -> slotImage(activity, 1).getDrawable() instanceof BitmapDrawable
                && green(((BitmapDrawable) slotImage(activity, 1).getDrawable()).getBitmap(), 20) > 200);
    }

    @Test
    public void saveWritesThePictureAndOpensTheResultScreen() throws Exception {
        TestSupport.Media.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NE_BlurActivity activity = start();
        // a frame picked through Portrait, which shows over the photo's red side
        List<View> frames = new ArrayList<>(); // Portrait, Landscape, Square
        // Only mainPanel is searched, so the first ScaleImageView is the Portrait frame inside the
        // saved picture.
        collectButtons(activity.mainPanel, frames);
        ImageView portrait = (ImageView) frames.get(0);
        Drawable icon = portrait.getDrawable();
        portrait.performClick();
        pick(0);
        // Also waits for layout, so that the frame's width and height match the portrait shape
        // before its position is read.
        waitFor(() -> portrait.getDrawable() != icon && portrait.getWidth() < portrait.getHeight());
        activity.findViewById(R.id.btnSave).performClick();
        // Saving runs without blocking the test. The result screen's start is the signal that the
        // file is written.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(NE_ResuitActivity.class.getName(), result.getComponent().getClassName());
        // The result intent carries the saved file's path as its data.
        File saved = new File(result.getData().getPath());
        // The file name comes from photoFileName inside the app's photo folder.
        assertEquals(PhotoPaths.getFolderPath(activity) + activity.photoFileName, saved.getPath());
        Bitmap picture = BitmapFactory.decodeStream(new FileInputStream(saved));
        assertNotNull(picture);
        // The picture is rendered at the panel's on-screen width.
        assertEquals(activity.mainPanel.getWidth(), picture.getWidth());
        // Window positions of the panel and the frame. Their difference gives the frame's offset
        // inside the saved picture.
        int[] panel = new int[2], frame = new int[2];
        activity.mainPanel.getLocationInWindow(panel);
        portrait.getLocationInWindow(frame);
        // One pixel inside the frame's left edge, at half its height. For example, a panel at
        // (0,200) and a frame at (30,260), 80 high, give pixel (31,100).
        int edge = picture.getPixel(frame[0] - panel[0] + 1, frame[1] - panel[1] + portrait.getHeight() / 2);
        // Over the photo's red side, a pixel with all three channels above 200 can only come from
        // the frame's white edge.
        assertTrue(Color.red(edge) > 200 && Color.green(edge) > 200 && Color.blue(edge) > 200); // its white edge
        // The unsaved-changes marker hides once the save is done.
        assertEquals(View.GONE, activity.savedStatusView.getVisibility());
        // saving again asks; "save to new photo" writes a second file
        activity.findViewById(R.id.btnSave).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The file exists now, so a second save asks first with ConfirmDialog2.
        assertTrue(ask instanceof ConfirmDialog2 && ask.isShowing());
        // The negative button means save to a new photo.
        ask.findViewById(R.id.dialog_negative).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        File second = new File(shadowOf(activity).getNextStartedActivity().getData().getPath());
        // A second, separate file must be written. The first one is not overwritten.
        assertNotEquals(saved, second);
        assertTrue(second.exists());
    }
}
