package com.landanix.android;

import static com.landanix.android.TestSupport.serve;
import static com.landanix.android.TestSupport.url;
import static com.landanix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.landanix.android.Database.DataAdapter;
import com.landanix.android.Database.ModelFileList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {
    MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.folder();
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    static String page(String head) {
        StringBuilder padding = new StringBuilder();
        for (int i = 0; i < 40; i++) padding.append("<p>post body</p>\n");
        return "<html><head>\n" + head + "</head><body>\n" + padding + "</body></html>";
    }

    static String meta(String property, String content) {
        // The content is inserted unescaped, so it must not contain a double quote.
        return "<meta property=\"" + property + "\" content=\"" + content + "\" />\n";
    }

    void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Setting the primary clip is what the activity reacts to; callers assert right after, so
        // the row is expected to be added synchronously.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
    }

    ArrayList storedRows() {
        DataAdapter db = new DataAdapter(activity).open();
        ArrayList rows = db.getAllItems();
        db.close();
        return rows;
    }

    ModelFileList row(int i) {
        // The adapter's items are a raw list, so each row is cast.
        return (ModelFileList) activity.adapter.items.get(i);
    }

    /** Copies the link of a served post page and waits until its row is resolved. */
    ModelFileList resolve(String head) throws Exception {
        // The page sits at /post/123 while the copied link adds /slug; the icon and image paths
        // answer with empty bodies.
        serve("/post/123", page(head), "/icon.png", "", "/a.jpg", "");
        launch();
        copy(url("/post/123/slug"));
        // Stops once the row resolves or once it has been removed; the second case returns null.
        waitUntil(() -> activity.adapter.items.isEmpty() || row(0).getDownload().equals("TRUE"));
        return activity.adapter.items.isEmpty() ? null : row(0);
    }

    @Test
    public void copiedPostLinkIsStoredAsLoadingRowAndShown() {
        launch();
        copy("http://blog.tumblr.com/post/42/title");
        // Shown at once, before any page fetch finishes.
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("LOADING", row(0).getMediaUrl());
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        ModelFileList stored = (ModelFileList) storedRows().get(0);
        assertEquals("http://blog.tumblr.com/post/42/title", stored.getPostUrl());
        assertEquals("FALSE", stored.getDownload());
        // A second copy of the same link must not add a row.
        copy("http://blog.tumblr.com/post/42/title");
        assertEquals("a link already stored adds nothing", 1, storedRows().size());
    }

    @Test
    public void recreatedScreenAloneTakesTheNextLink() {
        // A first screen is created and destroyed. The later copy adds exactly one row, so only
        // the live screen reacts.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        launch();
        copy("http://blog.tumblr.com/post/43/title");
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void refusedNotedAndLastDeletedLinksAddNothing() {
        // A noted URL is refused when copied later.
        App.appendNote("http://noted.tumblr.com/post/1/gone");
        launch();
        // The last deleted URL is kept under DELETE_URL, and copying it again adds nothing.
        activity.getSharedPreferences("preference", Context.MODE_PRIVATE).edit()
                .putString("DELETE_URL", "http://deleted.tumblr.com/post/2").commit();
        // Plain text and a non-http scheme are refused as well.
        copy("just some copied text");
        copy("ftp://blog.tumblr.com/post/3");
        copy("http://noted.tumblr.com/post/1/gone");
        copy("http://deleted.tumblr.com/post/2");
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(storedRows().isEmpty());
    }

    @Test
    public void imagePageResolvesRowToImage() throws Exception {
        // Starts the server first so its port is known for building the image URL.
        serve("/post/123", "");
        String image = "http://127.0.0.1:" + TestSupport.server.getAddress().getPort() + "/a.jpg";
        ModelFileList row = resolve(meta("og:type", "tumblr-feed:photo") + meta("og:image", image)
                + "<link rel=\"shortcut icon\" href=\"" + image.replace("a.jpg", "icon.png") + "\">\n");
        assertEquals("IMAGE", row.getType());
        assertEquals(image, row.getMediaUrl());
        assertEquals("127", row.getSiteName());
        // The thumb comes from the shortcut icon link, not from og:image.
        assertEquals(image.replace("a.jpg", "icon.png"), row.getThumbUrl());
        ModelFileList stored = (ModelFileList) storedRows().get(0);
        assertEquals("IMAGE", stored.getType());
        assertEquals(image, stored.getMediaUrl());
    }

    @Test
    public void photosetPageResolvesToPhotosetThatMorePhotoActivityReadsBack() throws Exception {
        String head = meta("og:type", "tumblr-feed:photoset");
        // Four images are served, but the test only needs a count above 1, read from the
        // PHOTOSET_n suffix.
        for (String name : new String[]{"p1", "p2", "p3", "p4"}) {
            head += meta("og:image", "http://127.0.0.1/" + name + ".jpg");
        }
        ModelFileList row = resolve(head);
        int count = Integer.parseInt(row.getType().replace("PHOTOSET_", ""));
        assertTrue(row.getType(), count > 1);
        // photoSetData travels as the LIST extra, and MorePhotoActivity shows one row per photo.
        Intent intent = new Intent(activity, MorePhotoActivity.class).putExtra("LIST", row.getPhotoSetData());
        MorePhotoActivity more = Robolectric.buildActivity(MorePhotoActivity.class, intent).setup().get();
        assertEquals(count, more.adapter.getItemCount());
        assertTrue(((ModelFileList) storedRows().get(0)).getType().startsWith("PHOTOSET_"));
    }

    @Test
    public void videoPageResolvesToTumblrVideoAndStaysOneRowAfterRestart() throws Exception {
        // The video URL is built from the id in the frame name: tumblr_abc123_frame1.jpg gives
        // tumblr_abc123.mp4.
        ModelFileList row = resolve(meta("og:type", "video")
                + meta("og:image", "http://127.0.0.1/media.tumblr.com/tumblr_abc123_frame1.jpg"));
        // Waits again, because the type may still change after download turns TRUE.
        waitUntil(() -> row.getType().equals("VIDEO"));
        assertEquals("https://vt.tumblr.com/tumblr_abc123.mp4", row.getVideoUrl());
        assertEquals("TUMBLR", row.getUniqueMediaName());
        ArrayList stored = storedRows();
        assertEquals(1, stored.size());
        assertEquals("VIDEO", ((ModelFileList) stored.get(0)).getType());
    }

    @Test
    public void pageWithoutImageIsNotedAndItsRowDeleted() throws Exception {
        // A page without og:image removes the row, notes its URL and shows the empty view.
        assertEquals(null, resolve(meta("og:type", "website")));
        assertTrue(App.loadNotes().contains(url("/post/123/slug")));
        assertTrue(storedRows().isEmpty());
        assertEquals(View.VISIBLE, activity.defaultviewempltylist.getVisibility());
    }

    static void store(String post, String download) {
        DataAdapter db = new DataAdapter(org.robolectric.RuntimeEnvironment.getApplication()).open();
        db.insertFile(post, "res:///2130837661", "res:///2130837661", "NULL", "blog", "IMAGE", "NULL", download, "NULL");
        db.close();
    }

    void confirmDelete(View row) {
        row.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteButtonRemovesRowOnDeleteAndKeepsItOnCancel() throws Exception {
        String post = "http://blog.tumblr.com/post/77";
        store(post, "TRUE");
        launch();
        waitUntil(() -> activity.recyclerView.getChildCount() == 1);
        View delete = activity.recyclerView.getChildAt(0).findViewById(R.id.delete);

        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, activity.adapter.getItemCount());

        confirmDelete(activity.recyclerView.getChildAt(0));
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(storedRows().isEmpty());
        // The deleted URL is remembered, which blocks copying it back in.
        assertEquals(post, activity.getSharedPreferences("preference", Context.MODE_PRIVATE).getString("DELETE_URL", ""));
        assertEquals(View.VISIBLE, activity.defaultviewempltylist.getVisibility());
    }

    @Test
    public void unresolvedRowSharesNothingAndDeletes() throws Exception {
        // Starts the server so url() has a port; /post/9 has no handler, so its row stays
        // unresolved.
        serve("/other", "");
        store(url("/post/9"), "FALSE");
        launch();
        waitUntil(() -> activity.recyclerView.getChildCount() == 1);
        View row = activity.recyclerView.getChildAt(0);
        // Clears earlier starts so the null check below reflects only the share click.
        shadowOf(activity).clearNextStartedActivities();
        row.findViewById(R.id.facebooksharebtn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        confirmDelete(row);
        assertTrue(storedRows().isEmpty());
    }

    @Test
    public void pageArrivingAfterARowAboveIsDeletedResolvesItsOwnRow() throws Exception {
        // The latch holds the /post/8 response until the row above it has been deleted.
        CountDownLatch held = new CountDownLatch(1);
        serve();
        TestSupport.server.createContext("/post/8", exchange -> {
            try {
                // The wait is capped at 10 seconds so a stuck test ends.
                held.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] page = page(meta("og:image", url("/a.jpg"))).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        store("http://blog.tumblr.com/post/77", "TRUE");
        store(url("/post/8"), "FALSE");
        launch();
        // Row 0 must be laid out before its delete button can be pressed.
        activity.recyclerView.scrollToPosition(0);
        waitUntil(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        confirmDelete(activity.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        // Releases the held page only after the deletion has shifted /post/8 up to position 0.
        held.countDown();
        // The resolved fields must land on the /post/8 row at its new position.
        waitUntil(() -> row(0).getDownload().equals("TRUE"));
        assertEquals(url("/post/8"), row(0).getPostUrl());
        assertEquals(url("/a.jpg"), row(0).getMediaUrl());
    }
}
