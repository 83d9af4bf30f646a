/*
 * Drives the recent-downloads screen under Robolectric. Each test writes files into
 * Utils.FOLDER_PATH, opens the screen through the settings button, waits for recycler rows and
 * then checks sizes, ages, taps and deletes. The helpers share the recent activity and the image
 * and video files that saveFiles and open set. So saveFiles normally runs before open, except in
 * the permission test, which adds files after opening and before answering the storage request.
 * idle flushes posted main-looper work so that clicks and dialog buttons take effect before the
 * assertions run.
 */
package com.landanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.landanix.android.Adapter.RecentDownloadAdapter;
import com.landanix.android.AppUtils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RecentDownloadsTest {
    /**
     * Millisecond units, so DAY is 86,400,000. They serve both to backdate files and as ages
     * passed to timeAgo.
     */
    static final long MINUTE = 60 * 1000, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    RecentDownlaodActivity recent;
    File image, video;

    @Before
    public void setUp() {
        // Runs before every test, because write and App.appendNote both put files under the folder
        // that TestSupport.folder prepares.
        TestSupport.folder();
    }

    static void idle() {
        // Runs every task queued on the main looper. Work posted by clicks, dialog buttons or
        // activity starts only completes after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates a file of exactly size bytes. start is copied and then zero-padded or cut to that
     * length: 5 * 1024 + 100 gives 5220 bytes, which the tests expect to show as 5 KB. The
     * modification time is set age milliseconds into the past, and the age texts are expected to
     * follow it.
     */
    static File write(String name, byte[] start, int size, long age) throws IOException {
        File file = new File(Utils.FOLDER_PATH + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Arrays.copyOf(start, size));
        }
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }

    /** A 40 px wide JPEG of 5 KB, a 2 KB video, the NOTE folder and a text file. */
    void saveFiles() throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Compresses a real 40x30 bitmap so the file has a decodable JPEG header. The zoom screen
        // can then produce a drawable 40 px wide, and write pads the data to 5220 bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        image = write("IMAGE123.jpg", jpeg.toByteArray(), 5 * 1024 + 100, 5 * MINUTE);
        // A zero-filled file of 2148 bytes, aged three days and one hour, so its text stays at 3
        // days ago rather than sitting on a boundary.
        video = write("VIDEO456.mp4", new byte[0], 2 * 1024 + 100, 3 * DAY + HOUR);
        // A real video has a duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A noted post link and a plain text file sit beside the media. The tests expect only the
        // two media files to become rows.
        App.appendNote("http://blog.tumblr.com/post/1/noted");
        write("notes.txt", new byte[0], 10, 0);
    }

    /** Opens the recent downloads from the settings screen's button. */
    void open() throws Exception {
        // Goes through the real settings button, so the intent the app itself builds is the one
        // that starts the recent screen.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.recentDownload).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        recent = Robolectric.buildActivity(RecentDownlaodActivity.class, intent).setup().get();
    }

    View row(String name) {
        // Looks only at rows currently attached to the recycler view, and returns null when no
        // attached row shows that name.
        for (int i = 0; i < recent.recyclerView.getChildCount(); i++) {
            View row = recent.recyclerView.getChildAt(i);
            if (text(row, R.id.file_name).equals(name)) return row;
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    Intent tap(View row) {
        // Clicks the row's image view, idles, and returns the activity intent that was started, or
        // null if nothing started.
        row.findViewById(R.id.profile_image).performClick();
        idle();
        return shadowOf(recent).getNextStartedActivity();
    }

    void delete(View row, int button) {
        // Clicks the row's delete control, then the given button of the confirmation dialog that
        // appears. The tests treat negative as cancel, positive as moving the file aside under a
        // delInsta prefix, and neutral as erasing it.
        row.findViewById(R.id.downDElete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void listsSavedImagesAndVideosWithSizeAndAge() throws Exception {
        saveFiles();
        write("VIDEO789.mp4", new byte[0], 100, 0); // one the player cannot open
        open();
        // Rows load asynchronously, so the test waits for exactly three: the two media files plus
        // the 100-byte video. The note and the text file must not be listed.
        TestSupport.waitUntil(() -> recent.recyclerView.getChildCount() == 3);
        // 100 bytes rounds down to 0 KB, just as 5220 bytes shows 5 KB and 2148 bytes shows 2 KB.
        assertEquals("0 KB", text(row("VIDEO789.mp4"), R.id.size));
        assertEquals(View.GONE, recent.defaultviewempltylist.getVisibility());
        assertEquals("5 KB", text(row("IMAGE123.jpg"), R.id.size));
        assertEquals("5 minutes ago", text(row("IMAGE123.jpg"), R.id.time));
        assertEquals("2 KB", text(row("VIDEO456.mp4"), R.id.size));
        assertEquals("3 days ago", text(row("VIDEO456.mp4"), R.id.time));
    }

    @Test
    public void tapOpensImageInZoomAndVideoInPlayer() throws Exception {
        saveFiles();
        open();
        TestSupport.waitUntil(() -> recent.recyclerView.getChildCount() == 2);
        Intent zoom = tap(row("IMAGE123.jpg"));
        assertEquals(PhotoZoomActivity.class.getName(), zoom.getComponent().getClassName());
        PhotoZoomActivity photo = Robolectric.buildActivity(PhotoZoomActivity.class, zoom).setup().get();
        // 40 is the bitmap width from saveFiles, which shows that the zoom screen decoded the
        // tapped file itself.
        assertEquals(40, photo.zoomview.getDrawable().getIntrinsicWidth());

        Intent player = tap(row("VIDEO456.mp4"));
        assertEquals(PlayerActivityPopUp.class.getName(), player.getComponent().getClassName());
        // The player receives the local file path through the URL_VIDEO extra.
        assertEquals(video.getPath(), player.getStringExtra("URL_VIDEO"));
    }

    @Test
    public void deleteMovesAsideDeleteSourceErasesCancelKeeps() throws Exception {
        saveFiles();
        open();
        TestSupport.waitUntil(() -> recent.recyclerView.getChildCount() == 2);
        // Cancelling leaves both the file on disk and the item count at 2.
        delete(row("IMAGE123.jpg"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, recent.adapter.getItemCount());
        assertTrue(image.exists());

        // Confirming renames the file with the delInsta prefix in the same folder and removes its
        // row.
        delete(row("IMAGE123.jpg"), AlertDialog.BUTTON_POSITIVE);
        assertFalse(image.exists());
        assertTrue(new File(Utils.FOLDER_PATH + "delInstaIMAGE123.jpg").exists());
        assertEquals(1, recent.adapter.getItemCount());

        // The neutral button removes the video with no delInsta copy left behind, which empties
        // the list.
        delete(row("VIDEO456.mp4"), AlertDialog.BUTTON_NEUTRAL);
        assertFalse(video.exists());
        assertFalse(new File(Utils.FOLDER_PATH + "delInstaVIDEO456.mp4").exists());
        assertEquals(0, recent.adapter.getItemCount());
    }

    @Test
    public void downloadsShowOnceStorageIsGranted() throws Exception {
        // The screen opens before any file exists, and the storage request is answered only
        // afterwards. The two rows are expected once onRequestPermissionsResult reports both
        // grants, where 0 is PERMISSION_GRANTED.
        open();
        saveFiles();
        ShadowActivity.PermissionsRequest request = shadowOf(recent).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        recent.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        TestSupport.waitUntil(() -> recent.recyclerView.getChildCount() == 2);
        assertEquals(View.GONE, recent.defaultviewempltylist.getVisibility());
    }

    @Test
    public void folderWithoutDownloadsShowsEmptyView() throws Exception {
        App.appendNote("http://blog.tumblr.com/post/1/noted");
        write("notes.txt", new byte[0], 10, 0);
        open();
        // With only a note and a text file in the folder, no row is built, so the empty view shows
        // and the list is hidden.
        assertEquals(View.VISIBLE, recent.defaultviewempltylist.getVisibility());
        assertEquals(View.GONE, recent.recyclerView.getVisibility());
    }

    @Test
    public void ageTextsFollowSecondsMinutesHoursAndDays() {
        long now = System.currentTimeMillis();
        // Boundary cases. At 59 s the text stays in seconds, exactly one minute or one hour is
        // singular, and one minute short of a day is still 23 hours. A full day switches to
        // Yesterday with a leading space.
        String[] expected = {"59 seconds ago", "1 minute ago", "1 hour ago", "23 hours ago", " Yesterday"};
        long[] ages = {59000, MINUTE, HOUR, DAY - MINUTE, DAY};
        for (int i = 0; i < ages.length; i++) {
            assertEquals(expected[i], RecentDownloadAdapter.timeAgo(new Date(now - ages[i])));
        }
        // relativeDay takes a string in dateFormat's pattern. Today's date maps to Today, and text
        // that does not parse comes back unchanged.
        assertEquals(" Today", RecentDownloadAdapter.relativeDay(RecentDownloadAdapter.dateFormat.format(new Date(now))));
        assertEquals("not a date", RecentDownloadAdapter.relativeDay("not a date"));
    }
}
