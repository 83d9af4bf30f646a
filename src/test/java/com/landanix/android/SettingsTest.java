/*
 * Exercises the settings buttons, the guides, the rate dialog, the storage-permission flow and the
 * ad views. It launches real activities under Robolectric and reads the intents they start. click
 * wraps the common path: click a view, idle the main looper, and return the next started intent.
 * rateDialogShows relaunches MainActivity on every call and installs a callback that appends to
 * the shared calls list. The order of launches and presses in the rate test is therefore exactly
 * what the final list asserts, and that state sits in the rate_app shared preferences that
 * installed rewrites.
 */
package com.landanix.android;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.landanix.android.AppUtils.RateAppExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The store page expected both as the rate intent's data and at the end of the shared text.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.landanix.android";
    /**
     * The permissions, in this order, that MainActivity is expected to request.
     */
    static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        TestSupport.folder();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the view and returns the intent of the activity it starts. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // Returns null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void settingsButtonsOpenGuideStoreShareAndRecentAndBackCloses() {
        Intent open = click(launch(), R.id.menu);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        // Each click's intent is checked in turn. The guide opens LoadDocumentActivity, rate views
        // the store page, share wraps an ACTION_SEND whose text ends with a newline and the store
        // link, recent opens the downloads screen, and back finishes settings.
        assertEquals(LoadDocumentActivity.class.getName(), target(click(settings, R.id.Duc_use)));
        Intent rate = click(settings, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        Intent chooser = click(settings, R.id.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + STORE));
        assertEquals(RecentDownlaodActivity.class.getName(), target(click(settings, R.id.recentDownload)));
        click(settings, R.id.backbtn);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void textGuideShowsBundledPageAndVideoGuideFallsBackToBrowser() throws Exception {
        MainActivity main = launch();
        Intent guide = click(main, R.id.textGuide);
        LoadDocumentActivity document = Robolectric.buildActivity(LoadDocumentActivity.class, guide).setup().get();
        // The text guide loads a bundled asset page. Opening the asset afterwards throws if that
        // page is not packaged.
        assertEquals("file:///android_asset/www/abc.html", shadowOf(document.webview).getLastLoadedUrl());
        document.getAssets().open("www/abc.html").close();

        // With nothing restricted, the video guide uses the vnd.youtube scheme.
        assertEquals("vnd.youtube:S4js9KxLKw8", click(main, R.id.VideoGuide).getDataString());
        // Only a browser is installed now.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
        http.addCategory(Intent.CATEGORY_DEFAULT);
        http.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, http);
        // With no handler for the app scheme, the same button falls back to the http watch page.
        assertEquals("http://www.youtube.com/watch?v=S4js9KxLKw8", click(main, R.id.VideoGuide).getDataString());
    }

    /**
     * Shared by the callbacks of every rateDialogShows call within one test. JUnit creates a new
     * instance per test, so it starts empty each time.
     */
    final List<String> calls = new ArrayList<>();

    /** Launches the main screen, tells whether the rate dialog came up and records its callbacks. */
    boolean rateDialogShows() {
        launch();
        // Installed after launch but before any button press, so it records every press the test
        // makes.
        RateAppExample.setCallback(new RateAppExample.Callback() {
            public void onYesClicked() { calls.add("yes"); }
            public void onNoClicked() { calls.add("no"); }
            public void onCancelClicked() { calls.add("cancel"); }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Counts only a showing AlertDialog whose positive button reads Rate now, so other
        // dialogs, such as the permission explanation, do not count.
        return dialog instanceof AlertDialog && dialog.isShowing()
                && ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().equals("Rate now");
    }

    static void installed(long daysAgo, int launches) {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("rate_app", Context.MODE_PRIVATE);
        // Backdates the install by daysAgo days plus one extra minute, so the age is strictly over
        // the day count. For example, 2 gives 172,860,000 ms ago. launches is the stored count
        // before the next launch.
        preferences.edit().putLong("install_date", System.currentTimeMillis() - daysAgo * 24 * 3600 * 1000 - 60000)
                .putInt("launch_times", launches).commit();
    }

    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void rateDialogShowsAfterTwoDaysAndFiveLaunchesAndStopsAfterRate() {
        // A fresh install never shows the dialog in its first five launches, because two days have
        // not passed.
        for (int i = 1; i <= 5; i++) assertFalse("launch " + i, rateDialogShows());
        installed(2, 3);
        // With 3 stored launches, the next launch is expected not to show and the one after it is.
        // Each launch adds one, and the threshold is five.
        assertFalse("4 launches", rateDialogShows());
        assertTrue("5 launches", rateDialogShows());
        // Negative records no, and the dialog still appears on a later launch. Cancelling records
        // cancel and likewise leaves it coming back.
        press(AlertDialog.BUTTON_NEGATIVE);
        installed(2, 4);
        assertTrue(rateDialogShows());
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertTrue(rateDialogShows());
        // Positive records yes, opens the store page from the application, and the dialog never
        // shows again.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("no", "cancel", "yes"), calls);
        assertEquals(STORE, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertFalse(rateDialogShows());
    }

    @Test
    public void storagePermissionsAreRequestedExplainedAfterDenialAndGranted() {
        MainActivity main = launch();
        // The first launch asks for both storage permissions together.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        // Marking a rationale for both permissions makes the next launch explain first instead of
        // asking directly. -1 is PERMISSION_DENIED.
        for (String permission : STORAGE) packages.setShouldShowRequestPermissionRationale(permission, true);
        main.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{-1, -1});

        main = launch();
        // No new request is made until the explanation's positive button is pressed.
        assertEquals(null, shadowOf(main).getLastRequestedPermission());
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        explanation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{0, 0});
        // A granted result is expected to write exactly one log entry under the
        // onPermissionGranted tag.
        assertEquals(1, ShadowLog.getLogsForTag("onPermissionGranted").size());
    }

    /**
     * extras are read as key and value pairs in order, so an odd count throws at extras[i + 1].
     * Each screen must build with those extras, contain an adView and not finish itself.
     */
    static void opensWithAd(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertNotNull(activity.findViewById(R.id.adView));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void everyScreenWithAnAdOpens() {
        opensWithAd(MainActivity.class);
        opensWithAd(SettingActivity.class);
        opensWithAd(LoadDocumentActivity.class);
        opensWithAd(RecentDownlaodActivity.class);
        // MorePhotoActivity gets a LIST JSON plus the username, profile picture and post link, so
        // it can build without finishing.
        opensWithAd(MorePhotoActivity.class, "LIST", "{\"links\":[\"res:///2130837661\"]}", "USERNAME", "blog",
                "PROFILE_PIC", "res:///2130837661", "MAIN_URL", "http://blog.tumblr.com/post/42/title");
        opensWithAd(PhotoZoomActivity.class, "FROM", "MAIN");
        opensWithAd(PlayerActivityPopUp.class, "FROM", "RECENT", "URL_VIDEO", "http://127.0.0.1/v.mp4");
        opensWithAd(WebViewActivity.class, "URL_VIDEO", "https://www.youtube.com/embed/S4js9KxLKw8/");
    }
}
