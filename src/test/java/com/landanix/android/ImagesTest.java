/*
 * Drives MainActivity, PhotoZoomActivity and MorePhotoActivity under Robolectric against rows
 * written straight into the database, so no page is parsed. setUp serves one small red PNG under
 * three paths, and tearDown stops the server. Helpers seed rows, click and then idle the main
 * looper, wait for started intents, and read toasts, saved files and image matrices.
 */
package com.landanix.android;

import static com.landanix.android.TestSupport.serve;
import static com.landanix.android.TestSupport.url;
import static com.landanix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.landanix.android.AppUtils.ModelFileTYpe;
import com.landanix.android.AppUtils.Utils;
import com.landanix.android.Database.DataAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Save, share and zoom of image rows, and the photoset screen, with images served on 127.0.0.1.
 * The tall screen lays out every row; storage is granted so that no permission request is started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ImagesTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.folder();
        // Cleared so a bitmap left by an earlier test cannot satisfy the zoom assertions.
        App.defaultBitmap = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The 7 by 5 size is checked later against decoded widths and heights.
        byte[] png = png(7, 5);
        // The two long names feed the photoset test, where save names are derived from them.
        serve("/a.png", png, "/tumblr_abcd_1_1280.png", png, "/tumblr_efgh_2_1280.png", png);
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid colour, so any pixel can be checked against Color.RED.
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so decoded pixels stay exactly red; the quality argument does not
        // affect PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Every row points its media and thumb at /a.png under site "blog". insertFile stores nothing
     * if the post URL exists already.
     */
    static void insert(String post, String type, String videoUrl, String unique, String download, String photoSet) {
        DataAdapter db = new DataAdapter(RuntimeEnvironment.getApplication()).open();
        db.insertFile(post, url("/a.png"), url("/a.png"), videoUrl, "blog", type, unique, download, photoSet);
        db.close();
    }

    void launch(int rows) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tall screen qualifier lets every row be laid out, which this count needs.
        waitUntil(() -> main.recyclerView.getChildCount() == rows);
    }

    static View view(RecyclerView list, int position, int id) {
        // Throws NullPointerException when the position has no laid-out holder.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Clicks, then runs the main thread so that a debounced button takes the next click. */
    static void click(RecyclerView list, int position, int id) {
        view(list, position, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        // Polls, because a share may start its activity only after background saving; the array
        // lets the lambda keep the intent.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static String toast() {
        // Trimmed for comparison; null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().trim();
    }

    static File file(String name) {
        // FOLDER_PATH already ends with '/'.
        return new File(Utils.FOLDER_PATH + name);
    }

    static void install(String packageName) {
        // Registering a launcher activity makes the package resolve as installed for the share
        // test that needs it.
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    static void assertShares(Intent intent, String action, String type, String packageName, Object stream) {
        assertEquals(action, intent.getAction());
        assertEquals(type, intent.getType());
        assertEquals(packageName, intent.getPackage());
        // Compared with equals, so the Uri of the saved file must match exactly.
        assertEquals(stream, intent.getExtras().get(Intent.EXTRA_STREAM));
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are 0, and meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static float[] matrix(ImageView view) {
        float[] values = new float[9];
        // Nine values in row-major order; Matrix.MTRANS_X and MTRANS_Y index the translation.
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void downloadButtonSavesImageOnceReusesDelInstaCopySkipsUnresolvedRowAndReportsFailure() throws Exception {
        // The digits after /post/ name the saved file: /post/11/slug gives IMAGE11.jpg.
        insert(url("/post/11/slug"), "IMAGE", "NULL", "NULL", "TRUE", "NULL");
        insert(url("/post/12"), "IMAGE", "NULL", "NULL", "TRUE", "NULL");
        insert(url("/post/13"), "IMAGE", "NULL", "NULL", "FALSE", "NULL");
        insert(url("/post/14"), "IMAGE", "NULL", "NULL", "TRUE", "NULL");
        byte[] copy = "an earlier copy".getBytes();
        // An earlier copy under the delInsta prefix; the button is expected to rename it to
        // IMAGE12.jpg with the same bytes instead of fetching.
        Files.write(file("delInstaIMAGE12.jpg").toPath(), copy);
        Files.write(file("delInstaIMAGE13.jpg").toPath(), copy);
        launch(4);
        RecyclerView list = main.recyclerView;

        click(list, 0, R.id.download_btn);
        waitUntil(() -> file("IMAGE11.jpg").exists());
        Bitmap saved = BitmapFactory.decodeFile(file("IMAGE11.jpg").getPath());
        assertEquals(7, saved.getWidth());
        assertEquals(5, saved.getHeight());
        assertEquals("File Saved", toast());

        // No wait is needed, because no download happens; the rename adds exactly one toast.
        click(list, 1, R.id.download_btn);
        assertArrayEquals(copy, Files.readAllBytes(file("IMAGE12.jpg").toPath()));
        assertFalse(file("delInstaIMAGE12.jpg").exists());
        assertEquals(2, ShadowToast.shownToastCount());

        // A row with download FALSE does nothing: no toast, and the earlier copy stays.
        click(list, 2, R.id.download_btn);
        assertTrue(file("delInstaIMAGE13.jpg").exists());
        assertFalse(file("IMAGE13.jpg").exists());
        assertEquals(2, ShadowToast.shownToastCount());

        // From here on any fetch fails: the server is gone and the caches are empty.
        TestSupport.stop();
        Fresco.getImagePipeline().clearCaches();
        // IMAGE11.jpg exists already, so the button reports it saved without fetching, and the
        // toast count goes to 3.
        click(list, 0, R.id.download_btn);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("File Saved", toast());
        // Nothing on disk and nothing fetchable, so the failure toast appears and no file is
        // written.
        click(list, 3, R.id.download_btn);
        waitUntil(() -> "error come".equals(toast()));
        assertFalse(file("IMAGE14.jpg").exists());
    }

    @Test
    public void shareButtonsSaveThenShareFileYoutubeLinkAndAskForVideoDownload() throws Exception {
        insert(url("/post/21"), "IMAGE", "NULL", "NULL", "TRUE", "NULL");
        insert(url("/post/22"), "VIDEO", "http://127.0.0.1/vi/yt22/hqdefault.jpg", "YOUTUBE", "TRUE", "NULL");
        insert(url("/post/23"), "VIDEO", "http://127.0.0.1/v.mp4", "TUMBLR", "TRUE", "NULL");
        // A package whose launcher resolves as installed, so its share button starts an intent.
        install("com.instagram.android");
        launch(3);
        RecyclerView list = main.recyclerView;
        // The Uri that every share of the first row must carry once the image is saved.
        Uri saved = Uri.fromFile(file("IMAGE21.jpg"));

        // The first share saves the image before sending it.
        click(list, 0, R.id.facebooksharebtn);
        Intent facebook = nextStarted();
        assertTrue(file("IMAGE21.jpg").exists());
        assertShares(facebook, Intent.ACTION_SEND, "image/*", "com.facebook.lite", saved);
        click(list, 0, R.id.googleplusbtn);
        assertShares(nextStarted(), Intent.ACTION_SEND, "text/plain", "com.google.android.apps.plus", saved);
        click(list, 0, R.id.instagrambtn);
        assertShares(nextStarted(), Intent.ACTION_SEND, "image/*", "com.instagram.android", saved);
        click(list, 0, R.id.whatupbtn);
        Intent whatsApp = nextStarted();
        // This target has no action and an explicit picker component instead.
        assertShares(whatsApp, null, "image/*", "com.whatsapp", saved);
        assertEquals(new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"), whatsApp.getComponent());

        // Row with unique name YOUTUBE: it shares a watch link as text, not a file.
        click(list, 1, R.id.googleplusbtn);
        Intent youtube = nextStarted();
        // The id yt22 comes from the /vi/yt22/hqdefault.jpg video URL.
        assertEquals("https://www.youtube.com/watch?v=yt22", youtube.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.google.android.apps.plus", youtube.getPackage());

        // A TUMBLR video row with no downloaded file shows a toast and starts nothing.
        click(list, 2, R.id.facebooksharebtn);
        assertEquals("Please download video first", toast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tapOnImageZoomsItsBitmapAndZoomScreenShowsAFileAndPans() throws Exception {
        insert(url("/post/31"), "IMAGE", "NULL", "NULL", "TRUE", "NULL");
        launch(1);
        // The tapped bitmap reaches the zoom screen through App.defaultBitmap rather than through
        // the intent.
        view(main.recyclerView, 0, R.id.insta_photo).performClick();
        Intent intent = nextStarted();
        assertEquals(PhotoZoomActivity.class.getName(), intent.getComponent().getClassName());
        PhotoZoomActivity zoom = Robolectric.buildActivity(PhotoZoomActivity.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) zoom.zoomview.getDrawable()).getBitmap();
        // The same object, not a copy.
        assertEquals(App.defaultBitmap, shown);
        assertEquals(7, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(3, 2));
        float[] fitted = matrix(zoom.zoomview);
        touch(zoom.zoomview, MotionEvent.ACTION_DOWN, 50, 50);
        touch(zoom.zoomview, MotionEvent.ACTION_MOVE, 80, 90);
        fitted[Matrix.MTRANS_X] += 30;
        fitted[Matrix.MTRANS_Y] += 40;
        // A drag of (30, 40) adds exactly that to the translation and leaves the scale values
        // untouched.
        assertArrayEquals("a drag pans it", fitted, matrix(zoom.zoomview), 0.01f);

        File recent = file("IMAGE32.jpg");
        Files.write(recent.toPath(), png(6, 4));
        // With FROM set to RECENT_ADAPTER and a file path in URL, the screen loads the file
        // instead.
        intent = new Intent(main, PhotoZoomActivity.class).putExtra("FROM", "RECENT_ADAPTER").putExtra("URL", recent.getPath());
        zoom = Robolectric.buildActivity(PhotoZoomActivity.class, intent).setup().get();
        // Width 6, not 7, proves the file was shown rather than App.defaultBitmap.
        assertEquals(6, ((BitmapDrawable) zoom.zoomview.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void photosetCountOpensScreenWhoseRowsDownloadShareZoomAndOpenBlog() throws Exception {
        ArrayList links = new ArrayList(Arrays.asList(url("/tumblr_abcd_1_1280.png"), url("/tumblr_efgh_2_1280.png")));
        String json = new com.google.gson.Gson().toJson(new ModelFileTYpe("photoset", links));
        // PHOTOSET_2 matches the two links in the stored JSON.
        insert(url("/post/41"), "PHOTOSET_2", "NULL", "NULL", "TRUE", json);
        launch(1);
        // The count view opens MorePhotoActivity with the photoset data.
        view(main.recyclerView, 0, R.id.count).performClick();
        Intent intent = nextStarted();
        MorePhotoActivity more = Robolectric.buildActivity(MorePhotoActivity.class, intent).setup().get();
        RecyclerView list = more.recyclerView;
        // One row per link.
        waitUntil(() -> list.getChildCount() == 2);

        click(list, 0, R.id.download_btn);
        // From tumblr_abcd_1_1280.png the test expects IMAGEabcd11280.png: the prefix and
        // underscores drop and the extension stays.
        waitUntil(() -> file("IMAGEabcd11280.png").exists());
        assertEquals("File Saved", toast());

        click(list, 1, R.id.facebooksharebtn);
        // Sharing the second row saves it first under its own derived name.
        assertShares(nextStarted(), Intent.ACTION_SEND, "image/*", "com.facebook.lite", Uri.fromFile(file("IMAGEefgh21280.png")));

        click(list, 1, R.id.insta_photo);
        assertEquals(PhotoZoomActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The zoom tap sets App.defaultBitmap to the served 7-pixel image.
        assertEquals(7, App.defaultBitmap.getWidth());

        // The user name opens the post URL in the blog app's package.
        click(list, 1, R.id.user_name);
        Intent blog = nextStarted();
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        assertEquals("com.tumblr", blog.getPackage());
        assertEquals(Uri.parse(url("/post/41")), blog.getData());
    }
}
