/*
 * Covers the saved-photos gallery, the dialog that renames the save folder, and the single-photo
 * viewer. setUp grants storage permissions, calls TestSupport.offline and empties the PhotoPaths
 * folder, so each test sees only the files it writes with saved(). openGallery goes through the
 * home screen's gallery click to capture the real launch intent, builds NE_GalleryActivity from
 * that intent, and waits until the grid shows the expected count. openViewer taps a cell and
 * builds NE_Gallery2Activity from the intent that tap started. Deletions are checked on disk, in
 * the activities' lists and among the media scanner's recorded paths.
 */
package com.landevo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.landevo.config.PhotoPaths;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The saved-photos gallery, renaming the save folder, and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestSupport.offline();
        File[] old = new File(PhotoPaths.getFolderPath(app)).listFiles();
        // listFiles returns null when the folder does not exist, hence the null check; only the
        // folder's direct entries are deleted.
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
    }

    /** Writes a real image into the app's save folder with the given modification time. */
    private File saved(String name, long time) throws Exception {
        File file = new File(PhotoPaths.getFolderPath(app), name);
        // The folder may not exist yet, so it is created first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Every file is a 40 by 30 JPEG, even those with a .png name; the viewer later reports
            // "40 x 30".
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The modification time is what the gallery orders by.
        file.setLastModified(time);
        return file;
    }

    private NE_GalleryActivity openGallery(int photos) throws Exception {
        NE_MainActivity home = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
        home.onGalleryClick(home.findViewById(R.id.tvwMagic));
        // Home starts the gallery with startActivity, which the shadow records instead of
        // launching.
        Intent intent = shadowOf(home).getNextStartedActivity();
        NE_GalleryActivity gallery = Robolectric.buildActivity(NE_GalleryActivity.class, intent).setup().get();
        GridView grid = gallery.findViewById(R.id.lvItem_ItemActivity);
        // The grid fills asynchronously; the test waits until its child count equals the number of
        // photos expected.
        TestSupport.waitFor(() -> grid.getChildCount() == photos);
        return gallery;
    }

    private NE_Gallery2Activity openViewer(NE_GalleryActivity gallery, int position) {
        GridView grid = gallery.findViewById(R.id.lvItem_ItemActivity);
        grid.getChildAt(position).findViewById(R.id.imageView1).performClick();
        // The viewer is built from the intent the image tap started.
        return Robolectric.buildActivity(NE_Gallery2Activity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
    }

    private static Set<File> scanned() {
        Set<File> files = new HashSet<>();
        // The media scanner shadow records paths; turning them into File objects lets them be
        // compared with the files written.
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) files.add(new File(path));
        return files;
    }

    @Test
    public void galleryListsNewestFirstAndDeletesTheCheckedPhotos() throws Exception {
        // Times order the files as b (3000000), c (2000000), a (1000000), so the grid lists b, c,
        // a.
        File a = saved("photo a.jpg", 1000000L), b = saved("photo b.jpg", 3000000L), c = saved("photo c.png", 2000000L);
        // The text file must not be listed, which is why the gallery expects 3 photos.
        saved("notes.txt", 4000000L);
        NE_GalleryActivity gallery = openGallery(3);
        assertEquals(Arrays.asList("photo b.jpg", "photo c.png", "photo a.jpg"), gallery.pendingItems);

        // a long press enters remove mode with that photo checked; a checkbox adds another
        GridView grid = gallery.findViewById(R.id.lvItem_ItemActivity);
        // A long press on cell 0 (photo b) enters remove mode with that photo checked.
        grid.getChildAt(0).findViewById(R.id.imageView1).performLongClick();
        // Checkboxes only become visible after remove mode is entered, so the test waits for cell
        // 2's checkbox.
        TestSupport.waitFor(() -> grid.getChildAt(2).findViewById(R.id.ckb).getVisibility() == View.VISIBLE);
        ((CheckBox) grid.getChildAt(2).findViewById(R.id.ckb)).performClick();
        gallery.findViewById(R.id.btn_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(gallery.getString(R.string.confirmdelete), ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        confirm.findViewById(R.id.dialog_positive).performClick();
        TestSupport.waitFor(() -> !confirm.isShowing());

        assertFalse(a.exists() || b.exists());
        assertTrue(c.exists());
        assertEquals(Arrays.asList("photo c.png"), gallery.pendingItems);
        assertEquals(1, grid.getAdapter().getCount());
        assertFalse(gallery.removeMode);
        // Both deleted files were passed to the media scanner.
        assertTrue(scanned().containsAll(Arrays.asList(a, b)));
    }

    @Test
    public void deleteNeedsASelectionAndBackLeavesRemoveMode() throws Exception {
        File a = saved("photo a.jpg", 1000000L);
        NE_GalleryActivity gallery = openGallery(1);
        ((Button) gallery.findViewById(R.id.tbRemove)).performClick();
        assertTrue(gallery.removeMode);
        // With nothing checked, delete shows a toast instead of a confirmation dialog.
        gallery.findViewById(R.id.btn_del).performClick();
        assertEquals(gallery.getString(R.string.selecttodelete), ShadowToast.getTextOfLatestToast());

        // Back while in remove mode leaves the mode without finishing the activity.
        gallery.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(gallery.removeMode);
        assertFalse(gallery.isFinishing());
        assertTrue(a.exists());
    }

    @Test
    public void renameTheSaveFolder() throws Exception {
        NE_GalleryActivity gallery = openGallery(0);
        gallery.findViewById(R.id.tvwPath).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.editText1);
        // The rename dialog starts with the current folder name.
        assertEquals("Studio Album", name.getText().toString());

        // A blank name keeps the dialog open, shows the error text and leaves the path unchanged.
        name.setText("  ");
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvwError).getVisibility());
        assertTrue(PhotoPaths.getFolderPath(app).endsWith("/Studio Album/"));

        name.setText("My Shots");
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        // The renamed folder sits under Pictures.
        assertTrue(PhotoPaths.getFolderPath(app).endsWith("/Pictures/My Shots/"));
        assertEquals(PhotoPaths.getStorePath(app), ((Button) gallery.findViewById(R.id.tvwPath)).getText().toString());
        // The new folder is created asynchronously.
        TestSupport.waitFor(() -> new File(PhotoPaths.getFolderPath(app)).isDirectory());
    }

    @Test
    public void viewerSwipesSharesShowsDetailsAndOpensTheEditor() throws Exception {
        File older = saved("photo a.jpg", 1000000L), newer = saved("photo b.jpg", 3000000L);
        // Cell 1 is the older photo, since the grid lists the newest first.
        NE_Gallery2Activity viewer = openViewer(openGallery(2), 1);
        TextView info = viewer.findViewById(R.id.textView2);
        assertEquals(1, viewer.pager.getCurrentItem());
        String first = info.getText().toString();
        assertTrue(first.endsWith("\n40 x 30"));
        viewer.pager.setCurrentItem(0);
        // Swiping to page 0 updates the info text for the other photo.
        assertNotEquals(first, info.getText().toString());

        viewer.onShareClick(null);
        // Sharing starts a chooser; the ACTION_SEND it wraps is read from EXTRA_INTENT, and it
        // streams the newer photo that page 0 now shows.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(newer.getPath(), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        // Menu > Detail shows name, type, folder, size and pixel size of the shown photo
        viewer.onMenuClick(info);
        ArrayList<View> found = new ArrayList<>();
        // The Detail entry is found in the popup menu by its text, and its parent row receives the
        // click.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewsWithText(found, viewer.getString(R.string.Detail), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("photo b.jpg", ((TextView) details.findViewById(R.id.textView2)).getText().toString());
        // The type is the upper-cased extension, the folder has a trailing slash, and the size is
        // given in bytes.
        assertEquals("JPG", ((TextView) details.findViewById(R.id.tvwv1)).getText().toString());
        assertEquals(newer.getParent() + "/", ((TextView) details.findViewById(R.id.tvwv2)).getText().toString());
        assertEquals(newer.length() + " B", ((TextView) details.findViewById(R.id.tvwv3)).getText().toString());
        assertEquals("40", ((TextView) details.findViewById(R.id.width)).getText().toString());
        details.dismiss();

        // the external editor is not installed (and no config is loaded): its store page opens
        viewer.onEditorClick(viewer.findViewById(R.id.pager));
        assertEquals(Uri.parse("market://details?id=go.com.atsdev.hdphotoeditor"), shadowOf(viewer).getNextStartedActivity().getData());
        // Nothing in this test deletes files.
        assertTrue(older.exists());
    }

    @Test
    public void viewerDeletesPhotosAndClosesWhenNoneIsLeft() throws Exception {
        File a = saved("photo a.jpg", 1000000L), b = saved("photo b.jpg", 3000000L);
        NE_Gallery2Activity viewer = openViewer(openGallery(2), 0);
        // Viewing starts at cell 0, the newest photo b, so b is deleted first and a second.
        for (File file : new File[]{b, a}) {
            viewer.onDeleteClick(null);
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.dialog_positive).performClick();
            TestSupport.waitFor(() -> !confirm.isShowing());
            assertFalse(file.exists());
            assertTrue(scanned().contains(file));
        }
        assertTrue(viewer.fileNames.isEmpty());
        // Once the last photo is deleted the viewer finishes, which happens asynchronously.
        TestSupport.waitFor(viewer::isFinishing);
    }
}
