/*
 * Drives the home activity under Robolectric and checks what its menu popup, settings dialog, rate
 * dialog and back handling start or store. Each test gets a fresh home from startHome after the
 * static config is cleared and its base URL points at a port that refuses connections. dropConfig
 * clears that static again afterwards. The helpers find views by exact label, open the menu popup,
 * and take started intents from the application shadow's queue, so each nextStarted call consumes
 * one intent in the order the clicks issued them.
 */
package com.landevo.main;

import static com.landevo.main.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landevo.appconfig.ConfigStore;
import com.landevo.dialog.RateDialog;
import com.landevo.dialog.SettingsDialog;
import com.landevo.dialog.UpdateDialog;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The home screen's menu, settings, rate, exit and interstitials. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    /**
     * Built fresh by startHome for every test; the online back test swaps in a second instance
     * after clearing the product list.
     */
    private NE_MainActivity home;

    @Before
    public void startHome() {
        // a closed local port: the config request fails at once (the catalogue comes from the run's stand-in server)
        ConfigStore.baseUrl = "http://127.0.0.1:1/";
        // Cleared before setup so home cannot pick up a config object left by an earlier test in
        // the same JVM.
        ConfigStore.config = null;
        // setup runs create, start and resume, so views and click listeners exist before any test
        // taps them.
        home = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
    }

    @After
    public void dropConfig() {
        ConfigStore.config = null; // static: later test classes start without a config
    }

    @Test
    public void menuEntriesOpenSettingsReviewUpdateMoreAppsPolicyAndFeedback() {
        // menuEntry reopens the popup for every entry, because the final assertion shows that
        // tapping an entry leaves the popup dismissed.
        menuEntry(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SettingsDialog);
        menuEntry(1).performClick();
        // The review entry builds a store details URI from the package name; nextStarted removes
        // it from the queue so the next check sees the following intent.
        assertEquals("market://details?id=" + home.getPackageName(), nextStarted().getDataString());
        menuEntry(2).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        menuEntry(3).performClick();
        // More apps starts the store screen by explicit component, so the class name is compared
        // instead of the data string.
        assertEquals(NE_StoreActivity.class.getName(), nextStarted().getComponent().getClassName());
        menuEntry(4).performClick();
        assertEquals(home.getString(R.string.PolicyURLnew), nextStarted().getDataString());
        menuEntry(5).performClick();
        assertEquals("mailto:feedback@mail.example", nextStarted().getDataString());
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void settingsAreSavedWhereTheCodeReadsThemAndRelabel() {
        home.findViewById(R.id.more_setting).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        // radio0 writes 180 under KEY_METHOD_SELECTPHOTO at once, without waiting for btnOk, as
        // the read below shows.
        settings.findViewById(R.id.radio0).performClick();
        settings.findViewById(R.id.cb1).performClick();
        settings.findViewById(R.id.cbShowFrameMes).performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        assertEquals(180, prefs.getInt("KEY_METHOD_SELECTPHOTO", 0));
        assertTrue(prefs.getBoolean("KEY_FULLSCREEN", false) && prefs.getBoolean("KEY_DialogRow", false));
        // The fullscreen flag is already on the window, so the checkbox applies to the running
        // activity and not only on the next start.
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Storage is granted so the Magic tap starts an activity for result; its request code 180
        // equals the saved pref, proving home reads the same key.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.tvwMagic).performClick();
        assertEquals(180, shadowOf(home).getNextStartedActivityForResult().requestCode);
        // The settings dialog is still open, so radio1 overwrites the same key with 190.
        settings.findViewById(R.id.radio1).performClick();
        assertEquals(190, prefs.getInt("KEY_METHOD_SELECTPHOTO", 0));

        // no translations ship: the choice is read from the pref and the locale, the relabel from the cleared labels
        TextView general = (TextView) settings.findViewById(R.id.General);
        // Blanked so that text appearing after btnFR can only come from the dialog relabelling
        // itself.
        general.setText("");
        settings.findViewById(R.id.btnFR).performClick();
        assertEquals("fr", prefs.getString("KEY_LANGUAGE", null));
        // The locale changes on home's own resources immediately, before the dialog is closed.
        assertEquals("fr", home.getResources().getConfiguration().locale.getLanguage());
        assertEquals(home.getString(R.string.General), general.getText().toString());
        ((TextView) home.findViewById(R.id.tvwBlur)).setText("");
        // btnOk both dismisses the dialog and relabels home's buttons, which the refilled tvwBlur
        // label shows.
        settings.findViewById(R.id.btnOk).performClick();
        assertFalse(settings.isShowing());
        assertEquals(home.getString(R.string.Blur), ((TextView) home.findViewById(R.id.tvwBlur)).getText().toString());
        // A second home reads KEY_LANGUAGE at startup, so the language survives into new
        // instances.
        NE_MainActivity again = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
        assertEquals("fr", again.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void rateStoresKeyRateOnlyOnSubmit() {
        View rate = byText(home.getString(R.string.rateus));
        rate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog);
        // s2 closes the dialog without opening the store; contains is used so even a stored false
        // would fail the check.
        dialog.findViewById(R.id.s2).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        assertFalse(prefs.contains("KEY_RATE"));

        // The same rate view opens a new RateDialog, so getLatestDialog now returns that one.
        rate.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.s5).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), nextStarted().getDataString());
        assertTrue(prefs.getBoolean("KEY_RATE", false));
        assertEquals("Thank you so much", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnlineOpensAdScreenWithOtherAppsWhoseYesFinishesHome() throws Exception {
        // The static product list is emptied so the new home loads the catalogue itself.
        NE_MainActivity.productUrls.clear();
        home = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
        // Back is pressed only once the grid has an adapter, that is after the catalogue has
        // arrived.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.recyler_grid_ads)).getAdapter() != null);
        home.onBackPressed();
        Intent intent = nextStarted();
        assertEquals(AdScreen.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch started activities, so AdScreen is built from the captured
        // intent.
        AdScreen screen = Robolectric.buildActivity(AdScreen.class, intent).setup().get();
        RecyclerView others = (RecyclerView) screen.findViewById(R.id.recyler_grid_ads);
        waitFor(() -> others.getChildCount() == 3);
        assertEquals("Catalog Second", ((TextView) others.getChildAt(1).findViewById(R.id.appname_gridview_ads)).getText());
        others.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.catalog.second", nextStarted().getDataString());
        // No finishes only the ad screen; home stays alive.
        screen.findViewById(R.id.no).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(home.isFinishing());

        screen = Robolectric.buildActivity(AdScreen.class, intent).setup().get();
        screen.findViewById(R.id.yes).performClick();
        // Idling the main looper runs queued main-thread work before checking that Yes finished
        // home too.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing() && home.isFinishing());
    }

    @Test
    public void backOfflineAsksYesNoOrRate() {
        TestSupport.offline();
        // With the network cut, back shows an alert whose neutral button opens the rate dialog.
        AlertDialog dialog = backAndPress(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);

        dialog = backAndPress(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing() || home.isFinishing());

        backAndPress(AlertDialog.BUTTON_POSITIVE);
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(home.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /**
     * Each call presses back anew and acts on the fresh alert, returning it so the caller can
     * check its state after the button ran.
     */
    private AlertDialog backAndPress(int button) {
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the menu from its button and returns its n-th entry row. */
    private View menuEntry(int n) {
        byText(home.getString(R.string.lbl_menu)).performClick();
        ViewGroup root = (ViewGroup) latestPopup().getContentView();
        // The entry rows are the children of the popup content's second child, so a layout change
        // there shifts every index the menu test uses.
        return ((ViewGroup) root.getChildAt(1)).getChildAt(n);
    }

    private Intent nextStarted() {
        // Reads from the application shadow, so intents started by any activity or dialog land in
        // the same queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private View byText(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings ignoring case, so the filter keeps exact matches
        // only; get(0) throws if nothing matches and the cast expects every match to be a
        // TextView.
        home.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !text.contentEquals(((TextView) view).getText()));
        return found.get(0);
    }
}
