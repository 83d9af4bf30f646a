/*
 * Finds a direct video file URL for a shared page and hands it to a DownLoaderInterface.
 * detectVideos reads the page's og:type. For a video, it searches the markup for Vine, Instagram,
 * Vimeo and Dailymotion links and for Tumblr or YouTube thumbnails. A Tumblr thumbnail yields a
 * URL at once, while each link starts a fetchPageForSite request. fetchPageForSite downloads that
 * page through fetchPage and, by its site tag, pulls the file URL out with a regex or with
 * getVimeoVideoUrl or getDailymotionUrl. Each link starts its own asynchronous request, so one
 * page can produce several onVideoFound calls, in whatever order the requests finish.
 */
package com.landanix.android.VideoDownloaderModul;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.landanix.android.App;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTmlDownlaoder {


    /**
     * Takes the script text after "var t=" inside "function(e,a){" up to just before the first
     * ";if", reads it as JSON and returns the url of an entry in request.files.progressive. A JSON
     * parse error or an absent key ends in the catch, which leaves the literal string "NULL" as
     * the result.
     */
    public static String getVimeoVideoUrl(String content) {
        String videoUrl = "NULL";
        try {
            String vimeoJson = App.findRegexGroup(content, "function\\(e,a\\)\\{var t=(((?!;if).)+)");
            // Entities such as &quot; have to be undone, or JSONObject rejects the text.
            final String unescapeJson = unescapeHtml(vimeoJson);
            JSONObject vimepJsonObject = new JSONObject(unescapeJson);
            int count = vimepJsonObject.getJSONObject("request").getJSONObject("files").getJSONArray("progressive").length();
            JSONArray progressiveArray = vimepJsonObject.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
            if (count > 0) {
                // The second stream when there are two or more, else the only one.
                JSONObject vimeoObject = progressiveArray.getJSONObject(Math.min(1, count - 1));
                videoUrl =vimeoObject.get("url").toString();
                Log.v("message", "video is ::"+ videoUrl);
            }

        }
        catch (Exception e){
            // no usable video entry; "NULL" is returned
        }

        return videoUrl;
    }

    /**
     * Issues an asynchronous GET with a desktop browser user agent. The interface is reused as a
     * plain callback: on success the whole response body arrives in the videoUrl slot with status
     * "OK" and an empty type, and on failure the error response body is passed on.
     */
    public static void fetchPage(final String baseUrl, final DownLoaderInterface listener) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setUserAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/48.0.2564.109 Safari/537.36");
        client.get(baseUrl, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                listener.onFailure(responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                listener.onVideoFound(responseString, "OK", "");
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Wraps the listener so the fetched page is parsed for the given site tag before the caller
     * hears of it, while failures pass straight through. A tag other than the five handled names
     * means a successful fetch produces no callback.
     */
    public static void fetchPageForSite(String baseUrl, final String site, final DownLoaderInterface listener) {
        fetchPage(baseUrl, new DownLoaderInterface() {
            @Override
            public void onFailure(String message) {
                listener.onFailure(message);
            }

            @Override
            public void onVideoFound(String responseString, String status, String siteName) {
                if (site == "INSTAGRAM") {
                    String is_video;
                    is_video = App.findRegexGroup(responseString, "property=\"og:type\" content=\"([^\"]+)\"");
                    // Only a page whose og:type is exactly "video" reports anything; other
                    // Instagram posts end without any callback.
                    if (is_video.equals("video")) {
                        String videoUrl = App.findRegexGroup(responseString, "property=\"og:video\" content=\"([^\"]+)\"");
                        listener.onVideoFound(videoUrl, "OK", site);
                    }
                }
                if (site == "VINE") {
                    String videoUrl = App.findRegexGroup(responseString, "property=\"twitter:player:stream\" content=\"([^\"]+)\"");
                    Log.v("message", "video form vine is " + videoUrl);
                    listener.onVideoFound(videoUrl, "OK", site);
                }
                if (site == "TUMBLR") {
                    String legacy = App.findRegexGroup(responseString, "https://www.tumblr.com/video_file/.+?/tumblr_([^\"/]+)");

                    String videoUrl = "https://vt.tumblr.com/tumblr_" + legacy + ".mp4";
                    Log.v("message", "video form TUMBLR is " + videoUrl);
                    listener.onVideoFound(videoUrl, "OK", site);
                }
                if (site == "VIMEO") {
                    // When parsing fails, the string "NULL" is still reported with status "OK".
                    String videoUrl = getVimeoVideoUrl(responseString);
                    listener.onVideoFound(videoUrl, "OK", site);
                }
                if (site == "DAILYMOTION") {
                    // When parsing fails, an empty string is still reported with status "OK".
                    String videoUrl = getDailymotionUrl(responseString);
                    listener.onVideoFound(videoUrl, "OK", site);
                }
            }
        });
    }

    /**
     * Only these seven entities are replaced. &amp; goes third, so "&amp;quot;" ends up as a plain
     * quote rather than "&quot;".
     */
    public static String unescapeHtml(String input) {
        return input.replaceAll("&#123;", "{")
                .replaceAll("&#125;", "}")
                .replaceAll("&amp;", "&")
                .replaceAll("&gt;", ">")
                .replaceAll("&lt;", "<")
                .replaceAll("&quot;", "\"")
                .replaceAll("&apos;", "'");
    }

    /**
     * Does nothing unless og:type contains "video". Each link found starts its own page fetch, so
     * the listener can be called several times, or not at all when nothing matches.
     */
    public static void detectVideos(String content, DownLoaderInterface listener) {

        String is_video = App.findRegexGroup(content, "property=\"og:type\" content=\"([^\"]+)\"");
        if (is_video.contains("video")) {//if its a video

            String videoUrlpicture = App.findRegexGroup(content, "property=\"og:image\" content=\"([^\"]+)\"");
            String vineId = App.findRegexGroup(content, "vine.co/v/([^\\s\\/]+)");
            String instagramId = App.findRegexGroup(content, "instagram.com/p/((.+?))/");
            String vimeoId = App.findRegexGroup(content, "player.vimeo.com/([^\"]+)");
            String tumblrUrl = App.findRegexGroup(content, "(https://www.tumblr.com/video/[^\"']+)");
            String dailyMotionUrl = App.findRegexGroup(content, "(www.dailymotion.com/embed/video/[^\"']+)");

            if (videoUrlpicture.contains("media.tumblr.com")) {
                tumblrUrl = "https://vt.tumblr.com/";
                String tumblrKey;
                int start = videoUrlpicture.lastIndexOf("/");
                tumblrKey = videoUrlpicture.substring(start + 1, videoUrlpicture.lastIndexOf("_"));
                tumblrUrl = tumblrUrl + tumblrKey + ".mp4";
                listener.onVideoFound(tumblrUrl, "OK", "TUMBLR");
            }

            if (!vineId.isEmpty()) {
                vineId = "https://vine.co/v/" + vineId;
                Log.v("message", "vine video url ::" + vineId);
                fetchPageForSite(vineId, "VINE", listener);
            }
            if (!instagramId.isEmpty()) {
                instagramId = "https://www.instagram.com/p/" + instagramId + "/";
                Log.v("message", "instagram video url ::" + instagramId);
                fetchPageForSite(instagramId, "INSTAGRAM", listener);
            }

            if (!vimeoId.isEmpty()) {
                Log.v("message", "vimeo video url ::" + "https://player.vimeo.com/" + vimeoId);
                fetchPageForSite("https://player.vimeo.com/" + vimeoId, "VIMEO", listener);
            }

            if (!dailyMotionUrl.isEmpty()) {
                Log.v("message", "dailymotion video url ::" + dailyMotionUrl);
                // The match starts at "www", so the scheme is added here.
                fetchPageForSite("https://" + dailyMotionUrl, "DAILYMOTION", listener);

            }

            // A YouTube thumbnail is reported with status "FAIL" and the image URL in place of a
            // video.
            if (videoUrlpicture.contains("ytimg")) {
                Log.v("message", " video canot be played ::");
                listener.onVideoFound(videoUrlpicture, "FAIL", "YOUTUBE");
            }

        }
    }

    /**
     * Returns the url of the first stream in the "480" list of the page's qualities JSON. It
     * returns an empty string when that block is absent or lacks the key.
     */
    public static String getDailymotionUrl(String responseString) {
        String videoUrl = "";
        // The lazy match stops at the first "}]}" and consumes it, so those characters are
        // appended back to close the JSON. An empty match stays empty, so parsing throws and "" is
        // returned.
        String dailyJson = App.findRegexGroup(responseString, "\"qualities\":((.+?))\\}\\]\\}");
        if (!dailyJson.isEmpty()) {
            dailyJson += "}]}";
        }
        try {
            JSONObject dailyObject = new JSONObject(dailyJson);
            JSONArray hdArray = dailyObject.getJSONArray("480");
            JSONObject videoObject = hdArray.getJSONObject(0);
            videoUrl = videoObject.get("url").toString();
            Log.v("message", " video from dailymotion " + videoUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return videoUrl;
    }

}
