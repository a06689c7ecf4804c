/*
 * Checks each route from the home buttons to a chosen photo: the built-in MultiPickActivity, the
 * system chooser and crop chosen by the KEY_METHOD_SELECTPHOTO pref, and the camera after a
 * permission result. startHome installs TestSupport's media store, grants storage permissions,
 * cuts the network and mounts external storage before building home, so photo() can write real
 * JPEG files and list them. Each test captures the intent home starts for result, builds that
 * activity itself where needed, feeds its result back with receiveResult, and then checks the next
 * activity home starts and the paths it carries.
 */
package com.landevo.main;

import static com.landevo.main.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.landevo.config.PhotoPaths;
import com.landevo.funstion.PreferencesHelper;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

/** The built-in picker, the system chooser and crop, and the camera, from home. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    private NE_MainActivity home;

    @Before
    public void startHome() {
        // Installed before any activity is built, so home and every picker query the test's media
        // listing.
        TestSupport.Media.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestSupport.offline();
        // Marked mounted so the external storage paths used by photo() and the temp files are
        // treated as usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        home = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
    }

    /** Writes a real JPEG under external storage and lists it in the media store. */
    static File photo(String folder, String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        // The folder sits under the external storage root; its name is also handed to Media.add as
        // the bucket that the picker's Folders list groups by.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap compressed at quality 90 gives a decodable file, so code that
            // decodes the photo receives a real image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        TestSupport.Media.add(file, folder);
        return file;
    }

    static MultiPickActivity openPicker(Intent intent, int photos) throws Exception {
        MultiPickActivity picker = Robolectric.buildActivity(MultiPickActivity.class, intent).setup().get();
        GridView grid = picker.findViewById(R.id.gridGallery);
        // The gallery is still loading when setup returns, so this waits until the grid shows the
        // expected number of children.
        waitFor(() -> grid.getChildCount() == photos);
        return picker;
    }

    static void tap(MultiPickActivity picker, int position) {
        GridView grid = picker.findViewById(R.id.gridGallery);
        // Passes the index as child, position and id; child index equals adapter position only
        // while the whole grid fits on screen, which holds for these few photos.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private IntentForResult click(int id) {
        home.findViewById(id).performClick();
        // Captures the intent and request code home used, so a test can later return a result for
        // exactly that request.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    @Test
    public void startPicksOnePhotoAndOpensTheEditor() throws Exception {
        File older = photo("DCIM", "a.jpg");
        File newest = photo("Camera", "b.jpg");
        IntentForResult pick = click(R.id.tvwMagic);
        // With no method pref saved, Magic uses the built-in picker with request code 170 and a
        // limit of one photo.
        assertEquals(170, pick.requestCode);
        assertEquals("at.ACTION_PICK", pick.intent.getAction());
        assertEquals(1, pick.intent.getIntExtra("KEY_NUMBER_PHOTO", 0));

        MultiPickActivity picker = openPicker(pick.intent, 2);
        // The grid lists newest first: b.jpg at position 0 is selected, and the tap on position 1
        // exceeds the limit of one, so it toasts and the selection stays at one.
        tap(picker, 0);
        tap(picker, 1);
        assertEquals(picker.getString(R.string.msg_amount_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(1, picker.selectedPhotos.size());
        picker.findViewById(R.id.btnGalleryOk).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        String[] paths = shadowOf(picker).getResultIntent().getStringArrayExtra("all_path");
        assertArrayEquals(new String[]{newest.getPath()}, paths);
        assertTrue(picker.isFinishing());

        // Home turns the single returned path into an ACTION_SEND to the editor whose data is that
        // file's Uri.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(NE_ItemActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, editor.getAction());
        assertEquals(Uri.fromFile(newest), editor.getData());
    }

    @Test
    public void blurPickOpensTheBlurScreenWithThePaths() throws Exception {
        File file = photo("DCIM", "a.jpg");
        IntentForResult pick = click(R.id.tvwBlur);
        // Blur uses request code 171 with the same picker, and its result becomes the LISTPHOTO
        // extra of the blur screen.
        assertEquals(171, pick.requestCode);
        MultiPickActivity picker = openPicker(pick.intent, 1);
        tap(picker, 0);
        picker.findViewById(R.id.btnGalleryOk).performClick();

        shadowOf(home).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent blur = shadowOf(home).getNextStartedActivity();
        assertEquals(NE_BlurActivity.class.getName(), blur.getComponent().getClassName());
        assertArrayEquals(new String[]{file.getPath()}, blur.getStringArrayExtra("LISTPHOTO"));
    }

    @Test
    public void exactCountFoldersRandomAndRemove() throws Exception {
        File a = photo("DCIM", "a.jpg");
        File b = photo("DCIM", "b.jpg");
        photo("Pictures", "c.jpg");
        // KEY_FIXMAX together with KEY_NUMBER_PHOTO 2 means exactly two photos must be chosen.
        Intent intent = new Intent(home, MultiPickActivity.class).setAction("at.ACTION_MULTIPLE_PICK")
                .putExtra("KEY_NUMBER_PHOTO", 2).putExtra("KEY_FIXMAX", true);
        MultiPickActivity picker = openPicker(intent, 3);
        GridView grid = picker.findViewById(R.id.gridGallery);
        Button category = picker.findViewById(R.id.category_btn);

        // the Folders button lists "all" plus one entry per bucket; picking DCIM filters the grid
        picker.showMenu(category);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView folders = popup.getContentView().findViewById(R.id.lvItem);
        // Three entries: all photos, DCIM and Pictures; position 1 is DCIM, which leaves a and b
        // in the grid.
        assertEquals(3, folders.getCount());
        // A null view is enough because the folder list reacts to the position alone.
        folders.performItemClick(null, 1, 1);
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("DCIM", category.getText().toString());
        assertFalse(popup.isShowing());

        // with KEY_FIXMAX the NEXT button refuses anything but the exact count
        tap(picker, 0);
        picker.findViewById(R.id.btnGalleryOk).performClick();
        assertFalse(picker.isFinishing());
        // One selected against a required two, so OK keeps the picker open and the toast names the
        // required count.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("2"));

        // the preview's delete button unselects; Random then picks exactly 2 of the shown folder
        picker.previewLayout.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        assertEquals(0, picker.selectedPhotos.size());
        // Random picks from the filtered grid only, so with DCIM shown it must return exactly a
        // and b.
        picker.findViewById(R.id.btnRandom).performClick();
        picker.findViewById(R.id.btnGalleryOk).performClick();
        List<String> paths = java.util.Arrays.asList(shadowOf(picker).getResultIntent().getStringArrayExtra("all_path"));
        assertEquals(2, paths.size());
        assertTrue(paths.contains(a.getPath()) && paths.contains(b.getPath()));
    }

    @Test
    public void chooserAndCropResultsBecomeThePathTheNextScreenGets() throws Exception {
        File file = photo("DCIM", "a.jpg");
        PreferencesHelper prefs = new PreferencesHelper(home);
        // Saved before the tap, since home reads the method when the button is pressed; 180 turns
        // Magic into a chooser with request code 180.
        prefs.saveInt("KEY_METHOD_SELECTPHOTO", 180);
        IntentForResult chooser = click(R.id.tvwMagic);
        assertEquals(180, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // a media store Uri resolves to its file
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertEquals(Uri.fromFile(file), shadowOf(home).getNextStartedActivity().getData());
        // another app's Uri is copied into the temp file
        new File(PhotoPaths.tempDirectory).mkdirs();
        Uri other = Uri.parse("content://com.other.files/photo/7");
        shadowOf(home.getContentResolver()).registerInputStream(other, new FileInputStream(file));
        shadowOf(home).receiveResult(click(R.id.tvwMagic).intent, Activity.RESULT_OK, new Intent().setData(other));
        File temp = new File(PhotoPaths.tempDirectory, "temp.jpg");
        assertEquals(Uri.fromFile(temp), shadowOf(home).getNextStartedActivity().getData());
        // Equal lengths show the whole stream was copied into temp.jpg.
        assertEquals(file.length(), temp.length());

        // crop for blur: the crop app writes into EXTRA_OUTPUT, blur gets that file twice
        prefs.saveInt("KEY_METHOD_SELECTPHOTO", 190);
        IntentForResult crop = click(R.id.tvwBlur);
        assertEquals(191, crop.requestCode);
        assertEquals(Intent.ACTION_PICK, crop.intent.getAction());
        assertEquals(Uri.fromFile(temp), crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Starting the crop request leaves temp.jpg without content, so the earlier copy cannot be
        // mistaken for the crop result.
        assertFalse(temp.length() > 0);
        // A null result intent still works because home reads the output file it named, not the
        // returned data.
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, null);
        Intent blur = shadowOf(home).getNextStartedActivity();
        assertArrayEquals(new String[]{temp.getPath(), temp.getPath()}, blur.getStringArrayExtra("LISTPHOTO"));
    }

    @Test
    public void withoutAChooserTheBlurPickStillEndsInBlur() throws Exception {
        photo("DCIM", "a.jpg");
        // checkActivities makes Robolectric refuse intents nothing can handle, so the chooser
        // cannot start and Blur falls back to the built-in picker with 171 despite the 180 pref.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new PreferencesHelper(home).saveInt("KEY_METHOD_SELECTPHOTO", 180);
        IntentForResult pick = click(R.id.tvwBlur);
        assertEquals(MultiPickActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(171, pick.requestCode);
        // Any returned path array leads to the blur screen; the path is not checked for existence
        // on this route.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[]{"/x.jpg"}));
        assertEquals(NE_BlurActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraPermissionStartsTheCaptureAndItsResultOpensTheEditor() {
        // Request code 2 with PERMISSION_DENIED starts nothing.
        home.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals(null, shadowOf(home).getNextStartedActivityForResult());

        // With PERMISSION_GRANTED the capture starts under request code 11, after creating the
        // Android/temp folder for its output file.
        home.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(11, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File temp = new File(Environment.getExternalStorageDirectory(), "Android/temp/temp.jpg");
        assertTrue(temp.getParentFile().isDirectory());

        // The capture result carries no data; home opens the editor on the temp file it named.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(NE_ItemActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.fromFile(temp), editor.getData());
    }

    @Test
    public void aPhotoDeletedInThePreviewViewerLeavesThePicker() throws Exception {
        File a = photo("DCIM", "a.jpg");
        File b = photo("DCIM", "b.jpg");
        File c = photo("Pictures", "c.jpg");
        Intent intent = new Intent(home, MultiPickActivity.class).setAction("at.ACTION_PICK").putExtra("KEY_NUMBER_PHOTO", 3);
        org.robolectric.android.controller.ActivityController<MultiPickActivity> controller =
                Robolectric.buildActivity(MultiPickActivity.class, intent).setup();
        MultiPickActivity picker = controller.get();
        GridView grid = picker.findViewById(R.id.gridGallery);
        waitFor(() -> grid.getChildCount() == 3);
        picker.showMenu(picker.findViewById(R.id.category_btn));
        GridView folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lvItem);
        // Position 1 filters to DCIM, so the grid holds b then a.
        folders.performItemClick(null, 1, 1);
        waitFor(() -> grid.getChildCount() == 2);

        // a tap on the preview opens the viewer on that one file; the viewer deletes it
        tap(picker, 0);
        picker.previewLayout.getChildAt(0).findViewById(R.id.img).performClick();
        Intent viewer = shadowOf(picker).getNextStartedActivity();
        assertEquals(NE_Gallery2Activity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the folder with a trailing slash plus a list of file names, here
        // only b.jpg.
        assertEquals(b.getParent() + "/", viewer.getStringExtra("KEY_PATCH_PICTURE"));
        assertEquals("b.jpg", viewer.getStringArrayListExtra("listItem").get(0));
        b.delete(); // as the viewer's delete does
        // Pausing and resuming makes the picker rescan, dropping the deleted b from the selection,
        // the preview and the DCIM grid, leaving only a.
        controller.pause().resume();

        assertEquals(0, picker.selectedPhotos.size());
        assertEquals(0, picker.previewLayout.getChildCount());
        assertEquals(1, grid.getAdapter().getCount());
        // Back to position 0, all photos: c is newer than a, so it comes first.
        folders.performItemClick(null, 0, 0);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(c.getPath(), picker.galleryAdapter.getImage(0).getUrl());
        assertEquals(a.getPath(), picker.galleryAdapter.getImage(1).getUrl());
    }
}
