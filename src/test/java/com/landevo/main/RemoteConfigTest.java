/*
 * Runs home, the store screen and the download service against a local StandInServer started for
 * each test, whose URL becomes the base for config and images. It checks that the fetched config
 * is cached to a file and read back offline, that update prompts, promo slots, the more-apps grid
 * and the promo video show its entries, and that the store's APK entry downloads through
 * NE_Fun_Dls_Sevice to the package installer. startServer resets the static config and turns off
 * the promo video screen; stopServer stops the server and clears the static again. startHome waits
 * for both the cache file and the first promo slot, since the config arrives off the main thread.
 */
package com.landevo.main;

import static com.landevo.main.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.landevo.appconfig.AdLoader;
import com.landevo.appconfig.AppConfig;
import com.landevo.appconfig.ConfigStore;
import com.landevo.config.PhotoPaths;
import com.landevo.dialog.Dialog_NE_Video;
import com.landevo.dialog.UpdateAllDialog;
import com.landevo.dialog.UpdateDialog;
import com.landevo.funstion.NE_Fun_Dls_Sevice;
import com.landevo.model.PhotoItem;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import lib.async.task.AsyncTaskBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import server.StandInServer;

/** Remote config, promotions, store and APK download, against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        ConfigStore.baseUrl = server.url();
        // The static image base is pointed at the server too, so image loads appear in
        // server.requests().
        NE_MainActivity.imageBaseUrl = server.url() + "apps/image/";
        ConfigStore.config = null;
        // no promo video screen (its own test turns it back on), so it starts no activity amid the others
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_DIALOGVIDEOAD", false).commit();
    }

    @After
    public void stopServer() {
        server.stop();
        ConfigStore.config = null; // static: later test classes start without a config
    }

    @Test
    public void configIsFetchedCachedAndReadBackOffline() {
        NE_MainActivity home = startHome();
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/setting_na.obj");
        assertTrue(cache.exists());
        // The config from the server has been written to setting_na.obj and parsed; getThumbnail
        // of the current app reads its entry.
        assertEquals("com.example.tattoo.next", ConfigStore.config.getCurrentApp(home).getThumbnail());

        server.stop();
        TestSupport.offline();
        ConfigStore.config = null;
        // Hiding the slot first makes its reappearing proof that the slots were redrawn from the
        // cache after the permission result with code 4.
        home.findViewById(R.id.adsframes1).setVisibility(View.GONE);
        home.onRequestPermissionsResult(4, new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> home.findViewById(R.id.adsframes1).getVisibility() == View.VISIBLE);
        assertEquals("com.example.tattoo.next", ConfigStore.config.getCurrentApp(home).getThumbnail());
    }

    @Test
    public void updatePromptsOpenTheStorePages() {
        NE_MainActivity home = startHome();
        // The first config yields the update-all dialog at startup; its button opens the store
        // page of the package it names.
        Dialog updateAll = ShadowDialog.getLatestDialog();
        assertTrue(updateAll instanceof UpdateAllDialog);
        updateAll.findViewById(R.id.btnUpdate).performClick();
        assertEquals("market://details?id=com.example.updateall", nextStarted().getDataString());

        // without an "allupdate" entry, an update of this app itself is offered
        ConfigStore.config = new AppConfig(Arrays.asList(new PhotoItem("icons/app.png", home.getPackageName(),
                "Tattoo Photo Editor", true, "2", "2.0", "", "com.example.tattoo.next")), new ArrayList());
        // AdLoader runs on the shared executor with the replaced config, showing a different
        // dialog that offers this app's own update with the updatemes text.
        new AdLoader(home, null, null).execute(AsyncTaskBase.getExecutor());
        waitFor(() -> ShadowDialog.getLatestDialog() != updateAll);
        Dialog updateThis = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.updatemes), ((TextView) updateThis.findViewById(R.id.content)).getText().toString());
        updateThis.findViewById(R.id.btnUpdate).performClick();
        assertEquals("market://details?id=com.example.tattoo.next", nextStarted().getDataString());

        new UpdateDialog(home).show();
        Button check = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.button1);
        check.performClick();
        // The check button stays disabled while the check runs, so waiting for it to be enabled
        // again means the store page has been started.
        waitFor(check::isEnabled);
        assertEquals("market://details?id=com.example.tattoo.next", nextStarted().getDataString());
    }

    @Test
    public void promoSlotsShowConfigAppsOrTheGift() {
        // Installed through the package manager shadow before home starts, so home sees them when
        // it fills the slots.
        install("com.example.promo.two", "com.example.promo.apk", "com.example.promo.off");
        NE_MainActivity home = startHome();
        // left: Promo Three (index 3: store installs only, and AppIdentity does not match here)
        assertEquals("Promo One", ((TextView) home.findViewById(R.id.name1)).getText().toString());
        // The second slot shows the HD Photo Editor entry, opening its store page when tapped.
        assertEquals("HD Photo Editor", ((TextView) home.findViewById(R.id.name2)).getText().toString());
        home.findViewById(R.id.adsframes1).performClick();
        assertEquals("market://details?id=com.example.promo.one", nextStarted().getDataString());
        home.findViewById(R.id.adsframes2).performClick();
        assertEquals("market://details?id=go.com.atsdev.hdphotoeditor", nextStarted().getDataString());

        // An empty config moves the HD Photo Editor entry into the first slot and keeps the second
        // slot visible.
        NE_MainActivity.showAdSlots(home, new AppConfig(new ArrayList(), new ArrayList()));
        assertEquals("HD Photo Editor", ((TextView) home.findViewById(R.id.name1)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.adsframes2).getVisibility());
    }

    @Test
    public void moreAppsGridListsCatalogueAndOpensProductUrl() {
        install("com.example.catalog.third");
        NE_MainActivity home = startHome();
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recyler_grid_ads);
        // The installed catalog.third is left out, leaving two rows; appNames is static and holds
        // the same two names.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        assertEquals(Arrays.asList("Catalog First", "Catalog Second"), NE_MainActivity.appNames);
        // Waiting for the second row's image request shows images are fetched from the repointed
        // image base.
        waitFor(() -> server.requests().contains("/apps/image/catalog2.png"));
        grid.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.catalog.second",
                nextStarted().getDataString());
    }

    @Test
    public void promoVideoScreenStartsAfterConfigUpdate() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_DIALOGVIDEOAD", true).commit();
        NE_MainActivity home = startHome();
        // The video screen starts only after the config has arrived, so the test waits for it in
        // the queue.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(Dialog_NE_Video.class.getName(), intent.getComponent().getClassName());
        Dialog_NE_Video video = Robolectric.buildActivity(Dialog_NE_Video.class, intent).setup().get();
        assertEquals("Promo One", ((TextView) video.findViewById(R.id.tvwTitle)).getText().toString());
        video.findViewById(R.id.adVideoBtn).performClick();
        assertEquals("market://details?id=com.example.promo.one", nextStarted().getDataString());
        // ckbDontShow writes false to KEY_DIALOGVIDEOAD, which hides the screen on later starts.
        video.findViewById(R.id.ckbDontShow).performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("KEY_DIALOGVIDEOAD", true));
    }

    @Test
    public void storeListsConfigAppsAndStartsDownloadForApk() {
        Intent download = startDownloadFromStore();
        // The download URL joins the server base with the entry's path, and the file name is its
        // last segment.
        assertEquals(server.url() + "download/promo.apk", download.getStringExtra("url"));
        assertEquals("promo.apk", download.getStringExtra("fileName"));
    }

    @Test
    public void apkDownloadSavesFileAndStartsInstaller() throws Exception {
        Intent download = startDownloadFromStore();
        // startCommand on an IntentService runs the work in onHandleIntent, which starts the
        // installer when the file is complete.
        Robolectric.buildIntentService(NE_Fun_Dls_Sevice.class, download).create().startCommand(0, 1);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = nextStarted();
        File apk = new File(app.getFilesDir(), "promo.apk");
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved APK must match the server's file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(StandInServer.filesFolder(), "download/promo.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void storeOffersNoPackageFromTheSharedFolderButDownloadsItsOwn() throws Exception {
        File shared = new File(Environment.getExternalStorageDirectory(), "Android/files/promo.apk");
        shared.getParentFile().mkdirs();
        // A three-byte file already in the shared folder does not replace the download; the store
        // still asks for promo.apk.
        Files.write(shared.toPath(), new byte[] {1, 2, 3});
        assertEquals("promo.apk", startDownloadFromStore().getStringExtra("fileName"));
    }

    @Test
    public void stoppedOrFailedDownloadInstallsNothingAndEndsItsNotification() throws Exception {
        Intent download = startDownloadFromStore();
        // the service's work run in place: first with the service stopped, then with the server gone
        Method handle = NE_Fun_Dls_Sevice.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        // The service is destroyed before its work runs, so it must neither start the installer
        // nor leave a file in the app's files folder.
        handle.invoke(Robolectric.buildIntentService(NE_Fun_Dls_Sevice.class, download).create().destroy().get(),
                download);
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(new File(app.getFilesDir(), "promo.apk").exists());

        server.stop();
        handle.invoke(Robolectric.buildIntentService(NE_Fun_Dls_Sevice.class, download).create().get(), download);
        // With the server stopped the download fails, and no notification is left behind.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void editorButtonOpensInstalledEditorWithPatchElseItsStorePage() {
        NE_MainActivity home = startHome();
        View editor = byText(home, home.getString(R.string.lbl_photoeditor));
        editor.performClick();
        // The button disables itself during the check; without com.example.photoeditor installed
        // it opens that package's store page.
        waitFor(editor::isEnabled);
        assertEquals("market://details?id=com.example.photoeditor", nextStarted().getDataString());

        install("com.example.photoeditor");
        editor.performClick();
        waitFor(editor::isEnabled);
        // Once installed, the button asks for a photo first; the picked content is copied into the
        // temp folder.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        new File(PhotoPaths.tempDirectory).mkdirs(); // made by the editor screens; the picked photo is copied there
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        Intent open = nextStarted();
        assertEquals("go.com.atsdev.hdphotoeditor", open.getAction());
        // The editor is opened by action, with the copied photo's path in the patch extra, and the
        // three bytes confirm the copy.
        assertTrue(new File(open.getStringExtra("patch")).length() == 3);
    }

    private NE_MainActivity startHome() {
        NE_MainActivity home = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/setting_na.obj");
        // Both conditions are needed: the cache file shows the config was saved, and the visible
        // slot shows home has drawn it.
        waitFor(() -> cache.exists() && home.findViewById(R.id.adsframes1).getVisibility() == View.VISIBLE);
        return home;
    }

    /** Opens the store, which fetches the config itself, and taps its download entry. */
    private Intent startDownloadFromStore() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NE_StoreActivity store = Robolectric.buildActivity(NE_StoreActivity.class).setup().get();
        GridView grid = (GridView) store.findViewById(R.id.lvItem);
        waitFor(() -> grid.getAdapter() != null);
        // Four entries from the config: position 1 opens the promo.two store page, position 3
        // starts the APK download service.
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.example.promo.two", nextStarted().getDataString());
        grid.performItemClick(null, 3, 3);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(NE_Fun_Dls_Sevice.class.getName(), download.getComponent().getClassName());
        return download;
    }

    private void install(String... packages) {
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            // Only the package name is set, which is enough for lookups by name.
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static View byText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exact matches only, as findViewsWithText also matches substrings ignoring case.
        found.removeIf(view -> !text.contentEquals(((TextView) view).getText()));
        return found.get(0);
    }

}
