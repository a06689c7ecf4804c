/*
 * Drives the tattoo editor's text tools under Robolectric the way a user would: it types into the
 * dialogs, picks fonts, sizes, colours and shadow, and presses OK. Each test then checks that a
 * layer was added to editableViews, and that the choices persist either in default
 * SharedPreferences or in the dialog, which is reused. Three tests open NE_ItemActivity through
 * TattooEditorTest helpers, while the caption test builds NE_BlurActivity with a two-entry
 * LISTPHOTO extra. The helpers idle the main looper around taps so that posted layout and adapter
 * work has run. Native graphics mode makes rendered layer pixels readable.
 */
package com.landevo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landevo.dialog.TextEditDialog;
import com.landevo.view.CPColorView;
import com.landevo.view.StickerView;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Tattoo text, text bubbles, captions, fonts, sizes and colours. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextTest {

    /**
     * Reuses TattooEditorTest's teardown after every test, because these tests open the editor
     * through that class's helpers.
     */
    @After
    public void dropImageLoader() throws Exception {
        new TattooEditorTest().dropImageLoader();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper; Robolectric does not run posted work
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible grid cell at position, as a finger would. */
    private static void tapCell(AdapterView<?> grid, int position) {
        // Idling first lets the grid lay out its children; getChildAt takes an index among visible
        // children, so the adapter position is offset by the first visible one (position 4 with
        // first visible 0 gives child 4).
        idle();
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        idle();
    }

    /** Touches the colour view at the given fraction of its size and confirms; returns the colour it chose. */
    private static int pickColour(float fx, float fy) {
        // The picker is whatever dialog was shown last, so callers must click a colour button
        // immediately before calling this.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Without a layout pass the view is 0 by 0 and every fraction would map to the origin.
        idle();
        CPColorView colours = (CPColorView) picker.findViewById(R.id.color_picker_view);
        long now = SystemClock.uptimeMillis();
        // Fractions scale by the laid-out size; for example 0.3 of a 200 px wide view gives x =
        // 60.
        float x = colours.getWidth() * fx, y = colours.getHeight() * fy;
        // A DOWN and an UP at the same point with the same timestamps form a tap on the colour
        // area.
        colours.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        colours.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The colour is read before confirming, so the returned value is what the view itself
        // chose.
        int colour = colours.getColor();
        picker.findViewById(R.id.dialog_positive).performClick();
        assertFalse(picker.isShowing());
        return colour;
    }

    @Test
    public void tattooTextBecomesALayerInThePickedFontAndSize() throws Exception {
        // Tool index 1 opens the tattoo text dialog, which the activity exposes as
        // imagePickDialog.
        NE_ItemActivity activity = TattooEditorTest.openWithPhoto();
        TattooEditorTest.tapTool(activity, 1);
        TattooTextDialog dialog = activity.imagePickDialog;
        EditText text = (EditText) dialog.findViewById(R.id.tvw);
        text.setText("Forever");
        // The typeface is recorded before choosing a font so that the change can be detected.
        Typeface first = text.getTypeface();
        dialog.findViewById(R.id.t14).performClick(); // Tattoo Gotisch
        assertNotEquals(first, text.getTypeface());

        dialog.findViewById(R.id.btnSize).performClick();
        // The size list appears as a PopupWindow, not a dialog, so it is fetched through the
        // application's shadow.
        PopupWindow sizes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) sizes.getContentView()).getChildAt(1)).getChildAt(2).performClick(); // "30"
        // The size is saved under KEY_MTattooTEXTSIZE; the 0 default makes a missing key fail the
        // check.
        assertEquals(30, PreferenceManager.getDefaultSharedPreferences(activity).getInt("KEY_MTattooTEXTSIZE", 0));
        assertEquals("30", ((TextView) dialog.findViewById(R.id.btnSize)).getText().toString());

        int layers = activity.editableViews.size();
        // OK on the text dialog does not add the layer yet; it opens imageEditDialog, and that
        // dialog's OK adds it.
        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(activity.imageEditDialog.isShowing());
        activity.imageEditDialog.findViewById(R.id.btnOk).performClick();
        // Idling lets the posted layer insertion run before the layer count is compared.
        idle();
        assertEquals(layers + 1, activity.editableViews.size());
        StickerView layer = activity.selectedView;
        // The layer bitmap is as wide as the EditText, so the text is rendered at the field's
        // width.
        assertEquals(text.getWidth(), TattooEditorTest.bitmapOf(layer).getWidth());
        Bitmap letters = TattooEditorTest.bitmapOf(layer);
        // A pixel 2 px from the left edge at mid height is fully transparent, so the layer is not
        // opaque behind the letters.
        assertEquals(0, Color.alpha(letters.getPixel(2, letters.getHeight() / 2))); // the photo shows beside the letters
        assertFalse(dialog.isShowing());
        // The typed text is kept for the next time.
        TattooEditorTest.tapTool(activity, 1);
        // Reopening reuses the same dialog, so the same EditText still holds the typed text.
        assertEquals("Forever", text.getText().toString());
    }

    @Test
    public void textBubbleTakesColourSizeShadowAndFontThenBecomesALayer() throws Exception {
        NE_ItemActivity activity = TattooEditorTest.openWithPhoto();
        // Tool 19 opens optionsDialog with a grid of bubble styles; tapping a style opens
        // infoDialog.
        TattooEditorTest.tapTool(activity, 19); // Text: bubble styles
        GridView styles = (GridView) activity.optionsDialog.findViewById(R.id.lvItem);
        tapCell(styles, 1);
        TextEditDialog dialog = activity.infoDialog;
        EditText text = (EditText) dialog.findViewById(R.id.tvw);
        text.setText("Hello");

        dialog.findViewById(R.id.btnColor).performClick();
        // The chosen colour is applied directly as the EditText's text colour.
        int colour = pickColour(0.3F, 0.3F);
        assertEquals(colour, text.getCurrentTextColor());

        dialog.findViewById(R.id.btnFSize).performClick();
        tapCell((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lv), 4); // 14
        // getTextSize reports pixels, and the value matches the 14 chosen from the grid.
        assertEquals(14F, text.getTextSize(), 0);
        assertEquals(14, PreferenceManager.getDefaultSharedPreferences(activity).getInt("KEY_TEXTSIZE", 0));

        ((CheckBox) dialog.findViewById(R.id.tbShadow)).setChecked(true);
        // Checking the shadow box gives the text a shadow radius of 2.
        assertEquals(2F, text.getShadowRadius(), 0);

        dialog.findViewById(R.id.btnF).performClick();
        GridView fonts = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        // The font list fills asynchronously, so the test polls until the adapter has entries
        // before tapping.
        TestSupport.waitFor(() -> fonts.getCount() > 0);
        tapCell(fonts, 0);
        // The font button shows the chosen font's name.
        assertEquals("brushsbi", ((TextView) dialog.findViewById(R.id.btnF)).getText().toString());

        int layers = activity.editableViews.size();
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals(layers + 1, activity.editableViews.size());
        assertFalse(dialog.isShowing());
        // OK closes both the edit dialog and the style options dialog behind it.
        assertFalse(activity.optionsDialog.isShowing());
        // The next opening starts from the same text, size and shadow.
        TattooEditorTest.tapTool(activity, 19);
        // A different style (0) still shows the earlier text and shadow, because that state lives
        // in the shared infoDialog.
        tapCell(styles, 0);
        assertEquals("Hello", text.getText().toString());
        assertTrue(((CheckBox) dialog.findViewById(R.id.tbShadow)).isChecked());
    }

    @Test
    public void captionIsSetAndReopensWithItsValues() throws Exception {
        // Sets up TattooEditorTest's offline image loading before the blur activity starts.
        TattooEditorTest.offlineImageLoader();
        File photo = TattooEditorTest.photo("blur.png", 300, 400, Color.RED);
        // The photo list holds the same path twice.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NE_BlurActivity.class)
                .putExtra("LISTPHOTO", new String[] {photo.getPath(), photo.getPath()});
        NE_BlurActivity activity = Robolectric.buildActivity(NE_BlurActivity.class, intent).setup().get();
        idle();
        TextView caption = (TextView) activity.findViewById(R.id.tvwText);
        caption.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = (EditText) dialog.findViewById(R.id.tvw);
        // The edit dialog opens holding the caption's current text.
        assertEquals(caption.getText().toString(), text.getText().toString());
        // The surrounding spaces check trimming: the caption below ends up as "Summer".
        text.setText("  Summer  ");
        dialog.findViewById(R.id.btnCenter).performClick();
        ((CheckBox) dialog.findViewById(R.id.tbShadow)).setChecked(true);
        dialog.findViewById(R.id.btnFSize).performClick();
        tapCell((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lv), 5); // 15
        dialog.findViewById(R.id.btnOk).performClick();

        assertEquals("Summer", caption.getText().toString());
        assertEquals(2F, caption.getShadowRadius(), 0);
        assertEquals(15F, caption.getTextSize(), 0);
        // The centre button sets gravity on the EditText, and OK copies that gravity to the
        // caption.
        assertEquals(text.getGravity(), caption.getGravity());

        caption.performClick();
        // A second tap shows the same Dialog instance again instead of creating a new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        assertEquals("Summer", text.getText().toString());
        assertEquals(caption.getGravity(), text.getGravity());
        // A blank caption is refused: the caption stays as it was.
        text.setText("   ");
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals("Summer", caption.getText().toString());
        assertEquals(View.VISIBLE, caption.getVisibility());
    }

    @Test
    public void colourPickerReturnsThePickedColourOrNothingWhenClosed() throws Exception {
        NE_ItemActivity activity = TattooEditorTest.openWithPhoto();
        TattooEditorTest.tapTool(activity, 1);
        TattooTextDialog dialog = activity.imagePickDialog;
        EditText text = (EditText) dialog.findViewById(R.id.tvw);
        // The starting colour is recorded before any pick, so that both outcomes can be compared
        // against it.
        int before = text.getCurrentTextColor();

        dialog.findViewById(R.id.btnColor).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The negative button closes the picker without touching the text colour.
        picker.findViewById(R.id.dialog_negative).performClick();
        assertEquals(before, text.getCurrentTextColor());

        dialog.findViewById(R.id.btnColor).performClick();
        int colour = pickColour(0.8F, 0.1F);
        // This guards against the touch choosing the colour that was already set, which would make
        // the next checks pass trivially.
        assertNotEquals(before, colour);
        assertEquals(colour, text.getCurrentTextColor());
        // The pick is stored under the "colorpicker" preference key.
        assertEquals(colour, PreferenceManager.getDefaultSharedPreferences(activity).getInt("colorpicker", 0));
        // The picker opens again on the last colour.
        dialog.findViewById(R.id.btnColor).performClick();
        // The new picker needs a pass of the looper before its view reports the restored colour.
        idle();
        assertEquals(colour, ((CPColorView) ShadowDialog.getLatestDialog().findViewById(R.id.color_picker_view)).getColor());
    }
}
