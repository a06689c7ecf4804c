/*
 * Drives the editor and the result screen under Robolectric. It checks that a save renders the
 * edited picture into the chosen folder and opens the result screen, that back asks before changes
 * are discarded, and what each result-screen button starts. The editor tests call startEditor,
 * addBorder and save in that order: a photo loads, a change makes the editor count as changed,
 * then Save is pressed and the next started intent is polled. The result-screen tests instead
 * build the screen from the intent that Helpers.showResult produces, through startResult. They
 * read the intents it starts with chosen, which consumes each intent as it checks it.
 */
package com.landevo.main;

import static com.landevo.main.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.landevo.appconfig.AppConfig;
import com.landevo.appconfig.ConfigStore;
import com.landevo.config.PhotoPaths;
import com.landevo.dialog.ConfirmDialog2;
import com.landevo.dialog.PhotoDetailDialog;
import com.landevo.model.FrameInfo;
import com.landevo.model.ToolMenu;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Save, leaving with unsaved changes, the result screen, share, wallpaper and details. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveResultTest {

    /**
     * Opens the editor the way a share from another app would: with external storage mounted, a
     * 300x400 JPEG on it and an ACTION_SEND intent carrying that file's Uri. It returns only once
     * the photo view is visible, so callers can start editing at once.
     */
    private static NE_ItemActivity startEditor() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Environment.getExternalStorageDirectory(), "in.jpg");
        writeJpeg(photo, 300, 400);
        Intent intent = new Intent(Intent.ACTION_SEND).setData(Uri.fromFile(photo));
        NE_ItemActivity activity = Robolectric.buildActivity(NE_ItemActivity.class, intent).setup().get();
        // The permission is granted on the application once the activity exists, so every later
        // save in the same test runs with it.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        waitFor(() -> activity.photoView.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Writes a solid-colour JPEG, creating the parent folders first. JPEG is lossy, so tests that
     * read it back compare colours within a tolerance rather than exactly.
     */
    private static void writeJpeg(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** Puts a border around the picture with the editor's Border tool: an unsaved change. */
    private static void addBorder(NE_ItemActivity activity) {
        // Walks functionItems and clicks the row at the same index in the tool strip, whose first
        // child holds one row per item in that order. Every item whose type is 7 gets a click.
        for (int i = 0; i < activity.functionItems.size(); i++) {
            if (((ToolMenu) activity.functionItems.get(i)).getType() == 7) {
                ((ViewGroup) activity.functionList.getChildAt(0)).getChildAt(i).performClick();
            }
        }
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lvItem)).performItemClick(null, 2, 2);
        // The dialog the click opened has its grid position 2 picked. The editor must now count
        // itself as changed, which the back and save tests depend on.
        assertFalse(activity.unmodified);
    }

    /** Presses Save and waits for the result screen that the save opens. */
    private static Intent save(NE_ItemActivity activity, int confirmButton) throws Exception {
        activity.findViewById(R.id.btnSave).performClick();
        // A confirmButton of 0 means no question is expected, as on a first save. Otherwise the
        // given button of the latest dialog answers the question that Save raised.
        if (confirmButton != 0) {
            ShadowDialog.getLatestDialog().findViewById(confirmButton).performClick();
        }
        // A one-element array holds the result because the polling lambda can only capture
        // effectively final locals. Each poll pops the next started activity until one appears.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The result screen as a save opens it, through the app's helper Helpers.showResult(activity, path). */
    private static NE_ResuitActivity startResult(File file) throws Exception {
        // Writes a 120x90 JPEG at the path, then has a bare Activity call the helper. The result
        // screen therefore receives exactly the intent the app builds, not one assembled here.
        writeJpeg(file, 120, 90);
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        android.support.c.a.Helpers.showResult(editor, file.getPath());
        Intent intent = shadowOf(editor).getNextStartedActivity();
        NE_ResuitActivity result = Robolectric.buildActivity(NE_ResuitActivity.class, intent).setup().get();
        // Runs the work posted to the main thread, so views filled after onCreate are in place
        // before tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /**
     * The same path serves as the target of startResult, which creates both the file and its
     * folder.
     */
    private static File savedFile() {
        return new File(PhotoPaths.getFolderPath(RuntimeEnvironment.getApplication()), "photo 1.jpg");
    }

    /** The chooser's inner intent, after checking that a chooser was started. */
    private static Intent chosen(Activity activity) {
        // getNextStartedActivity removes the intent it returns. Two calls in a row therefore check
        // two separate launches.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void saveRendersThePictureIntoTheFolderAndOpensTheResultThenReplacesOrSavesNew() throws Exception {
        TestSupport.Media.install();
        // Sets the folder name the save is expected to use; the folder checked below is this name
        // under PhotoPaths.picturesDirectory.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("KEY_FOLDERNAME", "Tattoo Album").commit();
        NE_ItemActivity activity = startEditor();
        addBorder(activity);
        String name = activity.photoName;
        // The editor has already named the photo before any save: "photo", two numbers and a
        // dash-separated triple, ending in .jpg.
        assertTrue(name.matches("photo \\d+ \\d+-\\d+-\\d+\\.jpg"));

        // On the first save no question is asked, so no button is passed.
        Intent result = save(activity, 0);
        File folder = new File(PhotoPaths.picturesDirectory, "Tattoo Album");
        File saved = new File(folder, name);
        assertEquals(NE_ResuitActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, result.getAction());
        assertEquals(Uri.fromFile(saved), result.getData());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture has the main panel's size, not the 300x400 source size, so what is
        // written is the rendered panel.
        assertEquals(activity.mainPanel.getWidth(), picture.getWidth());
        assertEquals(activity.mainPanel.getHeight(), picture.getHeight());
        int centre = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // The centre still shows the fill that writeJpeg used, 0xff3366cc: blue within 16 of 0xcc
        // and red below 0x50. The tolerance allows for the lossy JPEG steps between the source and
        // the saved file.
        assertTrue(Math.abs(Color.blue(centre) - 0xcc) < 16 && Color.red(centre) < 0x50);
        // Saving clears the changed flag that addBorder set.
        assertTrue(activity.unmodified);

        // Saved before: Replace keeps the name, Save as new picks a new one.
        save(activity, R.id.dialog_positive);
        // Replace wrote over the file under the same name, so the folder still lists exactly one
        // entry.
        assertEquals(Arrays.asList(name), Arrays.asList(folder.list()));
        // Save as new gives the editor a new photoName and writes a second file beside the first.
        save(activity, R.id.dialog_negative);
        assertNotEquals(name, activity.photoName);
        assertEquals(2, folder.list().length);
    }

    @Test
    public void backLeavesAtOnceWhenNothingChangedAndAsksOtherwise() throws Exception {
        NE_ItemActivity untouched = startEditor();
        // With no change, back finishes the editor without any dialog.
        untouched.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(untouched.isFinishing());

        NE_ItemActivity activity = startEditor();
        addBorder(activity);
        // Each pass presses back on the same changed editor and answers the question with one
        // button. The editor must stay open while the question is showing.
        for (int button : new int[] {R.id.dialog_positive, R.id.dialog_negative}) {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(ask instanceof ConfirmDialog2 && ask.isShowing());
            assertFalse(activity.isFinishing());
            ask.findViewById(button).performClick();
        }
        // The first answer was "Keep editing", the second "Leave editor".
        assertEquals(activity.getString(R.string.Leaveeditor).toUpperCase(),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative)).getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultScreenShowsThePhotoOpensFolderAndEditorAndDeletesIt() throws Exception {
        File file = savedFile();
        NE_ResuitActivity activity = startResult(file);
        // The name and folder shown come from the path in the intent; the folder text ends with a
        // slash.
        assertEquals(file.getName(), ((TextView) activity.findViewById(R.id.tvwName)).getText().toString());
        assertEquals(file.getParent() + "/", ((TextView) activity.findViewById(R.id.tvwPath)).getText().toString());
        ImageView preview = activity.findViewById(R.id.img1);
        // The preview loads asynchronously, so the wait runs until it holds a bitmap 120 px wide,
        // the width startResult wrote.
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == 120);

        // Tapping the folder path opens a chooser for the folder, typed resource/folder, with the
        // folder path as plain Uri text rather than a file Uri.
        activity.findViewById(R.id.tvwPath).performClick();
        Intent folder = chosen(activity);
        assertEquals("resource/folder", folder.getType());
        assertEquals(PhotoPaths.getFolderPath(activity), folder.getData().toString());

        // Registers a package under the editor package name, so the package manager reports it as
        // installed before the third action button is pressed.
        PackageInfo editorApp = new PackageInfo();
        editorApp.packageName = PhotoPaths.getEditorPackageName();
        shadowOf(activity.getPackageManager()).installPackage(editorApp);
        ViewGroup actions = (ViewGroup) activity.findViewById(R.id.Button03).getParent();
        actions.getChildAt(2).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // The edit intent uses that package name as its action and passes the file path in the
        // extra named patch.
        assertEquals(PhotoPaths.getEditorPackageName(), edit.getAction());
        assertEquals(file.getPath(), edit.getStringExtra("patch"));

        // Delete asks first. The positive answer removes the file, shows the deleted mark and
        // changes the delete button's text.
        activity.findViewById(R.id.Button03).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertFalse(file.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_deleted).getVisibility());
        assertEquals(activity.getString(R.string.delsucc), ((TextView) activity.findViewById(R.id.Button03)).getText());
    }

    @Test
    public void resultScreenWithoutAPhotoLeavesItsEditorFolderAndDetailButtonsIdle() {
        // Built with no intent, so there is no photo path: the three taps below must start nothing
        // and open no dialog.
        NE_ResuitActivity activity = Robolectric.buildActivity(NE_ResuitActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.Button03).getParent()).getChildAt(2).performClick();
        activity.findViewById(R.id.tvwPath).performClick();
        ((ViewGroup) activity.findViewById(R.id.tvwSucc).getParent()).getChildAt(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void resultScreenShowsPromotionsFromTheConfigOrTheEditorWithoutOne() throws Exception {
        // With no config loaded, the banner falls back to the editor app's name.
        ConfigStore.config = null;
        assertEquals(PhotoPaths.getEditorAppName(),
                ((TextView) startResult(savedFile()).findViewById(R.id.bannerName)).getText().toString());
        List ads = new ArrayList();
        // Three promotions numbered 1 to 3. Only their names and the video panel are read below.
        for (int i = 1; i <= 3; i++) {
            ads.add(new FrameInfo(i, false, true, false, "http://127.0.0.1:9/icon.png", "promo.app" + i,
                    "", "Promo " + i, "", 0, "", "video" + i));
        }
        // ConfigStore.config is static, so the value set here reaches the next result screen and
        // has to be reset afterwards.
        ConfigStore.config = new AppConfig(new ArrayList(), ads);
        try {
            NE_ResuitActivity activity = startResult(savedFile());
            List<String> names = new ArrayList<>();
            for (int id : new int[] {R.id.bannerName, R.id.name1, R.id.name2}) {
                names.add(((TextView) activity.findViewById(id)).getText().toString());
            }
            // The three slots may be filled in any order, so the names are sorted before they are
            // compared with the full set.
            names.sort(null);
            assertEquals(Arrays.asList("Promo 1", "Promo 2", "Promo 3"), names);
            // The video panel shows one of the promotions, so only the shared prefix is checked.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.adVideoPanel).getVisibility());
            assertTrue(((TextView) activity.findViewById(R.id.adVideoName)).getText().toString().startsWith("Promo "));
        } finally {
            // Reset even when an assert fails, so later tests in the same run see the editor
            // banner again.
            ConfigStore.config = null;
        }
    }

    @Test
    public void shareSendsTheImageFromTheShareButtonAndThePromoButton() throws Exception {
        File file = savedFile();
        NE_ResuitActivity activity = startResult(file);
        ViewGroup actions = (ViewGroup) activity.findViewById(R.id.Button03).getParent();
        // Both the fourth action button and s5 must produce the same share: a chooser around SEND
        // with image/jpeg and the file Uri in EXTRA_STREAM. Because chosen consumes each intent,
        // every pass checks its own launch.
        for (View button : new View[] {actions.getChildAt(3), activity.findViewById(R.id.s5)}) {
            button.performClick();
            Intent send = chosen(activity);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/jpeg", send.getType());
            assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void setAsWallpaperAndDetailsFromTheResultAndTheViewerPopup() throws Exception {
        File file = savedFile();
        NE_ResuitActivity activity = startResult(file);
        ViewGroup actions = (ViewGroup) activity.findViewById(R.id.Button03).getParent();
        // The second action button opens a chooser around ATTACH_DATA, with the file Uri as data
        // and image/jpeg as type.
        actions.getChildAt(1).performClick();
        Intent setAs = chosen(activity);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals(Uri.fromFile(file), setAs.getData());
        assertEquals("image/jpeg", setAs.getType());

        ViewGroup header = (ViewGroup) activity.findViewById(R.id.tvwSucc).getParent();
        // The header's third child opens the details dialog, which shows the file's name, the
        // format JPG and the 120x90 size written by startResult.
        header.getChildAt(2).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details instanceof PhotoDetailDialog);
        assertEquals(file.getName(), ((TextView) details.findViewById(R.id.textView2)).getText().toString());
        assertEquals("JPG", ((TextView) details.findViewById(R.id.tvwv1)).getText().toString());
        assertEquals("120", ((TextView) details.findViewById(R.id.width)).getText().toString());
        assertEquals("90", ((TextView) details.findViewById(R.id.height)).getText().toString());

        // The viewer's popup: Set as wallpaper sends the same intent (and then shows the details).
        Intent view = new Intent().putStringArrayListExtra("listItem", new ArrayList<>(Arrays.asList(file.getName())))
                .putExtra("KEY_PATCH_PICTURE", file.getParent() + "/").putExtra("index", 0);
        // The viewer receives the one-item name list, the folder with a trailing slash and index
        // 0, which selects that file.
        NE_Gallery2Activity viewer = Robolectric.buildActivity(NE_Gallery2Activity.class, view).setup().get();
        ((ViewGroup) viewer.findViewById(R.id.textView2).getParent()).getChildAt(2).performClick();
        // The popup's second row starts with Set as wallpaper. The chooser's data path must be the
        // file, and a details dialog must follow.
        ViewGroup popup = (ViewGroup) shadowOf(viewer.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(file.getPath(), chosen(viewer).getData().getPath());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoDetailDialog);
    }
}
