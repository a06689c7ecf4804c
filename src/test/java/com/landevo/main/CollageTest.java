/*
 * Robolectric tests follow the collage flow from the home screen to the frame chooser, the
 * multi-photo pick request, and NE_GridActivity, which loads one photo into each slot of a
 * SlotLayout. The photos are small solid-colour JPEGs, so a slot reads back as one character and a
 * whole grid as a string such as "rb", or "r-" while a slot is empty. Helpers tap slot popups and
 * bottom-bar tools, and send drags and touch gestures through the window's decor view. The looper
 * is then idled and background loads are polled with waitFor. Some settings live in statics and
 * preferences, so @Before repoints the temp folder and some tests open a second grid to read back
 * what was stored.
 */
package com.landevo.main;

import static com.landevo.main.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.landevo.config.PhotoPaths;
import com.landevo.funstion.PreferencesHelper;
import com.landevo.model.SlotLayout;
import com.landevo.model.SlotView;
import com.landevo.model.ToolMenu;
import com.landevo.view.CPColorView;
import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.view.imagezoom.ImageZoom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {

    /**
     * Runs before every test, so each test starts with a temp folder that exists under its own
     * external storage.
     */
    @Before
    public void paths() {
        // the app keeps its folders in statics; point them at this test's storage
        PhotoPaths.tempDirectory = Environment.getExternalStorageDirectory() + "/Android/temp/";
        // mkdirs creates the whole path. A path that already exists is left as it is.
        new File(PhotoPaths.tempDirectory).mkdirs();
    }

    /**
     * A 40x30 solid-colour JPEG. At quality 90 the centre pixel stays close to its colour, so
     * colour() can classify it. Returns the file's path for the LISTPHOTO extra.
     */
    private static String jpeg(String name, int color) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    /**
     * getSlots returns a raw list, hence the cast.
     */
    private static SlotView slot(NE_GridActivity g, int i) {
        return (SlotView) g.currentLayout.getSlots().get(i);
    }

    /**
     * Returns null while the slot shows no drawable. Any other drawable type than BitmapDrawable
     * would throw ClassCastException here.
     */
    private static Bitmap bitmap(SlotView slot) {
        BitmapDrawable d = (BitmapDrawable) slot.getImageView().getDrawable();
        return d == null ? null : d.getBitmap();
    }

    /** The colour shown in a slot: 'r', 'g', 'b', or '-' while it is empty. */
    private static char colour(SlotView slot) {
        Bitmap b = bitmap(slot);
        if (b == null) return '-';
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // Red is tested first, so a white or yellow centre (255,255,x) gives 'r'. '?' means no
        // channel is above 200.
        return Color.red(c) > 200 ? 'r' : Color.green(c) > 200 ? 'g' : Color.blue(c) > 200 ? 'b' : '?';
    }

    /**
     * One character per slot in getSlots order. For example, red then blue gives "rb".
     */
    private static String colours(NE_GridActivity g) {
        StringBuilder s = new StringBuilder();
        for (Object o : g.currentLayout.getSlots()) s.append(colour((SlotView) o));
        return s.toString();
    }

    /**
     * NUMBER_SLOTS is taken from the photo count, so the slot count and the list can never
     * disagree. frameId selects the layout.
     */
    private static Intent gridIntent(int frameId, String... photos) {
        return new Intent(RuntimeEnvironment.getApplication(), NE_GridActivity.class)
                .putExtra("IDFRAME", frameId).putExtra("NUMBER_SLOTS", photos.length).putExtra("LISTPHOTO", photos);
    }

    /**
     * Waits until no slot reads '-'. A photo that cannot be read keeps its slot empty, so tests
     * with such a photo wait on other conditions.
     */
    private static NE_GridActivity loaded(ActivityController<NE_GridActivity> c) throws Exception {
        NE_GridActivity g = c.get();
        waitFor(() -> !colours(g).contains("-"));
        return g;
    }

    /**
     * Layout 67 with a red and a blue photo. Loaded, it reads "rb".
     */
    private static NE_GridActivity redBlue() throws Exception {
        return loaded(Robolectric.buildActivity(NE_GridActivity.class,
                gridIntent(67, jpeg("a.jpg", Color.RED), jpeg("b.jpg", Color.BLUE))).setup());
    }

    /**
     * Delivers RESULT_OK with the picked paths under all_path, as the picker returns them.
     */
    private static void pickResult(Activity a, Intent pick, String... paths) {
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("all_path", paths));
    }

    /** Taps a slot's menu button, then the n-th action of its popup (Camera, File, Rotate, Flip V, Flip H). */
    private static void slotMenu(NE_GridActivity g, int slot, int action) {
        // Opens the slot's popup. The action buttons are children of the content view's second
        // child, in the order given in the Javadoc.
        slot(g, slot).getMenuButton().performClick();
        ViewGroup popup = (ViewGroup) shadowOf(g.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup.getChildAt(1)).getChildAt(action).performClick();
    }

    /** Taps the bottom-bar tool with the given label. */
    private static void tool(NE_GridActivity g, String name) {
        // Scans the labels in menu order. Each button sits at the same index in the bottom bar's
        // first child.
        for (int i = 0; i < g.menuItems.size(); i++) {
            if (name.equals(((ToolMenu) g.menuItems.get(i)).getName())) {
                ((ViewGroup) g.functionList.getChildAt(0)).getChildAt(i).performClick();
                return;
            }
        }
        // Fails with the label that was not found.
        fail(name);
    }

    /** Taps item pos of the tool's item dialog. */
    private static void pickItem(int pos) {
        // Unlike BlurScreenTest's pick, this step relies on idling the looper to lay out the grid
        // cells, and it does not idle after the click.
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.lvItem);
        ShadowLooper.idleMainLooper();
        grid.performItemClick(grid.getChildAt(pos), pos, pos);
    }

    private static void drag(View target, View source, int... actions) {
        for (int a : actions) {
            // Each action goes straight to target, with source as the local state and the drag at
            // (1,1). The result flag is true only for ACTION_DROP.
            target.dispatchDragEvent(DragEvent.obtain(a, 1, 1, 0, 0, 0, source, null, null, null, null, a == DragEvent.ACTION_DROP));
        }
    }

    /**
     * Starts at the view's centre in window coordinates, so the real touch routing decides which
     * view handles it.
     */
    private static void swipe(Activity a, View v, float dx) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 5; k++) {
            // Five moves 20 ms apart, each dx/5 further. For example, dx = 40 moves by 8, 16, 24,
            // 32, 40 px.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, x + dx * k / 5, y, 0));
        }
        // Lifts at the end point 120 ms after the down event.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Two fingers moving apart (vertically) over v, through the window. */
    private static void pinch(Activity a, View v) {
        // Two fingers on a vertical line through the view's centre, spreading apart to zoom in.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The second pointer needs its own id, 1. The first keeps the default, 0.
        props[1].id = 1;
        // Pointer index 1 goes into the action bits for the second finger's down and up events.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), MotionEvent.ACTION_UP};
        for (int k = 0; k < actions.length; k++) {
            // Distance of each finger from the centre: 90 for k = 0 and 1, then 103, 116, and 129
            // from k = 4 on. The gap grows from 180 to 258 px.
            float d = 90 + 13 * Math.min(Math.max(k - 1, 0), 3);
            MotionEvent.PointerCoords[] at2 = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at2[0].x = x; at2[0].y = y - d; at2[1].x = x; at2[1].y = y + d;
            // The first down event and the last up event carry one pointer. The events in between
            // carry both.
            int count = k == 0 || k == actions.length - 1 ? 1 : 2;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, actions[k], count, props, at2, 0, 0, 1, 1, 0, 0,
                    android.view.InputDevice.SOURCE_TOUCHSCREEN, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Copies the nine matrix values, indexed by Matrix.MSCALE_X, MTRANS_X and so on.
     */
    private static float[] values(ImageZoom z) {
        float[] v = new float[9];
        z.getImageMatrix().getValues(v);
        return v;
    }

    @Test
    public void chooseGridPicksThatManyPhotosAndOpensTheGrid() throws Exception {
        // Keeps the home screen's network work in the offline state from TestSupport.
        TestSupport.offline();
        NE_MainActivity home = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
        home.findViewById(R.id.tvwCollage).performClick();
        NE_GridFrameActivity frames = Robolectric.buildActivity(NE_GridFrameActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        GridView grid = frames.findViewById(R.id.gvFrames);
        // 29 frames before any slot-count filter is chosen.
        assertEquals(29, grid.getAdapter().getCount());
        // The radio button tagged "2" filters the frames down to 23 and clears the one tagged "1".
        frames.getWindow().getDecorView().findViewWithTag("2").performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(((android.widget.RadioButton) frames.getWindow().getDecorView().findViewWithTag("1")).isChecked());
        assertEquals(23, grid.getAdapter().getCount());
        SlotLayout second = (SlotLayout) grid.getAdapter().getItem(1);
        // Cell 1 of this list has two slots, which sets the number of photos to ask for.
        assertEquals(2, second.getSlotCount());

        grid.getChildAt(1).findViewById(R.id.imageView1).performClick();
        // The tap should start the picker for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(frames).getNextStartedActivityForResult();
        // Also removes the same start from the plain queue, so the null check below sees only new
        // starts.
        shadowOf(frames).getNextStartedActivity();
        // Request code 200 is the one whose result opens the grid.
        assertEquals(200, pick.requestCode);
        assertEquals(MultiPickActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("at.ACTION_MULTIPLE_PICK", pick.intent.getAction());
        // The picker is asked for exactly as many photos as the layout has slots, and KEY_FIXMAX
        // requests that exact count.
        assertEquals(2, pick.intent.getIntExtra("KEY_NUMBER_PHOTO", 0));
        assertTrue(pick.intent.getBooleanExtra("KEY_FIXMAX", false));

        // A cancelled pick must not open the grid.
        shadowOf(frames).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(frames).getNextStartedActivity());

        String[] photos = {jpeg("a.jpg", Color.RED), jpeg("b.jpg", Color.BLUE)};
        // A result opens NE_GridActivity with that layout's frame id, its slot count, and the
        // paths in the order they were picked.
        pickResult(frames, pick.intent, photos);
        Intent open = shadowOf(frames).getNextStartedActivity();
        assertEquals(NE_GridActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(second.getFrameId(), open.getIntExtra("IDFRAME", -1));
        assertEquals(2, open.getIntExtra("NUMBER_SLOTS", -1));
        assertEquals(java.util.Arrays.asList(photos), java.util.Arrays.asList(open.getStringArrayExtra("LISTPHOTO")));

        // a second tap picks again instead of reusing the photos
        grid.getChildAt(0).findViewById(R.id.imageView1).performClick();
        // Every tap starts a new pick.
        assertEquals(200, shadowOf(frames).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void gridFillsEachSlotWithItsPhoto() throws Exception {
        String[] photos = {jpeg("a.jpg", Color.RED), jpeg("b.jpg", Color.GREEN), jpeg("c.jpg", Color.BLUE)};
        // Layout 2 with three photos. The slots must fill in the order of the photos.
        ActivityController<NE_GridActivity> c = Robolectric.buildActivity(NE_GridActivity.class, gridIntent(2, photos)).setup();
        NE_GridActivity g = loaded(c);
        assertEquals(2, g.currentLayout.getFrameId());
        assertEquals("rgb", colours(g));
        LinearLayout include = g.findViewById(R.id.include);
        // The layout's root view is put first inside the include container.
        assertEquals(g.currentLayout.getRootView(), include.getChildAt(0));
        for (int i = 0; i < 3; i++) {
            // Each slot that loaded a photo is flagged as selected, has no placeholder text, can
            // be long-pressed for dragging, and shows its menu button.
            assertTrue(g.selectedFlags.get(i));
            assertEquals("", slot(g, i).getTextView().getText().toString());
            assertTrue(slot(g, i).getImageView().isLongClickable());
            assertTrue(slot(g, i).getMenuButton().isShown());
        }
        // The wait dialog has closed once all slots have loaded.
        assertFalse(g.waitDialog.isShowing());

        // leaving and opening the same photos again must not show recycled bitmaps from the cache
        c.pause().stop().destroy();
        // Same paths in a new activity. The bitmaps it shows must not be ones that were recycled
        // when the first activity was destroyed.
        NE_GridActivity again = loaded(Robolectric.buildActivity(NE_GridActivity.class, gridIntent(2, photos)).setup());
        for (int i = 0; i < 3; i++) {
            assertFalse(bitmap(slot(again, i)).isRecycled());
        }
    }

    @Test
    public void editSlotReplacesPansAndSwapsPhotos() throws Exception {
        NE_GridActivity g = redBlue();
        ImageZoom z = slot(g, 0).getImageView();
        float[] before = values(z);
        // The pinch must raise the X scale by more than 5%.
        pinch(g, z);
        float[] zoomed = values(z);
        assertTrue(zoomed[Matrix.MSCALE_X] > before[Matrix.MSCALE_X] * 1.05f);
        // A 40 px swipe to the right must move the image right, so its X translation grows.
        swipe(g, z, 40);
        assertTrue(values(z)[Matrix.MTRANS_X] > zoomed[Matrix.MTRANS_X]);

        // Action 1 is File. It asks for a single photo with at.ACTION_PICK.
        slotMenu(g, 0, 1);
        Intent pick = shadowOf(g).getNextStartedActivityForResult().intent;
        assertEquals("at.ACTION_PICK", pick.getAction());
        assertEquals(1, pick.getIntExtra("KEY_NUMBER_PHOTO", 0));
        pickResult(g, pick, jpeg("c.jpg", Color.GREEN));
        // Slot 0 now shows green. Slot 1 is untouched.
        waitFor(() -> colours(g).equals("gb"));
        // photoUris keeps one Uri per slot, and slot 0's Uri points to a file that exists.
        Uri green = (Uri) g.photoUris.get(0);
        assertTrue(new File(green.getPath()).exists());

        // drag slot 1 (blue) onto slot 0 (green), as the framework delivers it
        ImageZoom source = slot(g, 1).getImageView();
        // The long press starts the drag from the blue slot.
        source.performLongClick();
        // The events the framework sends to the target view, ending with the drop and
        // ACTION_DRAG_ENDED.
        drag(z, source, DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DROP,
                DragEvent.ACTION_DRAG_ENDED);
        // Dropping swaps the two photos, so the grid reads "bg".
        waitFor(() -> colours(g).equals("bg"));
        // The Uri moves with its photo to slot 1.
        assertEquals(green, g.photoUris.get(1));
        // dropping a slot on itself changes nothing
        drag(z, z, DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP);
        ShadowLooper.idleMainLooper();
        assertEquals(green, g.photoUris.get(1));
    }

    @Test
    public void unreadablePhotoLeavesAPlaceholderToFill() throws Exception {
        NE_GridActivity g = Robolectric.buildActivity(NE_GridActivity.class,
                gridIntent(67, jpeg("a.jpg", Color.RED), "/nowhere/gone.jpg")).setup().get();
        // loaded() would never return while slot 1 stays empty. Instead the test waits for the red
        // slot and for the wait dialog to close.
        waitFor(() -> colour(slot(g, 0)) == 'r' && !g.waitDialog.isShowing());
        assertEquals("r-", colours(g));
        // The empty slot shows the add-photo label and cannot be long-pressed, so it cannot be
        // dragged.
        assertEquals(g.getString(R.string.lbl_addphoto), slot(g, 1).getTextView().getText().toString());
        assertFalse(slot(g, 1).getImageView().isLongClickable());
        // the placeholder offers the camera and the file pick; a camera photo fills it
        slot(g, 1).getTextView().performClick();
        ViewGroup actions = (ViewGroup) ((ViewGroup) shadowOf(g.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1);
        // An empty slot offers only two actions, Camera and File, with no rotate or flip.
        assertEquals(2, actions.getChildCount());
        TestSupport.Media.install();
        shadowOf(g.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Camera is the first action. TestSupport then returns a green photo as the camera result.
        actions.getChildAt(0).performClick();
        TestSupport.takePhoto(g, Color.GREEN);
        waitFor(() -> colours(g).equals("rg"));
        // Filling the slot also marks it as selected.
        assertTrue(g.selectedFlags.get(1));
    }

    @Test
    public void slotMenuActsOnItsOwnSlotAfterAReplace() throws Exception {
        NE_GridActivity g = redBlue();
        // Replaces slot 0's photo before the rotations, so the menus are used after a reload.
        slotMenu(g, 0, 1);
        pickResult(g, shadowOf(g).getNextStartedActivityForResult().intent, jpeg("c.jpg", Color.GREEN));
        waitFor(() -> colours(g).equals("gb"));
        // Action 2 rotates. If slot 1's menu acted on slot 0, slot 0 would be at 90 and slot 1 at
        // 0, not 45 each.
        slotMenu(g, 1, 2);
        slotMenu(g, 0, 2);
        assertEquals(45f, slot(g, 0).getImageView().getRotation(), 0f);
        assertEquals(45f, slot(g, 1).getImageView().getRotation(), 0f);
    }

    @Test
    public void layoutFormBorderSizeAndColour() throws Exception {
        NE_GridActivity g = redBlue();
        tool(g, g.getString(R.string.layout));
        // Layout cell 7 switches to frame id 1 and keeps the photos in their order.
        pickItem(7);
        assertEquals(1, g.currentLayout.getFrameId());
        waitFor(() -> colours(g).equals("rb"));

        tool(g, g.getString(R.string.Form));
        // Form cell 0 is square. After layout, the container is as high as the screen is wide.
        pickItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals(g.screenWidth, g.layoutContainer.getHeight());

        tool(g, g.getString(R.string.Border));
        // Border cell 3 selects bborder8 and gives the slot frames a background.
        pickItem(3);
        assertEquals(R.drawable.bborder8, g.defaultBorder);
        assertNotNull(slot(g, 1).getFrame().getBackground());

        tool(g, g.getString(R.string.Size));
        // The Size tool swaps the bottom bar to its third child, which holds the seek bars.
        assertEquals(2, g.bottomBar.getDisplayedChild());
        ShadowLooper.idleMainLooper();
        SeekBar inner = g.findViewById(R.id.seekBar1);
        // Drags a quarter of the seek bar's width to the right, so the progress must be above 0.
        swipe(g, inner, inner.getWidth() / 4f);
        int size = inner.getProgress();
        assertTrue(size > 0);
        // The progress becomes each slot frame's margin and is stored under KEY_BORDER_SIZE.
        assertEquals(size, ((FrameLayout.LayoutParams) slot(g, 0).getFrame().getLayoutParams()).leftMargin);
        assertEquals(size, new PreferencesHelper(g).getInt2("KEY_BORDER_SIZE", 0));
        // Back closes the Size bar and returns to the tool row instead of leaving the screen.
        g.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(0, g.bottomBar.getDisplayedChild());

        tool(g, g.getString(R.string.Color));
        Dialog d = ShadowDialog.getLatestDialog();
        ((CPColorView) d.findViewById(R.id.color_picker_view)).setColor(Color.YELLOW, true);
        // Confirms the colour picked in the dialog.
        d.findViewById(R.id.dialog_positive).performClick();
        assertEquals(Color.YELLOW, g.bgColor);
        // The colour is stored in the default preferences under bgTag, and a later grid reads it
        // back.
        assertEquals(Color.YELLOW, android.preference.PreferenceManager.getDefaultSharedPreferences(g).getInt(g.bgTag, 0));

        // a new grid starts with the stored border and colour
        NE_GridActivity next = redBlue();
        // A new grid starts with the stored border size and colour.
        assertEquals(size, ((FrameLayout.LayoutParams) slot(next, 0).getFrame().getLayoutParams()).leftMargin);
        assertEquals(Color.YELLOW, next.bgColor);
    }

    @Test
    public void stickerAndTextThenSaveOpensTheResult() throws Exception {
        NE_GridActivity g = redBlue();
        // Adding the first sticker shows the hint. The negative button turns the hint off and
        // stores false.
        Dialog hint = addFirstSticker(g);
        hint.findViewById(R.id.dialog_negative).performClick();
        assertFalse(new PreferencesHelper(g).getBoolean2(PhotoPaths.keyFirstTutorial, true));
        com.landevo.view.StickerView sticker = g.selectedView;
        // A swipe on the panel drags the selected sticker by the same 30 px, within 1 px.
        float x = sticker.getPosX();
        swipe(g, g.panel, 30);
        assertEquals(x + 30, sticker.getPosX(), 1f);

        tool(g, g.getString(R.string.Text));
        // Text style cell 1. OK adds the text as a second sticker in both the list and the panel.
        pickItem(1);
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.tvw)).setText("Hello");
        ShadowLooper.idleMainLooper();
        text.findViewById(R.id.btnOk).performClick();
        assertEquals(2, g.stickers.size());
        assertEquals(2, g.panel.getChildCount());
        // The text dialog is still on top, so no hint opened for the second layer.
        assertEquals(text, ShadowDialog.getLatestDialog());

        tool(g, g.getString(R.string.Caption));
        Dialog caption = ShadowDialog.getLatestDialog();
        ((EditText) caption.findViewById(R.id.tvw)).setText("Our day");
        caption.findViewById(R.id.btnOk).performClick();
        // The caption dialog's text is shown in captionView.
        assertEquals("Our day", g.captionView.getText().toString());

        TestSupport.Media.install();
        // The storage permission is granted up front so that saving can write the file.
        shadowOf(g.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        g.findViewById(R.id.btnSave).performClick();
        Intent[] result = new Intent[1];
        // A lambda cannot assign a local variable, so the array holds the intent it finds.
        waitFor(() -> (result[0] = shadowOf(g).getNextStartedActivity()) != null);
        assertEquals(NE_ResuitActivity.class.getName(), result[0].getComponent().getClassName());
        // The result screen is opened with ACTION_SEND and the saved file as its data.
        assertEquals(Intent.ACTION_SEND, result[0].getAction());
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(result[0].getData().getPath())) {
            saved = BitmapFactory.decodeStream(in);
        }
        // Samples at 3/4 of the height: the left quarter falls in the red slot and the right
        // quarter in the blue one.
        int left = saved.getPixel(saved.getWidth() / 4, saved.getHeight() * 3 / 4);
        int right = saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() * 3 / 4);
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 60);
        // The unsaved-changes marker is hidden right after saving.
        assertEquals(View.GONE, g.saveStatusView.getVisibility());

        // the same name exists now: "Replace" in the confirm dialog saves again
        g.findViewById(R.id.btnSave).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof com.landevo.dialog.ConfirmDialog2);
        // The file name already exists, so ConfirmDialog2 asks. Its positive button replaces the
        // file and saves again.
        confirm.findViewById(R.id.dialog_positive).performClick();
        waitFor(() -> (result[0] = shadowOf(g).getNextStartedActivity()) != null);
        assertTrue(new File(result[0].getData().getPath()).exists());

        // rotating a layer from its row is a change to save again
        assertEquals(View.GONE, g.saveStatusView.getVisibility());
        // Lays out the layer rows so that the first row's edit button can be tapped.
        shadowOf(g.layerList).populateItems();
        g.layerList.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        ViewGroup popup = (ViewGroup) shadowOf(g.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup.getChildAt(1)).getChildAt(0).performClick(); // Rotate
        // Rotating a layer counts as a change, so the unsaved-changes marker shows again.
        assertEquals(View.VISIBLE, g.saveStatusView.getVisibility());
    }

    @Test
    public void tutorialHintShowsOnlyForTheFirstSticker() throws Exception {
        NE_GridActivity g = redBlue();
        Dialog hint = addFirstSticker(g);
        // The positive button only closes the hint and does not store the flag.
        hint.findViewById(R.id.dialog_positive).performClick();
        tool(g, "Valentine");
        // Within the same grid a second sticker shows no hint. The newest dialog is the sticker
        // picker.
        pickItem(1);
        waitFor(() -> g.stickers.size() == 2 && g.selectedView == g.stickers.get(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.landevo.dialog.StickerDialog);
        // OK only closes the hint, so the next grid shows it again
        NE_GridActivity next = redBlue();
        // The flag was never written, so a new grid shows the hint again for its first sticker.
        tool(next, "Valentine");
        pickItem(0);
        waitFor(() -> next.selectedView != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.landevo.dialog.ConfirmDialog);
    }

    @Test
    public void backAsksBeforeLeavingAnUnsavedCollage() throws Exception {
        NE_GridActivity g = redBlue();
        // Back on an unsaved collage asks before leaving.
        g.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The positive button keeps the user on the screen. The negative button below finishes the
        // activity.
        ask.findViewById(R.id.dialog_positive).performClick();
        assertFalse(g.isFinishing());
        g.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        assertTrue(g.isFinishing());
    }

    @Test
    public void everyCollageLayoutHoldsItsSlots() throws Exception {
        // A plain activity is enough as a context for building the layouts.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Set<Integer> types = new HashSet<>();
        for (int n = 1; n <= 9; n++) {
            // For every slot count from 1 to 9, each frame id may appear only once across all
            // counts, and each layout holds exactly n slots.
            for (SlotLayout l : (List<SlotLayout>) android.arch.lifecycle.Utils.collageLayouts(a, n)) {
                assertTrue(types.add(l.getFrameId()));
                assertEquals(n, l.getSlots().size());
                Set<View> images = new HashSet<>();
                for (SlotView s : (List<SlotView>) l.getSlots()) {
                    ImageZoom z = s.getImageView();
                    // Every slot has its own ImageZoom. A shared one would fail the set check.
                    assertTrue(images.add(z));
                    // Each image sits in a LinearLayout inside a HorizontalScrollView inside a
                    // FrameLayout.
                    assertTrue(z.getParent() instanceof LinearLayout);
                    assertTrue(z.getParent().getParent() instanceof HorizontalScrollView);
                    assertTrue(z.getParent().getParent().getParent() instanceof FrameLayout);
                    assertNotNull(s.getFrame().getBackground());
                    assertNotNull(s.getMenuButton());
                    assertNotNull(s.getTextView());
                }
            }
        }
        // 159 layouts in total across the nine slot counts.
        assertEquals(159, types.size());
    }

    /** Adds the first Valentine sticker and returns the tutorial hint that it shows. */
    private Dialog addFirstSticker(NE_GridActivity g) throws Exception {
        // Expects the hint to be turned on. If an earlier call had stored false, the ConfirmDialog
        // check would fail.
        tool(g, "Valentine");
        pickItem(0);
        // The sticker loads in the background. Once it is selected, the hint should be the newest
        // dialog.
        waitFor(() -> g.selectedView != null);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof com.landevo.dialog.ConfirmDialog);
        return hint;
    }
}
