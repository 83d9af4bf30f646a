/*
 * Robolectric tests of a stored video post row: downloading it, playing it in the pop-up player or
 * the YouTube screen, and going full screen. Each test starts from an emptied app folder and a row
 * written straight into the database, then launches MainActivity and waits for the row. The local
 * HTTP server stands in for the video host and is stopped after each test. Playback goes through
 * ShadowMediaPlayer, which must be told about each data source before it can prepare it.
 */
package com.landanix.android;

import static com.landanix.android.TestSupport.serve;
import static com.landanix.android.TestSupport.url;
import static com.landanix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landanix.android.AppUtils.Utils;
import com.landanix.android.Database.DataAdapter;

import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * The 55 in this post URL matches the saved file names VIDEO55.mp4 and delInstaVIDEO55.mp4
     * that the tests expect.
     */
    static final String POST = "http://127.0.0.1/post/55/clip";
    static final String STREAM = "http://127.0.0.1/v/55.mp4";
    MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.folder();
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /** Stores one resolved VIDEO row, launches the list and returns the row's view. */
    View launchWithRow(String videoUrl, String uniqueMediaName) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DataAdapter db = new DataAdapter(context).open();
        // uniqueMediaName decides how the row behaves: TUMBLR rows download and play directly,
        // while YOUTUBE rows open WebViewActivity and refuse downloads, as the tests below check.
        db.insertFile(POST, "res:///2130837661", "res:///2130837661", videoUrl, "blog", "VIDEO", uniqueMediaName, "TRUE", "NULL");
        db.close();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list may fill after setup() returns, so it is polled until its one row is bound.
        waitUntil(() -> activity.recyclerView.getChildCount() == 1);
        return activity.recyclerView.getChildAt(0);
    }

    /** Clicks the row's play icon and starts the screen it asks for. */
    <T extends Activity> T play(View row, Class<T> screen) {
        row.findViewById(R.id.video_play_icon).performClick();
        // Robolectric records started activities without running them, so the requested screen is
        // built by hand from the intent popped here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the work posted during setup, such as the player starting.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    static void media(String url) {
        // Registers the URL as 1000 ms long and prepared with no delay; ShadowMediaPlayer fails on
        // a data source it has not been told about.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static void assertPlaying(String url) {
        // Reads the one shared MediaPlayer of the player library's manager, so this checks
        // whatever was played last.
        ShadowMediaPlayer player = shadowOf(JCMediaManager.instance().mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(url), player.getDataSource());
    }

    String notificationText() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        // With no notification posted the text is empty, so waitUntil keeps polling instead of
        // throwing.
        return notification == null ? "" : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void downloadButtonSavesServedVideoOrRestoresDelInstaCopy() throws Exception {
        byte[] video = new byte[5000];
        // Bytes run 0, 1, … 255 and then wrap, so a truncated or shifted copy fails
        // assertArrayEquals.
        for (int i = 0; i < video.length; i++) video[i] = (byte) i;
        serve("/v.mp4", video);
        View download = launchWithRow(url("/v.mp4"), "TUMBLR").findViewById(R.id.download_btn);
        File saved = new File(Utils.DOWNLOAD_PATH + "VIDEO55.mp4");

        download.performClick();
        waitUntil(() -> notificationText().equals("Download complete"));
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast().trim());

        assertTrue(saved.delete());
        // With a delInsta copy present, the button must move it to the normal name instead of
        // fetching the URL, which is why the kept bytes are read back and the copy is gone.
        File kept = new File(Utils.DOWNLOAD_PATH + "delInstaVIDEO55.mp4");
        Files.write(kept.toPath(), "kept".getBytes());
        download.performClick();
        // Checked straight after the click, before the looper runs, so the in-progress
        // notification must be posted at once.
        assertEquals("Download in progress", notificationText());
        waitUntil(() -> notificationText().equals("Download complete"));
        assertEquals("kept", new String(Files.readAllBytes(saved.toPath())));
        assertFalse(kept.exists());

        assertTrue(saved.delete());
        // With the server gone, the download can't connect and must end in the failure
        // notification and toast.
        TestSupport.stop();
        download.performClick();
        waitUntil(() -> notificationText().equals("Download failed"));
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast().trim());
    }

    @Test
    public void playIconPlaysSavedFileElseStreamAndFullScreenCarriesOn() throws Exception {
        File saved = new File(Utils.DOWNLOAD_PATH + "VIDEO55.mp4");
        String file = Uri.fromFile(saved).toString();
        // Both the stream and the local file URI are registered up front, so either one can be
        // prepared.
        media(STREAM);
        media(file);
        View row = launchWithRow(STREAM, "TUMBLR");

        // No saved file exists yet, so the pop-up streams the URL.
        play(row, PlayerActivityPopUp.class);
        assertPlaying(STREAM);

        // A one-byte file at the saved name is enough for the local copy to take the place of the
        // stream.
        Files.write(saved.toPath(), new byte[]{1});
        PlayerActivityPopUp popUp = play(row, PlayerActivityPopUp.class);
        assertPlaying(file);

        ArrayList<View> buttons = new ArrayList<>();
        // The stub player's full-screen button is found by its label.
        popUp.jcVideoPlayerStandard.findViewsWithText(buttons, "Full screen", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        Intent intent = shadowOf(popUp).getNextStartedActivity();
        JCFullScreenActivity full = Robolectric.buildActivity(JCFullScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The full-screen screen keeps the URL in this static, which must be the local file URI
        // rather than the stream.
        assertEquals(file, JCFullScreenActivity.URL);
        View player = ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        // The full-screen player took over as the media manager's listener while playback went on.
        assertSame(player, JCMediaManager.instance().listener);
        assertPlaying(file);

        full.onBackPressed();
        assertTrue(full.isFinishing());
    }

    @Test
    public void fullScreenRestoredInANewProcessCloses() throws Exception {
        // A new process starts with the static setup unset.
        Field playerClass = JCFullScreenActivity.class.getDeclaredField("VIDEO_PLAYER_CLASS");
        playerClass.setAccessible(true);
        playerClass.set(null, null);
        // setup(new Bundle()) passes a saved state, as when the system recreates the screen.
        JCFullScreenActivity full = Robolectric.buildActivity(JCFullScreenActivity.class).setup(new Bundle()).get();
        assertTrue(full.isFinishing());
    }

    @Test
    public void youTubeRowCuesIdFromItsUrlAndRefusesDownload() throws Exception {
        // The video id is the path segment after /vi/ in this thumbnail URL.
        View row = launchWithRow("http://127.0.0.1/vi/dQw4w9WgXcQ/hqdefault.jpg", "YOUTUBE");

        WebViewActivity web = play(row, WebViewActivity.class);
        // The YouTube view stub shows the cued id as its text.
        assertEquals("dQw4w9WgXcQ", web.youTubeView.getText().toString());

        row.findViewById(R.id.download_btn).performClick();
        // The refusal is shown as a dialog, and no file is written.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sorry !", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertFalse(new File(Utils.DOWNLOAD_PATH + "VIDEO55.mp4").exists());
    }

    @Test
    public void localCopyOfSluglessPostIsSavedFileBeforeDelInstaCopy() throws Exception {
        // Built but not set up, so only resolveLocalUri runs, with no layout or player.
        PlayerActivityPopUp popUp = Robolectric.buildActivity(PlayerActivityPopUp.class).get();
        File kept = new File(Utils.DOWNLOAD_PATH + "delInstaVIDEO55.mp4");
        File saved = new File(Utils.DOWNLOAD_PATH + "VIDEO55.mp4");
        Files.write(kept.toPath(), new byte[]{1});
        // With only the delInsta copy present, that copy is returned.
        assertEquals(Uri.fromFile(kept).toString(), popUp.resolveLocalUri("http://127.0.0.1/post/55"));
        Files.write(saved.toPath(), new byte[]{1});
        // Once VIDEO55.mp4 exists, it is returned ahead of the delInsta copy.
        assertEquals(Uri.fromFile(saved).toString(), popUp.resolveLocalUri("http://127.0.0.1/post/55"));
    }
}
