/*
 * Unit tests for the static string rules in App and HTmlDownlaoder, with no activity launched.
 * They cover post-link validation, file names built from post ids, fields pulled from page HTML by
 * regular expressions, the notes list, video detection reported through a callback, and
 * player-source extraction. Each test feeds literal strings and compares the exact outputs. Only
 * notesKeepLongLinesOnly touches the file system, through TestSupport.folder.
 */
package com.landanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landanix.android.VideoDownloaderModul.DownLoaderInterface;
import com.landanix.android.VideoDownloaderModul.HTmlDownlaoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules that turn links and post pages into rows, files and videos.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void postLinksAndTheirFileNames() {
        // Accepted examples: a bare blog root, and any host with a /post/ path. Rejected examples:
        // a /photo/ path, text in front of the link, and a cut-off scheme.
        assertTrue(App.isValidPostUrl("https://blog.tumblr.com/"));
        assertTrue(App.isValidPostUrl("http://example.com/post/1"));
        assertFalse(App.isValidPostUrl("http://example.com/photo/1"));
        assertFalse(App.isValidPostUrl("see blog.tumblr.com/post/1"));
        assertFalse(App.isValidPostUrl("htt"));
        // The number after /post/ becomes the file name whether or not a slug follows. Images get
        // IMAGE plus the id plus .jpg, and videos get VIDEO plus the id plus .mp4.
        assertEquals("IMAGE12345.jpg", App.imageFileName("http://b.tumblr.com/post/12345/a-slug"));
        assertEquals("IMAGE12345.jpg", App.imageFileName("http://b.tumblr.com/post/12345"));
        assertEquals("VIDEO678.mp4", App.videoFileName("http://b.tumblr.com/post/678/clip"));
        assertEquals("VIDEO678.mp4", App.videoFileName("http://b.tumblr.com/post/678"));
    }

    @Test
    public void pageFields() {
        StringBuilder page = new StringBuilder("<meta property=\"og:image\" content=\"http://x/i.jpg\" />\n"
                + "<link rel=\"shortcut icon\" href=\"http://x/favicon.ico\">");
        // Pads the page after the two tags, so extraction is checked on more than a bare head.
        for (int i = 0; i < 30; i++) page.append("<p>text</p>");
        assertEquals("http://x/i.jpg", App.extractImageUrl(page.toString()));
        assertEquals("http://x/favicon.ico", App.extractShortcutIconUrl(page.toString()));
        // The icon extractor returns the string NULL, not null, both when no icon link exists and
        // when the href is relative.
        assertEquals("NULL", App.extractShortcutIconUrl("<html>no icon</html>"));
        assertEquals("NULL", App.extractShortcutIconUrl("<link rel=\"shortcut icon\" href=\"/rel.ico\">"));
        // The site name is the first label of the host.
        assertEquals("blog", App.extractSiteName("http://blog.tumblr.com/post/1"));
        // findRegexGroup returns an empty string when the pattern does not match.
        assertEquals("", App.findRegexGroup("<html>", "og:type\" content=\"([^\"]+)\""));
    }

    @Test
    public void notesKeepLongLinesOnly() {
        TestSupport.folder();
        // Of the two appended notes, only the full link is loaded back and the short text is
        // dropped.
        App.appendNote("http://a.tumblr.com/post/1");
        App.appendNote("short");
        assertEquals(Arrays.asList("http://a.tumblr.com/post/1"), App.loadNotes());
    }

    /**
     * Records each callback as one string: the URL, status and type joined by spaces, or failure
     * plus the message. The list is read as soon as detectVideos returns, so the callbacks are
     * expected to be synchronous and in order.
     */
    static List<String> detect(String page) {
        final List<String> found = new ArrayList<>();
        HTmlDownlaoder.detectVideos(page, new DownLoaderInterface() {
            @Override
            public void onVideoFound(String videoUrl, String status, String type) {
                found.add(videoUrl + " " + status + " " + type);
            }

            @Override
            public void onFailure(String message) {
                found.add("failure " + message);
            }
        });
        return found;
    }

    @Test
    public void videoDetection() {
        String video = "<meta property=\"og:type\" content=\"video\" />";
        // On a video page, a frame image named tumblr_k3y_frame1 yields an mp4 URL built from the
        // key tumblr_k3y, with status OK and type TUMBLR.
        assertEquals(Arrays.asList("https://vt.tumblr.com/tumblr_k3y.mp4 OK TUMBLR"),
                detect(video + "<meta property=\"og:image\" content=\"http://64.media.tumblr.com/h/tumblr_k3y_frame1.jpg\" />"));
        // A YouTube thumbnail gives no file. The image URL itself is reported back with FAIL and
        // YOUTUBE.
        assertEquals(Arrays.asList("https://i.ytimg.com/vi/AbC/hqdefault.jpg FAIL YOUTUBE"),
                detect(video + "<meta property=\"og:image\" content=\"https://i.ytimg.com/vi/AbC/hqdefault.jpg\" />"));
        // Without og:type video, nothing is reported at all, not even a failure.
        assertTrue(detect("<meta property=\"og:type\" content=\"article\" />"
                + "<meta property=\"og:image\" content=\"http://64.media.tumblr.com/h/tumblr_k3y_frame1.jpg\" />").isEmpty());
    }

    @Test
    public void embeddedPlayerSources() {
        // With both the 240 and 480 qualities listed, the 480 URL is returned. When the config is
        // absent, the result is an empty string.
        assertEquals("http://v/480.mp4", HTmlDownlaoder.getDailymotionUrl(
                "var c = {\"qualities\":{\"240\":[{\"url\":\"http://v/240.mp4\"}],\"480\":[{\"url\":\"http://v/480.mp4\"}]}]};"));
        assertEquals("", HTmlDownlaoder.getDailymotionUrl("<html>"));
        // The Vimeo config arrives HTML-escaped. With two progressive entries the second is
        // returned, with one entry that one is returned, and when the config is absent the string
        // NULL comes back.
        String vimeo = "function(e,a){var t={&quot;request&quot;:{&quot;files&quot;:{&quot;progressive&quot;:"
                + "[{&quot;url&quot;:&quot;http://v/360.mp4&quot;},{&quot;url&quot;:&quot;http://v/720.mp4&quot;}]}}};if(x)";
        assertEquals("http://v/720.mp4", HTmlDownlaoder.getVimeoVideoUrl(vimeo));
        assertEquals("http://v/360.mp4", HTmlDownlaoder.getVimeoVideoUrl(vimeo.replace(",{&quot;url&quot;:&quot;http://v/720.mp4&quot;}", "")));
        assertEquals("NULL", HTmlDownlaoder.getVimeoVideoUrl("<html>"));
        // Named and numeric entities both become characters, including the braces written as
        // &#123; and &#125;.
        assertEquals("{\"a\":\"<b>&'\"}", HTmlDownlaoder.unescapeHtml("&#123;&quot;a&quot;:&quot;&lt;b&gt;&amp;&apos;&quot;&#125;"));
    }
}
